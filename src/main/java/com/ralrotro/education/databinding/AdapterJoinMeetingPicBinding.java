/*
 * Declares the binding for the adapter_join_meeting_pic layout: an image container, a title and
 * one bindable MeetingInfoField. Callers obtain it through the static bind and inflate overloads.
 * The shorter overloads pass DataBindingUtil's default component on. Data then arrives through
 * setInfoField, which the subclass implements to store the field and schedule a rebind.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class AdapterJoinMeetingPicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last given to setInfoField and is read by getInfoField and by the subclass
   * when it rebinds. Assigning it directly sets no dirty flag, so the views would not refresh.
   */
  @Bindable
  public MeetingInfoField mInfoField;

  public AdapterJoinMeetingPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llImages, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llImages = llImages;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation has to store the value, mark the binding dirty and request a rebind so that
   * the title and images update.
   */
  public abstract void setInfoField(@Nullable MeetingInfoField infoField);

  @Nullable
  public MeetingInfoField getInfoField() {
    return mInfoField;
  }

  public static AdapterJoinMeetingPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterJoinMeetingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterJoinMeetingPicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (AdapterJoinMeetingPicBinding)bind(bindingComponent, view, R.layout.adapter_join_meeting_pic);
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_join_meeting_pic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterJoinMeetingPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterJoinMeetingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_join_meeting_pic, null, false, bindingComponent);
  }
}
