/*
 * Gives typed access to the image and two text views of the duration video item layout, and
 * supplies bind and inflate factories for R.layout.adapter_duration_video. The short overloads
 * fetch the default component from DataBindingUtil and forward to the deprecated overloads that
 * accept one explicitly.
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

public abstract class AdapterDurationVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views out of its slot array in parameter order ivImg, tvName, tvTitle,
   * which differs from their slot order. Any reordering of these parameters must be mirrored
   * there.
   */
  public AdapterDurationVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public static AdapterDurationVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDurationVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDurationVideoBinding)bind(component, view, R.layout.adapter_duration_video);
  }

  @Deprecated
  @NonNull
  public static AdapterDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_duration_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDurationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach leave the root detached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_duration_video, null, false, component);
  }

  @NonNull
  public static AdapterDurationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
