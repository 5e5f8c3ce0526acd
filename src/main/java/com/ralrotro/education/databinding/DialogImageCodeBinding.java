/*
 * Declares the code input, code image, change text and confirm text fields of the
 * dialog_image_code layout, together with static factories for the binding. The inflate overloads
 * pass R.layout.dialog_image_code to ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it. Overloads without a component use DataBindingUtil's default component
 * and delegate to the deprecated versions. All four fields are final and set by the constructor.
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
 * Binding for dialog_image_code: holds its views. The layout declares no variables.
 */
public abstract class DialogImageCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The parameter order here fixes how DialogImageCodeBindingImpl must order the views it passes.
   */
  public DialogImageCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, ImageView ivCode, TextView tvChange, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.tvChange = tvChange;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false leaves it detached, with root used only
    // for layout parameters.
    return ViewDataBinding.<DialogImageCodeBinding>inflateInternal(inflater, R.layout.dialog_image_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is detached and gets no layout parameters from a parent.
    return ViewDataBinding.<DialogImageCodeBinding>inflateInternal(inflater, R.layout.dialog_image_code, null, false, component);
  }

  public static DialogImageCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogImageCodeBinding)bind(component, view, R.layout.dialog_image_code);
  }
}
