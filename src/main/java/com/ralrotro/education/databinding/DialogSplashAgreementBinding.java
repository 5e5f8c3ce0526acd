/*
 * Exposes the four TextViews of R.layout.dialog_splash_agreement, a title, content text and two
 * buttons labelled no and ok, through public fields. Its static factories create the binding
 * either by inflating that layout through inflateInternal or by wrapping an existing view through
 * the inherited bind. Both routes pass the same layout id. Overloads without a component argument
 * supply DataBindingUtil's default component.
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
 * Binding for dialog_splash_agreement: holds its views. The layout declares no variables.
 */
public abstract class DialogSplashAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four resolved TextViews. The local field count goes to the superclass unchanged.
   */
  public DialogSplashAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvNo, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSplashAgreementBinding>inflateInternal(inflater, R.layout.dialog_splash_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSplashAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root itself.
    return ViewDataBinding.<DialogSplashAgreementBinding>inflateInternal(inflater, R.layout.dialog_splash_agreement, null, false, component);
  }

  public static DialogSplashAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSplashAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from dialog_splash_agreement satisfies the cast.
    return (DialogSplashAgreementBinding)bind(component, view, R.layout.dialog_splash_agreement);
  }
}
