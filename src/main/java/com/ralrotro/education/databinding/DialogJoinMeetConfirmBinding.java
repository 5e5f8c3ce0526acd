/*
 * Declares the list, cancel text and confirm text fields of the dialog_join_meet_confirm layout,
 * together with static factories. The inflate overloads pass R.layout.dialog_join_meet_confirm to
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated ones. The list field is a RecyclerView, so the caller must set its adapter and layout
 * manager; no code here does that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.R;

/**
 * Binding for dialog_join_meet_confirm: holds its views. The layout declares no variables.
 */
public abstract class DialogJoinMeetConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFieldInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The base class sizes its observable-field tracking by _localFieldCount; the three views are
   * stored once in the final fields.
   */
  public DialogJoinMeetConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFieldInfo, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFieldInfo = rvFieldInfo;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogJoinMeetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinMeetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false returns it detached, with root, which may
    // be null, used only for layout parameters.
    return ViewDataBinding.<DialogJoinMeetConfirmBinding>inflateInternal(inflater, R.layout.dialog_join_meet_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJoinMeetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogJoinMeetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<DialogJoinMeetConfirmBinding>inflateInternal(inflater, R.layout.dialog_join_meet_confirm, null, false, component);
  }

  public static DialogJoinMeetConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJoinMeetConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's ID to have ViewDataBinding.bind build the matching binding, then casts it
    // to this type.
    return (DialogJoinMeetConfirmBinding)bind(component, view, R.layout.dialog_join_meet_confirm);
  }
}
