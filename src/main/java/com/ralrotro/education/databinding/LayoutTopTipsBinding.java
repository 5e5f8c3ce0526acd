/*
 * Gives typed access to the image view and text view of the tips layout. It can inflate that
 * layout or bind a root view that is already inflated. Every factory method ends in
 * ViewDataBinding's inflateInternal or bind with the same layout id. The overloads that are not
 * deprecated pass DataBindingUtil's default component along.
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

public abstract class LayoutTopTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTipsDesc;

  /**
   * Holds the two child views found in the layout; _localFieldCount is the number of observable
   * slots the concrete binding registers.
   */
  public LayoutTopTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTip, TextView tvTipsDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTip = ivTip;
    this.tvTipsDesc = tvTipsDesc;
  }

  @NonNull
  public static LayoutTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopTipsBinding>inflateInternal(inflater, R.layout.layout_top_tips, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and its layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<LayoutTopTipsBinding>inflateInternal(inflater, R.layout.layout_top_tips, null, false, component);
  }

  public static LayoutTopTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the tips layout, because the cast assumes bind returns this
    // layout's binding type.
    return (LayoutTopTipsBinding)bind(component, view, R.layout.layout_top_tips);
  }
}
