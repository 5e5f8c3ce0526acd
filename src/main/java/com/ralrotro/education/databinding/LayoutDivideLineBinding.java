/*
 * Declares the binding for layout_divide_line, whose one bindable variable is a MeetingInfoField
 * kept in mFieldInfo; it exposes no view fields. The static inflate and bind overloads go to
 * ViewDataBinding.inflateInternal or to the base bind with R.layout.layout_divide_line. The
 * concrete subclass implements setFieldInfo, so that setting the variable also observes the object
 * and schedules a rebind.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class LayoutDivideLineBinding extends ViewDataBinding {
  /**
   * Written through setFieldInfo in the subclass. Assigning it directly would skip the change
   * registration and the rebind, although getFieldInfo would still return the new value.
   */
  @Bindable
  public MeetingInfoField mFieldInfo;

  public LayoutDivideLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mFieldInfo, because getFieldInfo reads that field.
   */
  public abstract void setFieldInfo(@Nullable MeetingInfoField fieldInfo);

  @Nullable
  public MeetingInfoField getFieldInfo() {
    return mFieldInfo;
  }

  @NonNull
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDivideLineBinding>inflateInternal(inflater, R.layout.layout_divide_line, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDivideLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root view unattached.
    return ViewDataBinding.<LayoutDivideLineBinding>inflateInternal(inflater, R.layout.layout_divide_line, null, false, component);
  }

  public static LayoutDivideLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDivideLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.layout_divide_line, and the result is cast
    // to this type.
    return (LayoutDivideLineBinding)bind(component, view, R.layout.layout_divide_line);
  }
}
