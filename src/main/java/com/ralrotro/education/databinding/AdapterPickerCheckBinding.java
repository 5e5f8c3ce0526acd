/*
 * Gives list code the check box and text view of a picker row as fields set once by the
 * constructor, plus static inflate and bind factories tied to R.layout.adapter_picker_check. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for adapter_picker_check: holds its views. The layout declares no variables.
 */
public abstract class AdapterPickerCheckBinding extends ViewDataBinding {
  /**
   * Its checked state is never written by this binding; callers set and read it directly.
   */
  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final TextView tvCusContent;

  /**
   * The subclass supplies both views in this order: check box first, then text.
   */
  public AdapterPickerCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChecked, TextView tvCusContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChecked = cbChecked;
    this.tvCusContent = tvCusContent;
  }

  @NonNull
  public static AdapterPickerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPickerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPickerCheckBinding>inflateInternal(inflater, R.layout.adapter_picker_check, root, attachToRoot, component);
  }

  /**
   * Returns an unattached row; add binding.getRoot() to a parent yourself.
   */
  @NonNull
  public static AdapterPickerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPickerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPickerCheckBinding>inflateInternal(inflater, R.layout.adapter_picker_check, null, false, component);
  }

  /**
   * For a view inflated elsewhere from this layout; the default component is used.
   */
  public static AdapterPickerCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPickerCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPickerCheckBinding)bind(component, view, R.layout.adapter_picker_check);
  }
}
