/*
 * Exposes a LinearLayout and two TextViews from the fragment_video_introduce layout, together with
 * static calls that inflate that layout or attach to a view already inflated from it. Each call
 * ends in ViewDataBinding, which builds the concrete binding registered for
 * R.layout.fragment_video_introduce and returns it cast to this type. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class FragmentVideoIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvAuthor comes before tvTitle. Both are TextViews, so swapped arguments would still compile
   * but point each field at the other view.
   */
  public FragmentVideoIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMain, TextView tvAuthor, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvAuthor = tvAuthor;
    this.tvTitle = tvTitle;
  }

  public static FragmentVideoIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentVideoIntroduceBinding)bind(component, view, R.layout.fragment_video_introduce);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, as LayoutInflater does.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the result unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_introduce, null, false, component);
  }
}
