/*
 * Declares the handles of seven TextViews, tvSlot0 to tvSlot6, for the learn-duration row, along
 * with the static entry points that create the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.adapter_learn_duration, and each bind overload
 * ends in ViewDataBinding.bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view once in a final field.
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

import com.ralrotro.education.R;

/**
 * Binding for adapter_learn_duration: holds its views. The layout declares no variables.
 */
public abstract class AdapterLearnDurationBinding extends ViewDataBinding {
  /**
   * The slots are numbered 0 to 6, and the constructor takes them in that same order.
   */
  @NonNull
  public final TextView tvSlot0;

  @NonNull
  public final TextView tvSlot1;

  @NonNull
  public final TextView tvSlot2;

  @NonNull
  public final TextView tvSlot3;

  @NonNull
  public final TextView tvSlot4;

  @NonNull
  public final TextView tvSlot5;

  @NonNull
  public final TextView tvSlot6;

  /**
   * Parameter order sets which view lands in which field, so the concrete binding must pass
   * tvSlot0 through tvSlot6 in sequence.
   */
  public AdapterLearnDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSlot0, TextView tvSlot1, TextView tvSlot2, TextView tvSlot3, TextView tvSlot4,
      TextView tvSlot5, TextView tvSlot6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSlot0 = tvSlot0;
    this.tvSlot1 = tvSlot1;
    this.tvSlot2 = tvSlot2;
    this.tvSlot3 = tvSlot3;
    this.tvSlot4 = tvSlot4;
    this.tvSlot5 = tvSlot5;
    this.tvSlot6 = tvSlot6;
  }

  @NonNull
  public static AdapterLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. When false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLearnDurationBinding>inflateInternal(inflater, R.layout.adapter_learn_duration, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLearnDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterLearnDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLearnDurationBinding>inflateInternal(inflater, R.layout.adapter_learn_duration, null, false, component);
  }

  public static AdapterLearnDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLearnDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from adapter_learn_duration.
    return (AdapterLearnDurationBinding)bind(component, view, R.layout.adapter_learn_duration);
  }
}
