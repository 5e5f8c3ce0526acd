/*
 * Abstract view holder for the main screen layout: a fragment container plus three tab groups,
 * each made of a RelativeLayout, an ImageView and a TextView, all exposed as final fields. The
 * layout declares no variables, so the type has no getters or setters. The static factories follow
 * the usual pattern: the short forms add DataBindingUtil's default component, and the deprecated
 * forms call ViewDataBinding's bind or inflateInternal with R.layout.activity_main and cast the
 * result.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragments;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabMsg;

  @NonNull
  public final RelativeLayout rlTabHome;

  @NonNull
  public final RelativeLayout rlTabMine;

  @NonNull
  public final RelativeLayout rlTabMsg;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabMsg;

  /**
   * Ten views arrive already resolved from the subclass's binding array and are stored unchanged.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragments, ImageView ivTabHome, ImageView ivTabMine, ImageView ivTabMsg,
      RelativeLayout rlTabHome, RelativeLayout rlTabMine, RelativeLayout rlTabMsg,
      TextView tvTabHome, TextView tvTabMine, TextView tvTabMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragments = flFragments;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.ivTabMsg = ivTabMsg;
    this.rlTabHome = rlTabHome;
    this.rlTabMine = rlTabMine;
    this.rlTabMsg = rlTabMsg;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabMsg = tvTabMsg;
  }

  /**
   * Binds a view that was already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from activity_main, because the library picks the
    // binding class from that layout id.
    return (ActivityMainBinding)bind(component, view, com.ralrotro.education.R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is detached and gets no parent layout parameters.
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_main, null, false, component);
  }
}
