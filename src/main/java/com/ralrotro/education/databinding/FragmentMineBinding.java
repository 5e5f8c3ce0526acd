/*
 * Holds typed references to the views of the fragment_mine layout and offers static calls that
 * either inflate that layout or attach to a view already inflated from it. The class is abstract:
 * each bind and inflate call ends in ViewDataBinding, which builds the concrete binding registered
 * for R.layout.fragment_mine and returns it as this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one. Every
 * view reference is final and set once in the constructor, so it stays fixed for the life of the
 * binding.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMyAbout;

  @NonNull
  public final LinearLayout llMyCache;

  @NonNull
  public final LinearLayout llMyCancel;

  @NonNull
  public final LinearLayout llMyData;

  @NonNull
  public final LinearLayout llMyFeedback;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final LinearLayout llMyPrivacy;

  @NonNull
  public final LinearLayout llMySet;

  @NonNull
  public final RelativeLayout rlMyCert;

  @NonNull
  public final RelativeLayout rlMyDuration;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final ScrollView svMine;

  @NonNull
  public final TextView tvCert;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyCert;

  @NonNull
  public final TextView tvMyDuration;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The view
   * arguments must arrive in exactly this declared order: several share a type, so a swap would
   * still compile.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivPrivacy, LinearLayout llLogin, LinearLayout llMyAbout,
      LinearLayout llMyCache, LinearLayout llMyCancel, LinearLayout llMyData,
      LinearLayout llMyFeedback, LinearLayout llMyInfo, LinearLayout llMyPrivacy,
      LinearLayout llMySet, RelativeLayout rlMyCert, RelativeLayout rlMyDuration,
      RelativeLayout rlUserInfo, ScrollView svMine, TextView tvCert, TextView tvDes, TextView tvIcp,
      TextView tvLogin, TextView tvLogout, TextView tvMyCert, TextView tvMyDuration, TextView tvNick,
      TextView tvStudy, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivPrivacy = ivPrivacy;
    this.llLogin = llLogin;
    this.llMyAbout = llMyAbout;
    this.llMyCache = llMyCache;
    this.llMyCancel = llMyCancel;
    this.llMyData = llMyData;
    this.llMyFeedback = llMyFeedback;
    this.llMyInfo = llMyInfo;
    this.llMyPrivacy = llMyPrivacy;
    this.llMySet = llMySet;
    this.rlMyCert = rlMyCert;
    this.rlMyDuration = rlMyDuration;
    this.rlUserInfo = rlUserInfo;
    this.svMine = svMine;
    this.tvCert = tvCert;
    this.tvDes = tvDes;
    this.tvIcp = tvIcp;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvMyCert = tvMyCert;
    this.tvMyDuration = tvMyDuration;
    this.tvNick = tvNick;
    this.tvStudy = tvStudy;
    this.tvVersion = tvVersion;
  }

  /**
   * Uses the default binding component, then relies on the overload below to look up this layout's
   * binding.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the lookup is keyed by R.layout.fragment_mine, whose registered binding
   * extends this class.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, as with LayoutInflater. Either
    // way the returned binding already holds every view reference.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container until a caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
