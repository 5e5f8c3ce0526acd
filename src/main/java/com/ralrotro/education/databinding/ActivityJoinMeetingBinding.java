/*
 * Exposes the join-meeting layout's embedded title-bar binding, its content container and its
 * submit label. Static factories inflate activity_join_meeting or bind to a view already inflated
 * from it. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * delegate. The deprecated ones call ViewDataBinding.inflateInternal or the base bind lookup with
 * the layout id, and the result is cast to this type.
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

import com.ralrotro.education.R;

/**
 * Binding for activity_join_meeting: holds its views. The layout declares no variables.
 */
public abstract class ActivityJoinMeetingBinding extends ViewDataBinding {
  /**
   * A nested binding for the included title bar, not a view; the concrete class keeps it in step
   * with this binding.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubmit;

  public ActivityJoinMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, LinearLayout llContent, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.llContent = llContent;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinMeetingBinding>inflateInternal(inflater, R.layout.activity_join_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinMeetingBinding>inflateInternal(inflater, R.layout.activity_join_meeting, null, false, component);
  }

  public static ActivityJoinMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinMeetingBinding)bind(component, view, R.layout.activity_join_meeting);
  }
}
