/*
 * Abstract binding for the certificates list screen. It holds the title bar and refresh-list
 * include bindings and offers the static ways to inflate or bind that layout, all of which end in
 * the library's inflateInternal or bind with R.layout.activity_mycerts_list.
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
 * Binding for activity_mycerts_list: holds its views. The layout declares no variables.
 */
public abstract class ActivityMycertsListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRefreshListBinding inList;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  /**
   * _localFieldCount is the number of watched fields that the concrete class reports. The two
   * include bindings are stored as given and never replaced.
   */
  public ActivityMycertsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList, LayoutTitlebarBinding inTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
    this.inTitle = inTitle;
  }

  @NonNull
  public static ActivityMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMycertsListBinding>inflateInternal(inflater, R.layout.activity_mycerts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMycertsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMycertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMycertsListBinding>inflateInternal(inflater, R.layout.activity_mycerts_list, null, false, component);
  }

  public static ActivityMycertsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMycertsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the library's result to
    // this type.
    return (ActivityMycertsListBinding)bind(component, view, R.layout.activity_mycerts_list);
  }
}
