/*
 * Declares the binding for the adapter_choose_tag layout. It exposes a delete ImageView, a
 * RelativeLayout container and a name TextView as public final fields, which are set once in the
 * constructor. Static inflate overloads create the views from R.layout.adapter_choose_tag through
 * ViewDataBinding.inflateInternal, and bind overloads attach to views already inflated. Forms
 * without a component fill in DataBindingUtil's default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterChooseTagBinding extends ViewDataBinding {
  /**
   * Image view in the layout, taken in by the constructor like the other two fields.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * The RelativeLayout container of the layout, exposed so callers can work with the whole entry.
   */
  @NonNull
  public final RelativeLayout rlTag;

  /**
   * Text view in the layout.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Stores the three views as given; a subclass supplies them in its slot order.
   */
  public AdapterChooseTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, RelativeLayout rlTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.rlTag = rlTag;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterChooseTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form used inside a parent; it adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChooseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_choose_tag under root and returns its binding.
    return androidx.databinding.ViewDataBinding.<AdapterChooseTagBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.adapter_choose_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterChooseTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<AdapterChooseTagBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.adapter_choose_tag, null, false, component);
  }

  public static AdapterChooseTagBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's binding was created for R.layout.adapter_choose_tag.
    return (AdapterChooseTagBinding)bind(component, view, com.ralrotro.education.R.layout.adapter_choose_tag);
  }
}
