/*
 * Declares the typed view holder for the image-field layout. It keeps direct references to the
 * add-image button, the image row and three text views, plus the MeetingInfoField currently shown.
 * Instances come only from the static inflate or bind helpers, which pass
 * R.layout.layout_field_image to the data binding runtime. That runtime builds the concrete
 * subclass, which implements setFieldInfo and writes field values into the views. The overloads
 * without a component argument use the default binding component and delegate to the overloads
 * that take one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

/**
 * Holds no binding logic itself; the subclass returned by inflate or bind does all view updates.
 */
public abstract class LayoutFieldImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivAddImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public MeetingInfoField mFieldInfo;

  /**
   * Only the subclass calls this, with views it has already located in the inflated layout.
   * _localFieldCount is how many observable objects it watches.
   */
  public LayoutFieldImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivAddImage, LinearLayout llImage, TextView tvDes, TextView tvNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddImage = ivAddImage;
    this.llImage = llImage;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  public abstract void setFieldInfo(@Nullable MeetingInfoField fieldInfo);

  @Nullable
  public MeetingInfoField getFieldInfo() {
    return mFieldInfo;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFieldImageBinding>inflateInternal(inflater, R.layout.layout_field_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFieldImageBinding>inflateInternal(inflater, R.layout.layout_field_image, null, false, component);
  }

  /**
   * Expects a view that was already inflated from layout_field_image.
   */
  public static LayoutFieldImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFieldImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFieldImageBinding)bind(component, view, R.layout.layout_field_image);
  }
}
