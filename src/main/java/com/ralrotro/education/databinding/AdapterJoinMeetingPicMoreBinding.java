/*
 * Declares the binding for the adapter_join_meeting_pic_more layout. It exposes six public views
 * (two ImageViews, three LinearLayouts including llMeetSureMore, and a title TextView) plus a
 * bindable MeetingInfoField. Callers create it through the static bind and inflate overloads,
 * where the versions without a component pass DataBindingUtil's default on. Callers then supply
 * data through setInfoField, which the subclass implements. getInfoField returns the value last
 * set.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class AdapterJoinMeetingPicMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicCertified;

  @NonNull
  public final ImageView ivPicId;

  @NonNull
  public final LinearLayout llMeetSureMore;

  @NonNull
  public final LinearLayout llPicLeft;

  @NonNull
  public final LinearLayout llPicRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the subclass's executeBindings when it rebinds. Only setInfoField also marks the
   * binding dirty, so values should be assigned through it.
   */
  @Bindable
  public MeetingInfoField mInfoField;

  /**
   * The superclass takes only the component, root and local field count. The six views are stored
   * in the order given, and the subclass must match that order to its array slots.
   */
  public AdapterJoinMeetingPicMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPicCertified, ImageView ivPicId,
      LinearLayout llMeetSureMore, LinearLayout llPicLeft, LinearLayout llPicRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicCertified = ivPicCertified;
    this.ivPicId = ivPicId;
    this.llMeetSureMore = llMeetSureMore;
    this.llPicLeft = llPicLeft;
    this.llPicRight = llPicRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setInfoField(@Nullable MeetingInfoField infoField);

  @Nullable
  public MeetingInfoField getInfoField() {
    return mInfoField;
  }

  public static AdapterJoinMeetingPicMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJoinMeetingPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJoinMeetingPicMoreBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds the view using this layout's id and narrows the result to this type.
    return (AdapterJoinMeetingPicMoreBinding)bind(bindingComponent, view, R.layout.adapter_join_meeting_pic_more);
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_join_meeting_pic_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterJoinMeetingPicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingPicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach false, the new tree is returned unattached.
    return inflateInternal(inflater, R.layout.adapter_join_meeting_pic_more, null, false, bindingComponent);
  }
}
