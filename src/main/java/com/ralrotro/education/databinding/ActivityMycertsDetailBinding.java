/*
 * Abstract binding for the certificate detail layout. It exposes two parallel groups of views:
 * FrameLayouts, RelativeLayouts and four-TextView sets, one group tagged Hor and one tagged Ver,
 * each with a plain and a Big version, plus a background image and an included title bar. It also
 * holds one bindable CertsInfo, read through getDetail and written through the abstract setDetail,
 * which the concrete subclass implements. The static factories mirror the other bindings and
 * target R.layout.activity_mycerts_detail.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.entity.CertsInfo;

public abstract class ActivityMycertsDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHorCert;

  @NonNull
  public final FrameLayout flVerCert;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final ImageView ivMeetBg;

  @NonNull
  public final RelativeLayout rlHorContent;

  @NonNull
  public final RelativeLayout rlHorSmallContent;

  @NonNull
  public final RelativeLayout rlHorTemplate;

  @NonNull
  public final RelativeLayout rlVerContent;

  @NonNull
  public final RelativeLayout rlVerSmallContent;

  @NonNull
  public final RelativeLayout rlVerTemplate;

  @NonNull
  public final TextView tvHorBigCard;

  @NonNull
  public final TextView tvHorBigName;

  @NonNull
  public final TextView tvHorBigNum;

  @NonNull
  public final TextView tvHorBigSex;

  @NonNull
  public final TextView tvHorCard;

  @NonNull
  public final TextView tvHorName;

  @NonNull
  public final TextView tvHorNum;

  @NonNull
  public final TextView tvHorSex;

  @NonNull
  public final TextView tvVerBigCard;

  @NonNull
  public final TextView tvVerBigName;

  @NonNull
  public final TextView tvVerBigNum;

  @NonNull
  public final TextView tvVerBigSex;

  @NonNull
  public final TextView tvVerCard;

  @NonNull
  public final TextView tvVerName;

  @NonNull
  public final TextView tvVerNum;

  @NonNull
  public final TextView tvVerSex;

  @Bindable
  public CertsInfo mDetail;

  /**
   * The constructor takes no CertsInfo, so mDetail starts null and any expressions see null until
   * setDetail is called.
   */
  public ActivityMycertsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHorCert, FrameLayout flVerCert, LayoutTitlebarBinding inTitle,
      ImageView ivMeetBg, RelativeLayout rlHorContent, RelativeLayout rlHorSmallContent,
      RelativeLayout rlHorTemplate, RelativeLayout rlVerContent, RelativeLayout rlVerSmallContent,
      RelativeLayout rlVerTemplate, TextView tvHorBigCard, TextView tvHorBigName,
      TextView tvHorBigNum, TextView tvHorBigSex, TextView tvHorCard, TextView tvHorName,
      TextView tvHorNum, TextView tvHorSex, TextView tvVerBigCard, TextView tvVerBigName,
      TextView tvVerBigNum, TextView tvVerBigSex, TextView tvVerCard, TextView tvVerName,
      TextView tvVerNum, TextView tvVerSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHorCert = flHorCert;
    this.flVerCert = flVerCert;
    this.inTitle = inTitle;
    this.ivMeetBg = ivMeetBg;
    this.rlHorContent = rlHorContent;
    this.rlHorSmallContent = rlHorSmallContent;
    this.rlHorTemplate = rlHorTemplate;
    this.rlVerContent = rlVerContent;
    this.rlVerSmallContent = rlVerSmallContent;
    this.rlVerTemplate = rlVerTemplate;
    this.tvHorBigCard = tvHorBigCard;
    this.tvHorBigName = tvHorBigName;
    this.tvHorBigNum = tvHorBigNum;
    this.tvHorBigSex = tvHorBigSex;
    this.tvHorCard = tvHorCard;
    this.tvHorName = tvHorName;
    this.tvHorNum = tvHorNum;
    this.tvHorSex = tvHorSex;
    this.tvVerBigCard = tvVerBigCard;
    this.tvVerBigName = tvVerBigName;
    this.tvVerBigNum = tvVerBigNum;
    this.tvVerBigSex = tvVerBigSex;
    this.tvVerCard = tvVerCard;
    this.tvVerName = tvVerName;
    this.tvVerNum = tvVerNum;
    this.tvVerSex = tvVerSex;
  }

  /**
   * Uses the default component; only valid for a view inflated from activity_mycerts_detail.
   */
  public static ActivityMycertsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMycertsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CertsInfo getDetail() {
    return mDetail;
  }

  /**
   * The subclass decides how the value is stored and which views are marked for rebinding.
   */
  public abstract void setDetail(@Nullable CertsInfo detail);

  @Deprecated
  public static ActivityMycertsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, so a view from another layout would break the
    // cast.
    return (ActivityMycertsDetailBinding)bind(component, view, com.ralrotro.education.R.layout.activity_mycerts_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityMycertsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the detail layout; the attachToRoot rules follow LayoutInflater.
    return (ActivityMycertsDetailBinding)ViewDataBinding.<ActivityMycertsDetailBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_mycerts_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMycertsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMycertsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root has no parent layout parameters
    // until it is added.
    return (ActivityMycertsDetailBinding)ViewDataBinding.<ActivityMycertsDetailBinding>inflateInternal(inflater, com.ralrotro.education.R.layout.activity_mycerts_detail, null, false, component);
  }
}
