/*
 * Exposes the five views of the hospital adapter row as public fields and offers static ways to
 * obtain the binding for that layout. The bind overloads attach to a view that is already
 * inflated, and the inflate overloads build the view tree from the layout. The forms without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one explicitly. No data variables are declared, so callers fill the views themselves.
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

public abstract class AdapterHospitalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomClick;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  /**
   * The concrete subclass calls this with views it has already pulled from the tree. The local
   * field count goes to the superclass and the views are stored in the order given.
   */
  public AdapterHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomClick, LinearLayout llContent, TextView tvClick, TextView tvName,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomClick = llBottomClick;
    this.llContent = llContent;
    this.tvClick = tvClick;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
  }

  public static AdapterHospitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHospitalBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds the view using this layout's id and narrows the result to this type.
    return (AdapterHospitalBinding)bind(bindingComponent, view, R.layout.adapter_hospital);
  }

  @Deprecated
  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.adapter_hospital, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns a detached root, and the root gets no layout params
    // from a parent.
    return inflateInternal(inflater, R.layout.adapter_hospital, null, false, bindingComponent);
  }
}
