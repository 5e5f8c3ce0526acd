/*
 * Holds typed references to the views of the dialog_load layout: a progress bar, a message text
 * and two relative layouts. Instances come from binding an existing view or inflating the layout.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated variants, which call ViewDataBinding's bind or inflateInternal with
 * the layout id and cast the result.
 */
package com.ralrotro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.library.R;

public abstract class DialogLoadBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLoadMsg;

  /**
   * The arguments are stored in the same-named final fields in exactly this order, so a subclass
   * must pass each view to its matching parameter.
   */
  public DialogLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoad, RelativeLayout rlLoad, RelativeLayout rlMain, TextView tvLoadMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoad = pbLoad;
    this.rlLoad = rlLoad;
    this.rlMain = rlMain;
    this.tvLoadMsg = tvLoadMsg;
  }

  public static DialogLoadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadBinding)bind(component, view, R.layout.dialog_load);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLoadBinding)inflateInternal(inflater, R.layout.dialog_load, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the returned view to
    // the caller.
    return (DialogLoadBinding)inflateInternal(inflater, R.layout.dialog_load, null, false, component);
  }
}
