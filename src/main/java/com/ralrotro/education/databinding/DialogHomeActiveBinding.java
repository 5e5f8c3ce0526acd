/*
 * Declares the two image fields, a background and a close button, of the dialog_home_active
 * layout, plus static factories. The inflate overloads pass R.layout.dialog_home_active to
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated ones. The constructor sets both final fields once.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for dialog_home_active: holds its views. The layout declares no variables.
 */
public abstract class DialogHomeActiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  public DialogHomeActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogHomeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<DialogHomeActiveBinding>inflateInternal(inflater, R.layout.dialog_home_active, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the result has no parent layout parameters.
    return ViewDataBinding.<DialogHomeActiveBinding>inflateInternal(inflater, R.layout.dialog_home_active, null, false, component);
  }

  public static DialogHomeActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout ID is cast to this type.
    return (DialogHomeActiveBinding)bind(component, view, R.layout.dialog_home_active);
  }
}
