/*
 * Declares the binding type for the radio-button paper layout, holding one bindable PaperItem that
 * the concrete subclass applies through setItem. Each static inflate or bind overload ends in
 * inflateInternal or bind with R.layout.layout_radiobutton_paper, and the overloads without a
 * component fill in DataBindingUtil's default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.PaperItem;

public abstract class LayoutRadiobuttonPaperBinding extends ViewDataBinding {
  @NonNull
  public static LayoutRadiobuttonPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // follow one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRadiobuttonPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadiobuttonPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into the given parent; when attachToRoot is false the parent only
    // supplies layout params and the caller must add the view itself.
    return ViewDataBinding.<LayoutRadiobuttonPaperBinding>inflateInternal(inflater, R.layout.layout_radiobutton_paper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRadiobuttonPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-dependent layout params on the root are not applied until
    // the caller adds the view somewhere.
    return ViewDataBinding.<LayoutRadiobuttonPaperBinding>inflateInternal(inflater, R.layout.layout_radiobutton_paper, null, false, component);
  }

  public static LayoutRadiobuttonPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRadiobuttonPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast requires that the view came from this same
    // layout.
    return (LayoutRadiobuttonPaperBinding)bind(component, view, R.layout.layout_radiobutton_paper);
  }

  public LayoutRadiobuttonPaperBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must register the item for change callbacks and request a rebind so the button
   * reflects it.
   */
  public abstract void setItem(@Nullable PaperItem item);

  @Nullable
  public PaperItem getItem() {
    return mItem;
  }

  /**
   * Read by getItem and by the subclass during binding and in its checked listener; the annotation
   * publishes it as a bindable property.
   */
  @Bindable
  public PaperItem mItem;
}
