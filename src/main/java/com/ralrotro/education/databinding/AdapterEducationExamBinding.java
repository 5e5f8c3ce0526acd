/*
 * Declares the view fields and two bindable variables of the exam question item layout: an Integer
 * position and a Question. Callers set the variables through the abstract setters, which the
 * concrete subclass implements so that each change marks its own dirty bit and schedules a rebind.
 * The getters return the stored fields directly. The static bind and inflate factories tie the
 * class to R.layout.adapter_education_exam, with the short overloads supplying DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.Question;

public abstract class AdapterEducationExamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAnalysisLook;

  @NonNull
  public final LinearLayout llAnalysisResult;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvCurResult;

  @NonNull
  public final TextView tvLookImg;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSureResult;

  /**
   * Item position, shown in tvNum followed by an enumeration comma, so 3 appears as 3、.
   */
  @Bindable
  public Integer mPos;

  /**
   * Question whose title, max-number text and case image feed tvQuestionTitle, ivBg and the
   * visibility of the image container.
   */
  @Bindable
  public Question mVoteQuestion;

  public AdapterEducationExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, LinearLayout llAnalysisLook, LinearLayout llAnalysisResult,
      LinearLayout llAnswer, LinearLayout llOptions, TextView tvAnalysisContent,
      TextView tvCurResult, TextView tvLookImg, TextView tvNum, TextView tvQuestionTitle,
      TextView tvSureResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llAnalysisLook = llAnalysisLook;
    this.llAnalysisResult = llAnalysisResult;
    this.llAnswer = llAnswer;
    this.llOptions = llOptions;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvCurResult = tvCurResult;
    this.tvLookImg = tvLookImg;
    this.tvNum = tvNum;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSureResult = tvSureResult;
  }

  /**
   * Implementations must set the dirty bit and request a rebind; assigning mPos directly would
   * leave tvNum unchanged.
   */
  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  /**
   * Besides storing the value, the implementation registers the question as observed field 0 so
   * its change notices trigger rebinding.
   */
  public abstract void setVoteQuestion(@Nullable Question voteQuestion);

  @Nullable
  public Question getVoteQuestion() {
    return mVoteQuestion;
  }

  public static AdapterEducationExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEducationExamBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterEducationExamBinding)bind(component, view, R.layout.adapter_education_exam);
  }

  @Deprecated
  @NonNull
  public static AdapterEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_education_exam, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller adds the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_education_exam, null, false, component);
  }

  @NonNull
  public static AdapterEducationExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
