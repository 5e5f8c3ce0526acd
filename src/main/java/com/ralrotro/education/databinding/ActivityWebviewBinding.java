/*
 * Declares the activity_webview binding. Three public final fields expose the included title bar
 * binding, the progress bar and an android.webkit.WebView. The static inflate and bind overloads
 * create or look up an instance for R.layout.activity_webview. Overloads without a component pass
 * DataBindingUtil's default component into the deprecated forms that do the work. The fields are
 * filled once by the subclass constructor from its mapped slots.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ProgressBar prossbar;

  @NonNull
  public final WebView wvWeb;

  /**
   * Each argument is stored as is; the subclass supplies them in slot order from mapBindings.
   */
  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, ProgressBar prossbar, WebView wvWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.prossbar = prossbar;
    this.wvWeb = wvWeb;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_webview under root and returns the binding
    // attached to it.
    return androidx.databinding.ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return androidx.databinding.ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's binding belongs to R.layout.activity_webview.
    return (ActivityWebviewBinding)bind(component, view, com.ralrotro.education.R.layout.activity_webview);
  }
}
