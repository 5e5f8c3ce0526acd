/*
 * Declares the binding type for the refresh list layout, exposing its SmartRefreshLayout,
 * RecyclerView, empty-state LinearLayout and two TextViews as final public fields. The constructor
 * only stores views that a subclass extracts from the inflated tree. Every static inflate and bind
 * overload resolves to R.layout.layout_refresh_list, and the overloads without a component use
 * DataBindingUtil's default one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLogin;

  /**
   * Receives the views by position, so a subclass must pass them in exactly this parameter order,
   * whatever slots they occupy in its bindings array.
   */
  public LayoutRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty, RecyclerView rvList, SmartRefreshLayout srlList, TextView tvEmpty,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.srlList = srlList;
    this.tvEmpty = tvEmpty;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so all inflation goes
    // through one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view, which leads to the parentless overload further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // params and the caller adds the view itself.
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so layout params that depend on a parent are
    // not applied to the root.
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, null, false, component);
  }

  public static LayoutRefreshListBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from the refresh list layout.
    return (LayoutRefreshListBinding)bind(component, view, R.layout.layout_refresh_list);
  }
}
