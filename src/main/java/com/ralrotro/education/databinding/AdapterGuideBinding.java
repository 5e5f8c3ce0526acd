/*
 * Holds the background image and go-text views of the guide page item layout, and provides bind
 * and inflate factories for R.layout.adapter_guide. Each short overload looks up DataBindingUtil's
 * default component and forwards to the deprecated overload that takes the component as an
 * argument.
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

public abstract class AdapterGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGo;

  /**
   * Fields are final and assigned only here, so the views stay the same for the binding's
   * lifetime.
   */
  public AdapterGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvGo = tvGo;
  }

  public static AdapterGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_guide.
    return (AdapterGuideBinding)bind(component, view, R.layout.adapter_guide);
  }

  @Deprecated
  @NonNull
  public static AdapterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the root detached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_guide, null, false, component);
  }

  @NonNull
  public static AdapterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
