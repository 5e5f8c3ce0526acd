/*
 * Declares the five view fields of the adapter_video_catalog layout and the static ways to get a
 * binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * does the work. The fields are final and set only in the constructor, which
 * AdapterVideoCatalogBindingImpl calls with the views it found by ID.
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

/**
 * Binding for adapter_video_catalog: holds its views. The layout declares no variables.
 */
public abstract class AdapterVideoCatalogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AdapterVideoCatalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, TextView tvNum, TextView tvPercent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.tvNum = tvNum;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root. When it is false, root only
    // supplies layout parameters, and it may be null.
    return ViewDataBinding.<AdapterVideoCatalogBinding>inflateInternal(inflater, R.layout.adapter_video_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false, so the returned root has no parent and takes
    // no layout parameters from one.
    return ViewDataBinding.<AdapterVideoCatalogBinding>inflateInternal(inflater, R.layout.adapter_video_catalog, null, false, component);
  }

  public static AdapterVideoCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the binding mapper which concrete binding to build over view.
    return (AdapterVideoCatalogBinding)bind(component, view, R.layout.adapter_video_catalog);
  }
}
