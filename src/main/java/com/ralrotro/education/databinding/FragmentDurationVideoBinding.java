/*
 * Exposes one included layout, inList, as a nested LayoutRefreshListBinding of
 * R.layout.fragment_duration_video, and offers static factories to create this binding. Inflation
 * goes through inflateInternal and wrapping through the inherited bind, both with that layout id.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for fragment_duration_video: holds its views. The layout declares no variables.
 */
public abstract class FragmentDurationVideoBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshListBinding inList;

  /**
   * inList is the binding of the included layout rather than a plain view. The local field count
   * passed up lets ViewDataBinding track it.
   */
  public FragmentDurationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
  }

  @NonNull
  public static FragmentDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDurationVideoBinding>inflateInternal(inflater, R.layout.fragment_duration_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDurationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached form: no parent, not attached.
    return ViewDataBinding.<FragmentDurationVideoBinding>inflateInternal(inflater, R.layout.fragment_duration_video, null, false, component);
  }

  public static FragmentDurationVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDurationVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_duration_video.
    return (FragmentDurationVideoBinding)bind(component, view, R.layout.fragment_duration_video);
  }
}
