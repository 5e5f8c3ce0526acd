/*
 * Declares the text input, close image, cancel text and confirm text fields of the
 * dialog_input_hospital layout, along with static factories. The inflate overloads hand
 * R.layout.dialog_input_hospital to ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. The fields are final and set once by the constructor.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for dialog_input_hospital: holds its views. The layout declares no variables.
 */
public abstract class DialogInputHospitalBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * DialogInputHospitalBindingImpl passes views in this parameter order, not in its slot order.
   */
  public DialogInputHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInfo, ImageView ivClose, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, which may be null, only supplies layout parameters; with
    // true, the new view is added to it.
    return ViewDataBinding.<DialogInputHospitalBinding>inflateInternal(inflater, R.layout.dialog_input_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogInputHospitalBinding>inflateInternal(inflater, R.layout.dialog_input_hospital, null, false, component);
  }

  public static DialogInputHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputHospitalBinding)bind(component, view, R.layout.dialog_input_hospital);
  }
}
