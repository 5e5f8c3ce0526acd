/*
 * Declares the activity_x5webview binding. It has the same three public fields as
 * ActivityWebviewBinding, except that wvWeb is typed as the WebView from the com.tencent.smtt.sdk
 * package rather than android.webkit.WebView. The static inflate and bind overloads create or look
 * up an instance for R.layout.activity_x5webview. Component-free forms pass DataBindingUtil's
 * default component to the deprecated forms that call the parent.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class ActivityX5webviewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ProgressBar prossbar;

  @NonNull
  public final WebView wvWeb;

  /**
   * Stores the three views handed over in slot order by the subclass constructor.
   */
  public ActivityX5webviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, ProgressBar prossbar, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.prossbar = prossbar;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, attachToRoot false and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_x5webview and returns the binding attached to the
    // new views.
    return androidx.databinding.ViewDataBinding.<ActivityX5webviewBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_x5webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityX5webviewBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_x5webview, null, false, component);
  }

  public static ActivityX5webviewBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX5webviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view's binding having been created for R.layout.activity_x5webview.
    return (ActivityX5webviewBinding)bind(component, view, com.ralrotro.education.R.layout.activity_x5webview);
  }
}
