/*
 * Exposes the single RecyclerView of the fragment_video_catalog layout, plus static calls that
 * inflate that layout or attach to a view already inflated from it. All of them end in
 * ViewDataBinding, which builds the concrete binding registered for
 * R.layout.fragment_video_catalog and returns it cast to this type. Overloads lacking a component
 * argument pass DataBindingUtil's default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;

public abstract class FragmentVideoCatalogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideo;

  /**
   * rvVideo is copied as given, and the subclass supplies it from its bindings array.
   */
  public FragmentVideoCatalogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }

  public static FragmentVideoCatalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCatalogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentVideoCatalogBinding)bind(component, view, R.layout.fragment_video_catalog);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_catalog, null, false, component);
  }
}
