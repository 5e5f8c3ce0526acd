/*
 * Exposes the three TextViews of R.layout.dialog_picture_select, named for camera, photo and
 * cancel, and provides static factories that create the binding. inflate overloads pass the layout
 * id to inflateInternal. bind overloads pass it to the inherited bind so an existing view tree is
 * wrapped. When no component is supplied, DataBindingUtil's default component is used.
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
 * Binding for dialog_picture_select: holds its views. The layout declares no variables.
 */
public abstract class DialogPictureSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  /**
   * The three TextViews arrive already resolved from the view tree. The local field count is
   * forwarded to ViewDataBinding as is.
   */
  public DialogPictureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCamera, TextView tvCancel, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureSelectBinding>inflateInternal(inflater, R.layout.dialog_picture_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters from the root element of the layout are not resolved
    // against a container.
    return ViewDataBinding.<DialogPictureSelectBinding>inflateInternal(inflater, R.layout.dialog_picture_select, null, false, component);
  }

  public static DialogPictureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from dialog_picture_select.
    return (DialogPictureSelectBinding)bind(component, view, R.layout.dialog_picture_select);
  }
}
