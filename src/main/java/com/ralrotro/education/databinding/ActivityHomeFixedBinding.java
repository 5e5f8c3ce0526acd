/*
 * Exposes the home fixed layout as two included bindings, a title bar and a refresh list. Their
 * views are reached through these binding fields rather than directly. The inflate overloads
 * create the layout, and bind wraps an existing root of it. The component-free forms use
 * DataBindingUtil's default component.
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

public abstract class ActivityHomeFixedBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshListBinding inList;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  public ActivityHomeFixedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList, LayoutTitlebarBinding inTitle) {
    // Each include is kept as its own binding object, so its views and variables are reached
    // through inList and inTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
    this.inTitle = inTitle;
  }

  @NonNull
  public static ActivityHomeFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityHomeFixedBinding>inflateInternal(inflater, R.layout.activity_home_fixed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeFixedBinding>inflateInternal(inflater, R.layout.activity_home_fixed, null, false, component);
  }

  public static ActivityHomeFixedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeFixedBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of activity_home_fixed.
    return (ActivityHomeFixedBinding)bind(component, view, R.layout.activity_home_fixed);
  }
}
