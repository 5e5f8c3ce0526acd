/*
 * Exposes the news row's picture, source and title views as fields fixed at construction, together
 * with static factories for R.layout.adapter_news_list. inflate builds a new tree and bind adopts
 * an existing one. Each overload lacking a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for adapter_news_list: holds its views. The layout declares no variables.
 */
public abstract class AdapterNewsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewsPic;

  @NonNull
  public final TextView tvNewsSource;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Called by the subclass with views pulled from its mapped array; the base ViewDataBinding keeps
   * the root and the field count.
   */
  public AdapterNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewsPic, TextView tvNewsSource, TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsPic = ivNewsPic;
    this.tvNewsSource = tvNewsSource;
    this.tvNewsTitle = tvNewsTitle;
  }

  /**
   * root is the parent for layout parameters, and attachToRoot decides whether the row is also
   * added to it.
   */
  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewsListBinding>inflateInternal(inflater, R.layout.adapter_news_list, root, attachToRoot, component);
  }

  /**
   * No parent is known, so the parent's layout parameters are not applied and the root is left
   * unattached.
   */
  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNewsListBinding>inflateInternal(inflater, R.layout.adapter_news_list, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout instead of inflating one.
   */
  public static AdapterNewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNewsListBinding)bind(component, view, R.layout.adapter_news_list);
  }
}
