/*
 * Declares the four view fields of the adapter_video_relevant layout, plus static factories that
 * inflate that layout or bind a view already inflated from it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.adapter_video_relevant. Overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated versions.
 * The final fields are set only by the constructor, which AdapterVideoRelevantBindingImpl calls
 * with views located by ID.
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
 * Binding for adapter_video_relevant: holds its views. The layout declares no variables.
 */
public abstract class AdapterVideoRelevantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AdapterVideoRelevantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvCount, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterVideoRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is returned
    // detached; with true, the view is added to root.
    return ViewDataBinding.<AdapterVideoRelevantBinding>inflateInternal(inflater, R.layout.adapter_video_relevant, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVideoRelevantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoRelevantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is neither attached nor given layout parameters
    // from a parent.
    return ViewDataBinding.<AdapterVideoRelevantBinding>inflateInternal(inflater, R.layout.adapter_video_relevant, null, false, component);
  }

  public static AdapterVideoRelevantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVideoRelevantBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID, and the result is cast to this
    // type.
    return (AdapterVideoRelevantBinding)bind(component, view, R.layout.adapter_video_relevant);
  }
}
