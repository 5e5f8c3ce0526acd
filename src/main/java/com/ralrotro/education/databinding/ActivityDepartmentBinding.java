/*
 * Exposes the views of the department layout as public final fields and offers static factories
 * that inflate that layout or attach to one already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_department, and both bind overloads go
 * through the base bind lookup for the same layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The fields are filled only through the constructor,
 * which the concrete binding calls with views it finds in the inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;
import com.ralrotro.education.widget.MaxLimitRecyclerView;

/**
 * Binding for activity_department: holds its views. The layout declares no variables.
 */
public abstract class ActivityDepartmentBinding extends ViewDataBinding {
  /**
   * Binding of the included title-bar layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final MaxLimitRecyclerView rvChoose;

  @NonNull
  public final RecyclerView rvLevel1;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  public ActivityDepartmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, MaxLimitRecyclerView rvChoose, RecyclerView rvLevel1,
      RecyclerView rvLevel2, TextView tvEdit, TextView tvSelect, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvChoose = rvChoose;
    this.rvLevel1 = rvLevel1;
    this.rvLevel2 = rvLevel2;
    this.tvEdit = tvEdit;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentBinding>inflateInternal(inflater, R.layout.activity_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached tree, and the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.<ActivityDepartmentBinding>inflateInternal(inflater, R.layout.activity_department, null, false, component);
  }

  public static ActivityDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding class to build for the view, which is why
    // the result can be cast to this type.
    return (ActivityDepartmentBinding)bind(component, view, R.layout.activity_department);
  }
}
