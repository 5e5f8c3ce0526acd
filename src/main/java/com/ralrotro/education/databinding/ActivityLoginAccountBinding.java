/*
 * Exposes the account-login layout's phone and password inputs, eye icon, three action labels and
 * two included layouts, the title bar and the agreement block, as final fields. Static factories
 * inflate activity_login_account or bind to a view already inflated from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to deprecated twins that call
 * ViewDataBinding.inflateInternal or the base bind lookup. The concrete binding supplies the views
 * through the constructor in its parameter order.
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
 * Binding for activity_login_account: holds its views. The layout declares no variables.
 */
public abstract class ActivityLoginAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  /**
   * Nested binding for the included agreement layout, reached through this field rather than as a
   * view.
   */
  @NonNull
  public final LayoutAgreementBinding inRule;

  /**
   * Nested binding for the included title bar; both included bindings are observed by the concrete
   * class.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvAccountReset;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Parameters follow field order, so a caller holding views by slot must reorder them; etPass
   * comes before etPhone here.
   */
  public ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPass, EditText etPhone, LayoutAgreementBinding inRule,
      LayoutTitlebarBinding inTitle, ImageView ivEye, TextView tvAccountReset, TextView tvCodeLogin,
      TextView tvGoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.inRule = inRule;
    this.inTitle = inTitle;
    this.ivEye = ivEye;
    this.tvAccountReset = tvAccountReset;
    this.tvCodeLogin = tvCodeLogin;
    this.tvGoLogin = tvGoLogin;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the tree stays detached.
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginAccountBinding>inflateInternal(inflater, R.layout.activity_login_account, null, false, component);
  }

  public static ActivityLoginAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginAccountBinding)bind(component, view, R.layout.activity_login_account);
  }
}
