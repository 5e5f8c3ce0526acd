/*
 * Holds typed references to the views of the layout_agreement layout, and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_agreement, and every bind
 * overload ends in the base bind with the same layout id. The concrete subclass then fills the
 * five view fields in its constructor. No bindable variable is declared, so callers use the
 * binding only to reach its views.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class LayoutAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llLoginRule;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSelect;

  /**
   * Subclasses pass in the views they have already looked up from the root; each field is set once
   * here and is final afterwards.
   */
  public LayoutAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, LinearLayout llLoginRule, TextView tvAgreement, TextView tvPrivacy,
      TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.llLoginRule = llLoginRule;
    this.tvAgreement = tvAgreement;
    this.tvPrivacy = tvPrivacy;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAgreementBinding>inflateInternal(inflater, R.layout.layout_agreement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without adding it to any
    // ViewGroup, so its layout params are not resolved against a parent.
    return ViewDataBinding.<LayoutAgreementBinding>inflateInternal(inflater, R.layout.layout_agreement, null, false, component);
  }

  public static LayoutAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.layout_agreement on this view, and the
    // result is cast to this type.
    return (LayoutAgreementBinding)bind(component, view, R.layout.layout_agreement);
  }
}
