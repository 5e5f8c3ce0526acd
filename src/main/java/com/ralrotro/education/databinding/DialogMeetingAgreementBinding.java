/*
 * Gives typed access to the two TextViews and the WebView of R.layout.dialog_meeting_agreement.
 * Its static factories either inflate that layout or attach to a view already inflated from it.
 * Every inflate overload ends in inflateInternal with the layout id, and every bind overload ends
 * in the inherited bind with the same id. Overloads that take no component pass DataBindingUtil's
 * default component. The object returned is built by ViewDataBinding, which supplies the view
 * references to the constructor.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for dialog_meeting_agreement: holds its views. The layout declares no variables.
 */
public abstract class DialogMeetingAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  /**
   * Subclasses pass in the views found in the inflated tree. _localFieldCount, the number of
   * observed local fields, is handed straight to ViewDataBinding.
   */
  public DialogMeetingAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @NonNull
  public static DialogMeetingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeetingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingAgreementBinding>inflateInternal(inflater, R.layout.dialog_meeting_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMeetingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMeetingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMeetingAgreementBinding>inflateInternal(inflater, R.layout.dialog_meeting_agreement, null, false, component);
  }

  public static DialogMeetingAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMeetingAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_meeting_agreement, whose layout
    // id is passed for the lookup.
    return (DialogMeetingAgreementBinding)bind(component, view, R.layout.dialog_meeting_agreement);
  }
}
