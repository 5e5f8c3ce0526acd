/*
 * Abstract binding for activity_education_exam. It exposes the title bar, the back, next and
 * discount TextViews, a ViewPager2 and one bindable EducationExamViewModel. The static factories
 * fetch the default component and delegate to ViewDataBinding's bind or inflateInternal with the
 * layout id. getViewModel just returns the stored field. setViewModel is left to the subclass,
 * which stores the model and schedules a rebind that reads it.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrotro.education.R;
import com.ralrotro.education.ui.video.viewmodel.EducationExamViewModel;

public abstract class ActivityEducationExamBinding extends ViewDataBinding {
  /**
   * The subclass sets its text and visibility from the view model. Code that writes to it directly
   * can be overwritten on the next rebind.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2                         viewPager;

  /**
   * Only the subclass's setViewModel writes this field; it may be null, and executeBindings then
   * treats every LiveData value as absent.
   */
  @Bindable
  public EducationExamViewModel mViewModel;

  /**
   * Argument order must match the subclass call: title bar, back, discount, next, then the pager.
   */
  public ActivityEducationExamBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, LayoutTitlebarBinding inTitle, TextView tvBack,
                                         TextView tvDiscount, TextView tvNext, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.tvBack = tvBack;
    this.tvDiscount = tvDiscount;
    this.tvNext   = tvNext;

    this.viewPager=viewPager;
  }

  /**
   * Expects the root of an inflated activity_education_exam layout and uses the default component.
   */
  public static ActivityEducationExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEducationExamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the binding class the mapper returns for this layout id.
    return (ActivityEducationExamBinding)bind(component, view, R.layout.activity_education_exam);
  }

  @Deprecated
  @NonNull
  public static ActivityEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.activity_education_exam, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEducationExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEducationExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached tree.
    return inflateInternal(inflater, R.layout.activity_education_exam, null, false, component);
  }

  @Nullable
  public EducationExamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model, mark the viewModel dirty bit and request a rebind,
   * because that is the only path by which the views pick up a new model.
   */
  public abstract void setViewModel(@Nullable EducationExamViewModel viewModel);

  /**
   * Included title bar binding; the subclass registers it as a contained binding and as observable
   * slot 0.
   */
  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final TextView tvBack;
}
