/*
 * Declares the view handles of the search result screen: a search field with clear, back and
 * search controls over an included refresh list. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_search_result, and each bind overload
 * ends in ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding hands every view to the constructor,
 * which stores each one once in a final field.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for activity_search_result: holds its views. The layout declares no variables.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * The refresh list is an include, so this is its binding and its views are reached through it.
   */
  @NonNull
  public final LayoutRefreshListBinding inList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount tells the superclass how many observable slots to prepare for change
   * listeners.
   */
  public ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LayoutRefreshListBinding inList, ImageView ivBack, ImageView ivClear,
      ImageView ivSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.inList = inList;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. When false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_search_result.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
