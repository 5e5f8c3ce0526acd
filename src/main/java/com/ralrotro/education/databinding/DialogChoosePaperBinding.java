/*
 * Declares the close image, radio group and confirm text fields of the dialog_choose_paper layout,
 * along with static factories for the binding. The inflate overloads hand
 * R.layout.dialog_choose_paper to ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated versions. Each field is final and set once by the constructor.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for dialog_choose_paper: holds its views. The layout declares no variables.
 */
public abstract class DialogChoosePaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup rgPaper;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount goes to the base class, which sizes its observable-field tracking by it;
   * DialogChoosePaperBindingImpl passes 0.
   */
  public DialogChoosePaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RadioGroup rgPaper, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rgPaper = rgPaper;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogChoosePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoosePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false returns it detached, with root, which may
    // be null, used only for layout parameters.
    return ViewDataBinding.<DialogChoosePaperBinding>inflateInternal(inflater, R.layout.dialog_choose_paper, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChoosePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChoosePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogChoosePaperBinding>inflateInternal(inflater, R.layout.dialog_choose_paper, null, false, component);
  }

  public static DialogChoosePaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChoosePaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChoosePaperBinding)bind(component, view, R.layout.dialog_choose_paper);
  }
}
