/*
 * Holds the title and more text views of a search result header, each assigned once by the
 * constructor. It offers static inflate and bind helpers for R.layout.adapter_search_result_title.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() through to the
 * deprecated variants, which do the work via ViewDataBinding.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for adapter_search_result_title: holds its views. The layout declares no variables.
 */
public abstract class AdapterSearchResultTitleBinding extends ViewDataBinding {
  /**
   * Nothing here sets its text or click handling; callers do that on the field.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is tvMore then tvTitle; the subclass supplies them from its mapped array in
   * that order.
   */
  public AdapterSearchResultTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the row is added to root at once. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AdapterSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchResultTitleBinding>inflateInternal(inflater, R.layout.adapter_search_result_title, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSearchResultTitleBinding>inflateInternal(inflater, R.layout.adapter_search_result_title, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static AdapterSearchResultTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSearchResultTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSearchResultTitleBinding)bind(component, view, R.layout.adapter_search_result_title);
  }
}
