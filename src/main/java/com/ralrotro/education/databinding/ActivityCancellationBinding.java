/*
 * Abstract binding for activity_cancellation. It holds the title-bar binding, a WebView, an
 * ImageView, two LinearLayouts and two TextViews as final fields. Both inflate overloads and bind
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins. Those
 * twins call ViewDataBinding with R.layout.activity_cancellation and return the result as this
 * class.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for activity_cancellation: holds its views. The layout declares no variables.
 */
public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final WebView webContent;

  /**
   * Parameters follow the field names alphabetically; ActivityCancellationBindingImpl fills
   * webContent from slot 2 and llStatus from slot 7.
   */
  public ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, ImageView ivSelect, LinearLayout llNext, LinearLayout llStatus,
      TextView tvNext, TextView tvRule, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.ivSelect = ivSelect;
    this.llNext = llNext;
    this.llStatus = llStatus;
    this.tvNext = tvNext;
    this.tvRule = tvRule;
    this.webContent = webContent;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached, and root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so top-level layout params on the root element are not applied
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancellationBinding>inflateInternal(inflater, R.layout.activity_cancellation, null, false, component);
  }

  public static ActivityCancellationBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated activity_cancellation root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is an activity_cancellation layout.
    return (ActivityCancellationBinding)bind(component, view, R.layout.activity_cancellation);
  }
}
