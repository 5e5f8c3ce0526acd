/*
 * Declares the view handles of a label row, a name TextView and a plain View beside it, along with
 * the static entry points that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.adapter_label, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for adapter_label: holds its views. The layout declares no variables.
 */
public abstract class AdapterLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLeft;

  /**
   * AdapterLabelBindingImpl passes 0 for _localFieldCount because nothing in the row is observed.
   */
  public AdapterLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, View viewLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewLeft = viewLeft;
  }

  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. When false, root only supplies layout params, as an
    // adapter usually needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLabelBinding>inflateInternal(inflater, R.layout.adapter_label, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLabelBinding>inflateInternal(inflater, R.layout.adapter_label, null, false, component);
  }

  public static AdapterLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from adapter_label.
    return (AdapterLabelBinding)bind(component, view, R.layout.adapter_label);
  }
}
