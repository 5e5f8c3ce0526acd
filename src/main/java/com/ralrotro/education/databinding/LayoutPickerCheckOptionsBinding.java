/*
 * Declares the typed view holder for the check-options picker layout. It exposes a RecyclerView,
 * the tvCusCancel, tvCusSure and tvCusTitle text views, and the MeetingInfoField the picker
 * belongs to. The data binding runtime creates the concrete subclass through inflate or bind,
 * using R.layout.layout_picker_check_options, and that subclass implements setFieldInfo. The
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class LayoutPickerCheckOptionsBinding extends ViewDataBinding {
  /**
   * Located by the subclass in the inflated layout. No adapter or layout manager is set on it in
   * this class.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCusCancel;

  @NonNull
  public final TextView tvCusSure;

  @NonNull
  public final TextView tvCusTitle;

  /**
   * Null until setFieldInfo runs; getFieldInfo returns it unchanged.
   */
  @Bindable
  public MeetingInfoField mFieldInfo;

  /**
   * Only the subclass calls this, with views it has already found. _localFieldCount tells the base
   * class how many observable objects it tracks.
   */
  public LayoutPickerCheckOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, TextView tvCusCancel, TextView tvCusSure,
      TextView tvCusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvCusCancel = tvCusCancel;
    this.tvCusSure = tvCusSure;
    this.tvCusTitle = tvCusTitle;
  }

  public abstract void setFieldInfo(@Nullable MeetingInfoField fieldInfo);

  @Nullable
  public MeetingInfoField getFieldInfo() {
    return mFieldInfo;
  }

  /**
   * The inflated layout is added to root only when attachToRoot is true. Otherwise root, which may
   * be null, only supplies layout parameters.
   */
  @NonNull
  public static LayoutPickerCheckOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPickerCheckOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutPickerCheckOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPickerCheckOptionsBinding>inflateInternal(inflater, R.layout.layout_picker_check_options, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutPickerCheckOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is created unattached.
    return ViewDataBinding.<LayoutPickerCheckOptionsBinding>inflateInternal(inflater, R.layout.layout_picker_check_options, null, false, component);
  }

  public static LayoutPickerCheckOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the runtime associates with this layout id for the given view.
   */
  @Deprecated
  public static LayoutPickerCheckOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPickerCheckOptionsBinding)bind(component, view, R.layout.layout_picker_check_options);
  }
}
