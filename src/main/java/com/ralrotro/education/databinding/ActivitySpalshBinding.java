/*
 * Gives the activity_spalsh layout binding its static entry points. Every inflate and bind
 * overload ends in the parent's inflateInternal or bind with R.layout.activity_spalsh. When no
 * component is given, DataBindingUtil's default component is filled in. The class declares no view
 * fields, so its only other member is the constructor passed through to ViewDataBinding.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpalshBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  public ActivitySpalshBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, by going through the component overload
    // below.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_spalsh under root and returns the binding
    // attached to the new views, typed as this class.
    return androidx.databinding.ViewDataBinding.<ActivitySpalshBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_spalsh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpalshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivitySpalshBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_spalsh, null, false, component);
  }

  public static ActivitySpalshBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpalshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was created for R.layout.activity_spalsh.
    return (ActivitySpalshBinding)bind(component, view, com.ralrotro.education.R.layout.activity_spalsh);
  }
}
