/*
 * Provides the static creation and lookup methods for the activity_video_detail layout binding.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_video_detail. Each bind overload ends in the parent's bind with the same
 * resource. Overloads that take no component supply DataBindingUtil's default component. No view
 * fields are declared, so subclasses add only what they need.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  /**
   * Passes the observed-field count to ViewDataBinding unchanged.
   */
  public ActivityVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, and picks up the default component on the way.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_video_detail and returns the binding that inflateInternal
    // attaches to the new views.
    return androidx.databinding.ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_video_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Shorthand for inflating with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityVideoDetailBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_video_detail, null, false, component);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of an activity_video_detail layout.
    return (ActivityVideoDetailBinding)bind(component, view, com.ralrotro.education.R.layout.activity_video_detail);
  }
}
