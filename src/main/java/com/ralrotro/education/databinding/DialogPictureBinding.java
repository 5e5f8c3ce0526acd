/*
 * Exposes the single PhotoView of R.layout.dialog_picture and supplies static factories that
 * inflate that layout or bind to an existing view of it. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout id, and binding goes through the inherited bind
 * with the same id. Overloads without a component use DataBindingUtil's default component.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.ralrotro.education.R;

/**
 * Binding for dialog_picture: holds its views. The layout declares no variables.
 */
public abstract class DialogPictureBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * The one view argument is stored as photoView. The count of observed fields goes to the
   * superclass unchanged.
   */
  public DialogPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogPictureBinding>inflateInternal(inflater, R.layout.dialog_picture, null, false, component);
  }

  public static DialogPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_picture.
    return (DialogPictureBinding)bind(component, view, R.layout.dialog_picture);
  }
}
