/*
 * Keeps the selection image and name text of a sub-label row as final fields and provides static
 * inflate and bind helpers for R.layout.adapter_sub_label. Overloads without a component route
 * through DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those create or adopt
 * the view tree through ViewDataBinding.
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
 * Binding for adapter_sub_label: holds its views. The layout declares no variables.
 */
public abstract class AdapterSubLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views passed in; the fields never change afterwards.
   */
  public AdapterSubLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the row to root immediately; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static AdapterSubLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSubLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterSubLabelBinding>inflateInternal(inflater, R.layout.adapter_sub_label, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static AdapterSubLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSubLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSubLabelBinding>inflateInternal(inflater, R.layout.adapter_sub_label, null, false, component);
  }

  /**
   * Adopts a view already inflated from R.layout.adapter_sub_label.
   */
  public static AdapterSubLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout id to this type.
   */
  @Deprecated
  public static AdapterSubLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterSubLabelBinding)bind(component, view, R.layout.adapter_sub_label);
  }
}
