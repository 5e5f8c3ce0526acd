/*
 * Abstract binding for the news detail screen. It keeps the title bar include and the WebView that
 * shows the item, and gives the static inflate and bind entry points for
 * R.layout.activity_news_detail.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

/**
 * Binding for activity_news_detail: holds its views. The layout declares no variables.
 */
public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  /**
   * No code in these bindings loads content into this view; it is only handed out.
   */
  @NonNull
  public final WebView wvDetail;

  /**
   * Both parts are stored once as given. _localFieldCount is passed on so the superclass can size
   * its list of watched fields.
   */
  public ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitlebarBinding inTitle, WebView wvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.wvDetail = wvDetail;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, then defers to the variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a view tree.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_news_detail and casts the library's result to
    // this type.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
