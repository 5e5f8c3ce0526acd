/*
 * Abstract binding for activity_course_detail holding the video player view, a TabLayout and a
 * ViewPager. It also holds two LinearLayout and TextView pairs and two plain Views. Unlike the
 * cancellation and area-list bindings, it has no included title-bar field. Each inflate or bind
 * overload lands in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_course_detail, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotro.education.R;
import com.ralrotro.education.util.exoplayer.ExoPlayerView;

/**
 * Binding for activity_course_detail: holds its views. The layout declares no variables.
 */
public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVideoExam;

  @NonNull
  public final LinearLayout llVideoJoin;

  @NonNull
  public final ExoPlayerView pvVideo;

  @NonNull
  public final TabLayout tabVideo;

  @NonNull
  public final TextView tvVideoExam;

  @NonNull
  public final TextView tvVideoJoin;

  /**
   * vLine and viewTab are typed only as View, so subclass methods need a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View viewTab;

  @NonNull
  public final ViewPager vpVideo;

  /**
   * Nine views in alphabetical field order; _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVideoExam, LinearLayout llVideoJoin, ExoPlayerView pvVideo, TabLayout tabVideo,
      TextView tvVideoExam, TextView tvVideoJoin, View vLine, View viewTab, ViewPager vpVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVideoExam = llVideoExam;
    this.llVideoJoin = llVideoJoin;
    this.pvVideo = pvVideo;
    this.tabVideo = tabVideo;
    this.tvVideoExam = tvVideoExam;
    this.tvVideoJoin = tvVideoJoin;
    this.vLine = vLine;
    this.viewTab = viewTab;
    this.vpVideo = vpVideo;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment on to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree, which should be the root of activity_course_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's binding is for this layout.
    return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
  }
}
