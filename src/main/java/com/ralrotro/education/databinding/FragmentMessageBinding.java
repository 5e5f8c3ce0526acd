/*
 * Gives typed access to the views of fragment_message and creates bindings for that layout. The
 * inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one, and those call into ViewDataBinding. A subclass maps the views and
 * hands them to the constructor.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for fragment_message: holds its views. The layout declares no variables.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * Binding of the layout_refresh_list include, whose views are reached through it.
   */
  @NonNull
  public final LayoutRefreshListBinding inList;

  @NonNull
  public final View viewTop;

  /**
   * Both views are stored once. _localFieldCount tells ViewDataBinding how many observed fields it
   * keeps listeners for.
   */
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRefreshListBinding inList, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inList = inList;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root joins no ViewGroup and the
    // caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_message.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
