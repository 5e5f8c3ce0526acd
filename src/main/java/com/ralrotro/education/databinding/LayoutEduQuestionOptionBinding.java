/*
 * Declares the binding for layout_edu_question_option: a CheckBox and the root LinearLayout as
 * final view fields, plus one bindable Option kept in mOption. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through the base bind, all with
 * R.layout.layout_edu_question_option. The concrete subclass implements setOption, so the option's
 * text and checked state reach the CheckBox.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.Option;

public abstract class LayoutEduQuestionOptionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Written through setOption in the subclass. Assigning it directly would skip observing the
   * option and the rebind that updates the CheckBox.
   */
  @Bindable
  public Option mOption;

  /**
   * Both views arrive already looked up by the subclass and stay fixed for the life of the
   * binding.
   */
  public LayoutEduQuestionOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, LinearLayout llCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.llCheck = llCheck;
  }

  /**
   * Implementations keep mOption current, because getOption reads that field.
   */
  public abstract void setOption(@Nullable Option option);

  @Nullable
  public Option getOption() {
    return mOption;
  }

  @NonNull
  public static LayoutEduQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEduQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEduQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEduQuestionOptionBinding>inflateInternal(inflater, R.layout.layout_edu_question_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEduQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root view unattached.
    return ViewDataBinding.<LayoutEduQuestionOptionBinding>inflateInternal(inflater, R.layout.layout_edu_question_option, null, false, component);
  }

  public static LayoutEduQuestionOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEduQuestionOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.layout_edu_question_option, and the result
    // is cast to this type.
    return (LayoutEduQuestionOptionBinding)bind(component, view, R.layout.layout_edu_question_option);
  }
}
