/*
 * Declares the binding for a row with two pictures: a title, an optional description and two image
 * panes, each with a close icon. A MeetingInfoField variable drives the row. Callers get an
 * instance from the inflate or bind factories, which all resolve to this layout's id, and then
 * pass a field to setFieldInfo. The concrete subclass stores and observes that field and updates
 * the title, the description and the row's visibility from its properties.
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

public abstract class LayoutTwoPictureViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseCertified;

  @NonNull
  public final ImageView ivCloseId;

  @NonNull
  public final ImageView ivPicCertified;

  @NonNull
  public final ImageView ivPicId;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPicLeft;

  @NonNull
  public final LinearLayout llPicRight;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by the concrete binding's executeBindings; assigning it directly skips the listener
   * registration and rebind that setFieldInfo performs.
   */
  @Bindable
  public MeetingInfoField mFieldInfo;

  /**
   * Stores the nine child views in final fields, so each view reference stays fixed for the life
   * of the binding.
   */
  public LayoutTwoPictureViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseCertified, ImageView ivCloseId, ImageView ivPicCertified, ImageView ivPicId,
      LinearLayout llImage, LinearLayout llPicLeft, LinearLayout llPicRight, TextView tvPicDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseCertified = ivCloseCertified;
    this.ivCloseId = ivCloseId;
    this.ivPicCertified = ivPicCertified;
    this.ivPicId = ivPicId;
    this.llImage = llImage;
    this.llPicLeft = llPicLeft;
    this.llPicRight = llPicRight;
    this.tvPicDesc = tvPicDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTwoPictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoPictureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwoPictureViewBinding>inflateInternal(inflater, R.layout.layout_two_picture_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwoPictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoPictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root unattached, with its layout parameters
    // left unresolved.
    return ViewDataBinding.<LayoutTwoPictureViewBinding>inflateInternal(inflater, R.layout.layout_two_picture_view, null, false, component);
  }

  public static LayoutTwoPictureViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwoPictureViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTwoPictureViewBinding)bind(component, view, R.layout.layout_two_picture_view);
  }

  @Nullable
  public MeetingInfoField getFieldInfo() {
    // Returns the field last stored, or null before one is set; reading it does not trigger any
    // binding work.
    return mFieldInfo;
  }

  public abstract void setFieldInfo(@Nullable MeetingInfoField fieldInfo);
}
