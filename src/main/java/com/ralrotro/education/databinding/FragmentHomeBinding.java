/*
 * Exposes nine views of R.layout.fragment_home through public fields: a Banner, a search
 * LinearLayout with its hint TextView, three more TextViews, a plain top View, a TabLayout and a
 * ViewPager. Static factories create the binding either by inflating that layout through
 * inflateInternal or by wrapping an existing view through the inherited bind, both keyed by the
 * same layout id. Overloads without a component pass DataBindingUtil's default component. The
 * constructor only stores the references it receives.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrotro.education.R;
import com.youth.banner.Banner;

/**
 * Binding for fragment_home: holds its views. The layout declares no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView tvUnveil;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager vpHome;

  /**
   * Parameters are in alphabetical field order, not layout order. Callers must supply each view at
   * its matching position, because the constructor assigns them positionally.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llSearch, TabLayout tabHome, TextView tvOnline, TextView tvReview,
      TextView tvSearchHint, TextView tvUnveil, View viewTop, ViewPager vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llSearch = llSearch;
    this.tabHome = tabHome;
    this.tvOnline = tvOnline;
    this.tvReview = tvReview;
    this.tvSearchHint = tvSearchHint;
    this.tvUnveil = tvUnveil;
    this.viewTop = viewTop;
    this.vpHome = vpHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the fragment must supply or attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root attributes are not resolved against a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
