/*
 * Exposes the five views of the course list item layout as final fields and offers static
 * factories that either inflate that layout or attach to an already inflated view. Each
 * non-deprecated factory fills in the default component from DataBindingUtil and forwards to a
 * deprecated overload that takes the component explicitly. Both paths end in ViewDataBinding.bind
 * or inflateInternal with R.layout.adapter_course_list.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class AdapterCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final TextView tvCourseHour;

  @NonNull
  public final TextView tvCourseMuch;

  @NonNull
  public final TextView tvCourseSpeaker;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Stores the views handed in by the subclass constructor. _localFieldCount tells the base class
   * how many observed fields it tracks, and AdapterCourseListBindingImpl passes 0.
   */
  public AdapterCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCourseBg, TextView tvCourseHour, TextView tvCourseMuch,
      TextView tvCourseSpeaker, TextView tvCourseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseBg = ivCourseBg;
    this.tvCourseHour = tvCourseHour;
    this.tvCourseMuch = tvCourseMuch;
    this.tvCourseSpeaker = tvCourseSpeaker;
    this.tvCourseTitle = tvCourseTitle;
  }

  public static AdapterCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_course_list.
    return (AdapterCourseListBinding)bind(component, view, R.layout.adapter_course_list);
  }

  @Deprecated
  @NonNull
  public static AdapterCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_course_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_course_list, null, false, component);
  }

  @NonNull
  public static AdapterCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
