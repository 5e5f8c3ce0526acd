/*
 * Declares the four views of the message row as public final fields and offers static ways to get
 * an instance. inflate builds the layout from R.layout.adapter_message, while bind wraps a view
 * that is already inflated. The fields are set once, by the constructor that the concrete subclass
 * calls. The overloads without a component all pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one.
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
 * Binding for adapter_message: holds its views. The layout declares no variables.
 */
public abstract class AdapterMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views from its mapped array. _localFieldCount is the number of observed
   * fields, which the subclass gives as zero.
   */
  public AdapterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState, TextView tvDes, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageBinding>inflateInternal(inflater, R.layout.adapter_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
   * container.
   */
  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMessageBinding>inflateInternal(inflater, R.layout.adapter_message, null, false, component);
  }

  /**
   * Use this when the view tree came from R.layout.adapter_message by other means.
   */
  public static AdapterMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMessageBinding)bind(component, view, R.layout.adapter_message);
  }
}
