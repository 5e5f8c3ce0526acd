/*
 * Declares the view handles of the hospital search screen and the static entry points that create
 * its binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_search_hospital, and each bind overload ends in ViewDataBinding.bind with the
 * same layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * The concrete binding supplies the view references through the constructor, which stores each one
 * once in a final field.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;

/**
 * Binding for activity_search_hospital: holds its views. The layout declares no variables.
 */
public abstract class ActivitySearchHospitalBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The title bar is an include, so this field holds its own binding and its views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The result list view. This class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTip;

  /**
   * _localFieldCount is the number of observable slots the superclass prepares.
   * ActivitySearchHospitalBindingImpl passes 1, one for the title bar include.
   */
  public ActivitySearchHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LayoutTitlebarBinding inTitle, ImageView ivSearchClear,
      LinearLayout llEmpty, RecyclerView rvSearch, TextView tvSearch, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.inTitle = inTitle;
    this.ivSearchClear = ivSearchClear;
    this.llEmpty = llEmpty;
    this.rvSearch = rvSearch;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has its usual LayoutInflater meaning: when true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHospitalBinding>inflateInternal(inflater, R.layout.activity_search_hospital, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHospitalBinding>inflateInternal(inflater, R.layout.activity_search_hospital, null, false, component);
  }

  public static ActivitySearchHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHospitalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_search_hospital for this lookup to
    // give this binding type.
    return (ActivitySearchHospitalBinding)bind(component, view, R.layout.activity_search_hospital);
  }
}
