/*
 * Exposes the views of the education result screen as typed fields and ties that screen to an
 * EducationResultViewModel. Callers get an instance in one of two ways: an inflate overload
 * creates the layout from scratch, and bind wraps a view tree already inflated from that layout.
 * Both routes go through the data binding runtime, which picks the concrete subclass. The caller
 * then sets the view model, and the subclass pushes its values into these views.
 */
package com.ralrotro.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;
import com.ralrotro.education.ui.video.viewmodel.EducationResultViewModel;

public abstract class ActivityEducationResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icResult;

  @NonNull
  public final LayoutTitlebarBinding inTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  /**
   * Null until setViewModel is called; the subclass writes it there and reads it on each binding
   * pass.
   */
  @Bindable
  public EducationResultViewModel mViewModel;

  public ActivityEducationResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icResult, LayoutTitlebarBinding inTitle, TextView tvNote, TextView tvResult,
      TextView tvScore) {
    // The local field count tells the runtime how many observable sources, such as LiveData or
    // nested bindings, the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.icResult = icResult;
    this.inTitle = inTitle;
    this.tvNote = tvNote;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
  }

  public abstract void setViewModel(@Nullable EducationResultViewModel viewModel);

  @Nullable
  public EducationResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEducationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEducationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEducationResultBinding>inflateInternal(inflater, R.layout.activity_education_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEducationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEducationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEducationResultBinding>inflateInternal(inflater, R.layout.activity_education_result, null, false, component);
  }

  public static ActivityEducationResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEducationResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_education_result. The runtime looks up the binding for
    // that layout, and the cast relies on it being this type.
    return (ActivityEducationResultBinding)bind(component, view, R.layout.activity_education_result);
  }
}
