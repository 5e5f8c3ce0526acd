/*
 * Declares the binding for layout_edu_question_input: one EditText, etAnswer, and one bindable
 * Question kept in mQuestion. The inflate overloads go through ViewDataBinding.inflateInternal and
 * the bind overloads through the base bind, all with R.layout.layout_edu_question_input. The
 * concrete subclass implements setQuestion and carries the answer text both ways between the
 * question and the EditText.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.entity.Question;

public abstract class LayoutEduQuestionInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAnswer;

  /**
   * Written through setQuestion in the subclass. Assigning it directly would skip observing the
   * question and the rebind that fills etAnswer.
   */
  @Bindable
  public Question mQuestion;

  /**
   * etAnswer arrives already looked up by the subclass and stays fixed for the life of the
   * binding.
   */
  public LayoutEduQuestionInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnswer = etAnswer;
  }

  /**
   * Implementations keep mQuestion current, because getQuestion and the text write-back both read
   * it.
   */
  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static LayoutEduQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEduQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEduQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEduQuestionInputBinding>inflateInternal(inflater, R.layout.layout_edu_question_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEduQuestionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the EditText root unattached.
    return ViewDataBinding.<LayoutEduQuestionInputBinding>inflateInternal(inflater, R.layout.layout_edu_question_input, null, false, component);
  }

  public static LayoutEduQuestionInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEduQuestionInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.layout_edu_question_input, and the result is
    // cast to this type.
    return (LayoutEduQuestionInputBinding)bind(component, view, R.layout.layout_edu_question_input);
  }
}
