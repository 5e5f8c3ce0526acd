/*
 * Exposes the learn-duration layout's title-bar binding, month list and label, record tabs and
 * record pager. Static factories inflate activity_learn_duration or bind to an existing view of
 * it. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads reach ViewDataBinding.inflateInternal or the base bind lookup with the layout id. The
 * fields are final and set once by the constructor, which the concrete binding calls with views it
 * has found in the tree.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotro.education.R;

/**
 * Binding for activity_learn_duration: holds its views. The layout declares no variables.
 */
public abstract class ActivityLearnDurationBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar; its own views are reached through it.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TabLayout tabRecord;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ViewPager vpRecord;

  public ActivityLearnDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, RecyclerView rvMonth, TabLayout tabRecord, TextView tvMonth,
      ViewPager vpRecord) {
    // The local field count is passed through to the base class, which sizes its per-field
    // listener slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvMonth = rvMonth;
    this.tabRecord = tabRecord;
    this.tvMonth = tvMonth;
    this.vpRecord = vpRecord;
  }

  @NonNull
  public static ActivityLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLearnDurationBinding>inflateInternal(inflater, R.layout.activity_learn_duration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLearnDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<ActivityLearnDurationBinding>inflateInternal(inflater, R.layout.activity_learn_duration, null, false, component);
  }

  public static ActivityLearnDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLearnDurationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLearnDurationBinding)bind(component, view, R.layout.activity_learn_duration);
  }
}
