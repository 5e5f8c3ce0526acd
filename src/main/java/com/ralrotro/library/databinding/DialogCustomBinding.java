/*
 * Holds typed references to the views of the dialog_custom layout and creates such holders either
 * by binding an already inflated view or by inflating the layout. Each static entry point without
 * a component argument fetches the default binding component from DataBindingUtil and forwards to
 * its deprecated twin. That twin delegates to ViewDataBinding's bind or inflateInternal with the
 * layout resource id and casts the result to this type. A concrete subclass fills the final view
 * fields once, through the constructor.
 */
package com.ralrotro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.library.R;

public abstract class DialogCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDouble;

  @NonNull
  public final LinearLayout llSinger;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Subclasses pass views in this parameter order, and each is stored unchanged in the matching
   * final field. Swapping two arguments of the same type would silently point a field at the wrong
   * view.
   */
  public DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDouble, LinearLayout llSinger, TextView tvMessage, TextView tvNo,
      TextView tvSure, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDouble = llDouble;
    this.llSinger = llSinger;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  public static DialogCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCustomBinding)inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to anything,
    // so the caller must add it to a parent itself.
    return (DialogCustomBinding)inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }
}
