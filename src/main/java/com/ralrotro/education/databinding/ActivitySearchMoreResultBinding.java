/*
 * Declares the view handles of the "more results" search screen, which holds only two includes: a
 * refresh list and a title bar. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_search_more_result, and each bind overload ends in ViewDataBinding.bind with
 * the same layout id. The overloads that take no component pass the default component.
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
 * Binding for activity_search_more_result: holds its views. The layout declares no variables.
 */
public abstract class ActivitySearchMoreResultBinding extends ViewDataBinding {
  /**
   * Binding of the included refresh list. Its views are reached through it, not directly.
   */
  @NonNull
  public final LayoutRefreshListBinding inList;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  /**
   * The concrete binding passes 2 for _localFieldCount, one observable slot for each include.
   */
  public ActivitySearchMoreResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList, LayoutTitlebarBinding inTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
    this.inTitle = inTitle;
  }

  @NonNull
  public static ActivitySearchMoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMoreResultBinding>inflateInternal(inflater, R.layout.activity_search_more_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchMoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchMoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMoreResultBinding>inflateInternal(inflater, R.layout.activity_search_more_result, null, false, component);
  }

  public static ActivitySearchMoreResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMoreResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_search_more_result.
    return (ActivitySearchMoreResultBinding)bind(component, view, R.layout.activity_search_more_result);
  }
}
