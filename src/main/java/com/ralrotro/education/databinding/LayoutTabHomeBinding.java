/*
 * Declares the binding type for the home tab layout, exposing its one TextView as a final public
 * field. The static inflate and bind overloads all resolve to R.layout.layout_tab_home, and those
 * without a component use DataBindingUtil's default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class LayoutTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabTitle;

  /**
   * Takes the title view from the subclass, which extracts it from the inflated tree.
   */
  public LayoutTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent; with attachToRoot false the caller must add the returned
    // root view itself.
    return ViewDataBinding.<LayoutTabHomeBinding>inflateInternal(inflater, R.layout.layout_tab_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so layout params that depend on a parent are not applied to the
    // root.
    return ViewDataBinding.<LayoutTabHomeBinding>inflateInternal(inflater, R.layout.layout_tab_home, null, false, component);
  }

  public static LayoutTabHomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from the home tab layout.
    return (LayoutTabHomeBinding)bind(component, view, R.layout.layout_tab_home);
  }
}
