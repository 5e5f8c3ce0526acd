/*
 * Holds the single background ImageView of the home-lead layout and provides static factories that
 * inflate activity_home_lead or bind to a view already inflated from it. Each factory without a
 * component argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * Those twins call ViewDataBinding.inflateInternal or the base bind lookup with the layout id.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for activity_home_lead: holds its views. The layout declares no variables.
 */
public abstract class ActivityHomeLeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  public ActivityHomeLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg) {
    // The local field count comes from the concrete binding, which decides how many observed
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
  }

  @NonNull
  public static ActivityHomeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeLeadBinding>inflateInternal(inflater, R.layout.activity_home_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is not added to any view
    // group; the caller attaches it.
    return ViewDataBinding.<ActivityHomeLeadBinding>inflateInternal(inflater, R.layout.activity_home_lead, null, false, component);
  }

  public static ActivityHomeLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeLeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeLeadBinding)bind(component, view, R.layout.activity_home_lead);
  }
}
