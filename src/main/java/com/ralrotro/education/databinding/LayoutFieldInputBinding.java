/*
 * Declares the typed view holder for the text-input field layout. It exposes two edit texts, an
 * arrow image, the name and description text views, and the MeetingInfoField being shown. The
 * concrete subclass built by the data binding runtime implements setFieldInfo, pushes field values
 * into these views and writes typed text back into the field. inflate and bind hand
 * R.layout.layout_field_input to that runtime, and the overloads without a component use the
 * default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public abstract class LayoutFieldInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDes;

  /**
   * Holds the field last passed to setFieldInfo, or null. The subclass's text listeners read it on
   * each text change, so replacing it changes where typed text is stored.
   */
  @Bindable
  public MeetingInfoField mFieldInfo;

  /**
   * The views arrive already located by the subclass. _localFieldCount tells the base class how
   * many observable objects it may watch.
   */
  public LayoutFieldInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDepartment, EditText etText, ImageView ivArrow, TextView name, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDepartment = etDepartment;
    this.etText = etText;
    this.ivArrow = ivArrow;
    this.name = name;
    this.tvDes = tvDes;
  }

  public abstract void setFieldInfo(@Nullable MeetingInfoField fieldInfo);

  @Nullable
  public MeetingInfoField getFieldInfo() {
    return mFieldInfo;
  }

  @NonNull
  public static LayoutFieldInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFieldInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutFieldInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFieldInputBinding>inflateInternal(inflater, R.layout.layout_field_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutFieldInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated unattached and gets no
    // parent layout parameters.
    return ViewDataBinding.<LayoutFieldInputBinding>inflateInternal(inflater, R.layout.layout_field_input, null, false, component);
  }

  /**
   * Expects a view that was inflated from layout_field_input.
   */
  public static LayoutFieldInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFieldInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFieldInputBinding)bind(component, view, R.layout.layout_field_input);
  }
}
