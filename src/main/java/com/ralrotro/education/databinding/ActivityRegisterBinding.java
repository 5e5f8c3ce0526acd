/*
 * Abstract binding for the registration screen. It holds the four text inputs, the eye icon, three
 * text views and two include bindings (title bar and agreement), and supplies the static inflate
 * and bind entry points for R.layout.activity_register. The layout declares no variables, so all
 * interaction goes through these public fields.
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
 * Binding for activity_register: holds its views. The layout declares no variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * etCode, etPass, etPassAgain and etPhone are plain EditText fields; nothing here checks them or
   * ties them together.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPassAgain;

  @NonNull
  public final EditText etPhone;

  /**
   * inRule is the agreement include's own binding, not a view; that layout's views are reached
   * through it.
   */
  @NonNull
  public final LayoutAgreementBinding inRule;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGoRegister;

  @NonNull
  public final TextView tvTop;

  /**
   * The constructor takes the views in alphabetical field order, not in layout order. The concrete
   * class maps its slots onto these parameters, so the two orders must stay in step.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPass, EditText etPassAgain, EditText etPhone,
      LayoutAgreementBinding inRule, LayoutTitlebarBinding inTitle, ImageView ivEye,
      TextView tvGetCode, TextView tvGoRegister, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPass = etPass;
    this.etPassAgain = etPassAgain;
    this.etPhone = etPhone;
    this.inRule = inRule;
    this.inTitle = inTitle;
    this.ivEye = ivEye;
    this.tvGetCode = tvGetCode;
    this.tvGoRegister = tvGoRegister;
    this.tvTop = tvTop;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component and passes through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_register view and casts the result to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
