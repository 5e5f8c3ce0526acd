/*
 * Abstract binding for activity_area_list exposing the included title bar and the city
 * RecyclerView as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent(), and the ones that take it are deprecated.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;

/**
 * Binding for activity_area_list: holds its views. The layout declares no variables.
 */
public abstract class ActivityAreaListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final RecyclerView rvCity;

  /**
   * _localFieldCount is the number of observed local fields; ActivityAreaListBindingImpl passes 1,
   * for the included title bar.
   */
  public ActivityAreaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvCity = rvCity;
  }

  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaListBinding>inflateInternal(inflater, R.layout.activity_area_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaListBinding>inflateInternal(inflater, R.layout.activity_area_list, null, false, component);
  }

  public static ActivityAreaListBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_area_list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAreaListBinding)bind(component, view, R.layout.activity_area_list);
  }
}
