/*
 * Exposes the binding of an included refresh-list layout as inList, along with static calls that
 * inflate fragment_video_list or attach to a view already inflated from it. Each call ends in
 * ViewDataBinding, which builds the concrete binding registered for that layout and returns it
 * cast to this type. DataBindingUtil's default component is used where none is given.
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

public abstract class FragmentVideoListBinding extends ViewDataBinding {
  /**
   * Holds a LayoutRefreshListBinding rather than a view, so callers reach the included layout's
   * views through it.
   */
  @NonNull
  public final LayoutRefreshListBinding inList;

  public FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
  }

  public static FragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.fragment_video_list.
    return (FragmentVideoListBinding)bind(component, view, R.layout.fragment_video_list);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_list, null, false, component);
  }
}
