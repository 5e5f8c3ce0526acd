/*
 * Abstract view holder for the code-login layout, exposing two text inputs, three text views and
 * two included sub-bindings as final fields. Static factories either bind an already inflated view
 * or inflate the layout. Each short factory fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload passes this layout's resource id to
 * ViewDataBinding's bind or inflateInternal and casts the result to this type.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LayoutAgreementBinding inRule;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Fields are set from views that the concrete subclass has already located. _localFieldCount
   * goes to ViewDataBinding so it can size its observer tracking.
   */
  public ActivityLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, LayoutAgreementBinding inRule,
      LayoutTitlebarBinding inTitle, TextView tvAccountLogin, TextView tvGetCode,
      TextView tvGoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.inRule = inRule;
    this.inTitle = inTitle;
    this.tvAccountLogin = tvAccountLogin;
    this.tvGetCode = tvGetCode;
    this.tvGoLogin = tvGoLogin;
  }

  /**
   * Use this when the layout was inflated elsewhere, for example by setContentView, and only the
   * holder is needed.
   */
  public static ActivityLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by layout id, so the cast only holds for a view
    // inflated from activity_login_code.
    return (ActivityLoginCodeBinding)bind(component, view, com.ralrotro.education.R.layout.activity_login_code);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: when true, the inflated tree is added to
    // root.
    return (ActivityLoginCodeBinding)ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view.
    return (ActivityLoginCodeBinding)ViewDataBinding.<ActivityLoginCodeBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_login_code, null, false, component);
  }
}
