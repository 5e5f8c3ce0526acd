/*
 * Keeps the result icon, note text, tvResult visibility and score text in step with the ResultInfo
 * held in the view model's LiveData. setViewModel, LiveData callbacks and invalidateAll set bits
 * in a 64-bit dirty mask under the object lock. requestRebind then lets the runtime call
 * executeBindings, which takes and clears the mask, reads the model and writes the views. The
 * included title bar is a child binding: invalidation, lifecycle owner and binding passes are all
 * forwarded to it.
 */
package com.ralrotro.education.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.ResultInfo;
import com.ralrotro.education.ui.video.viewmodel.EducationResultViewModel;

public class ActivityEducationResultBindingImpl extends ActivityEducationResultBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: root 0, the four bound views 1 to 4, and the title bar include at 5, attached
    // under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar"},
        new int[] {5},
        new int[] {R.layout.layout_titlebar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityEducationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityEducationResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are watched: 0 for the resultInfo LiveData and 1 for the title bar binding,
    // matching onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (LayoutTitlebarBinding) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.icResult.setTag(null);
    setContainedBinding(this.inTitle);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvNote.setTag(null);
    this.tvResult.setTag(null);
    this.tvScore.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills the views even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. It lies inside the 0xd mask tested in executeBindings, so
        // all four views are rewritten.
        mDirtyFlags = 0x8L;
    }
    inTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((EducationResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EducationResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 also lies inside 0xd, so setting a new view model, null included, rewrites every view
      // on the next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.inTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelResultInfo((LiveData<ResultInfo>) object, fieldId);
      case 1 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelResultInfo(LiveData<ResultInfo> ViewModelResultInfo, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Only a whole-value change (BR._all) counts; any other field id is ignored and returns
        // false.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 lies outside 0xd, so a title bar change never rewrites this screen's own views; the
        // pass only forwards to the child.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and then zeroed under the lock. Bits set while the views are being
      // written therefore start a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelResultTextRetestViewVisibleViewGone = 0;
    EducationResultViewModel viewModel = mViewModel;
    String viewModelResultTextGetNote = null;
    Drawable viewModelResultTextGetResultDrawable = null;
    SpannableStringBuilder viewModelResultTextGetResultText = null;

    // 0xd combines 0x1 (LiveData value), 0x4 (view model) and 0x8 (full refresh). Example: after
    // setViewModel the mask is 0x4, and 0x4 & 0xd = 0x4, so the model is read.
    if ((dirtyFlags & 0xdL) != 0) {
        LiveData<ResultInfo> viewModelResultInfo = null;
        ResultInfo viewModelResultText = null;
        boolean viewModelResultTextRetest = false;
        if (viewModel != null) {
          // read viewModel.resultInfo
          viewModelResultInfo = viewModel.getResultInfo();
        }
        // Called even when the LiveData is null, so an observer left on a previous model's
        // LiveData is dropped and the new one, if any, is observed.
        updateLiveDataRegistration(0, viewModelResultInfo);
        if (viewModelResultInfo != null) {
          // read viewModel.resultInfo.getValue()
          viewModelResultText = viewModelResultInfo.getValue();
        }

        // With no model, no LiveData or no value yet, every output stays null and retest stays
        // false.
        if (viewModelResultText != null) {
          // read viewModel.resultInfo.resultText
          viewModelResultTextGetResultText = viewModelResultText.getResultText();
          // read viewModel.resultInfo.note
          viewModelResultTextGetNote = viewModelResultText.getNote();
          // read viewModel.resultInfo.resultDrawable
          viewModelResultTextGetResultDrawable = viewModelResultText.getResultDrawable();
          // read viewModel.resultInfo.retest
          viewModelResultTextRetest = viewModelResultText.getRetest();
        }
        if ((dirtyFlags & 0xdL) != 0) {
          dirtyFlags |= viewModelResultTextRetest ? 0x20L : 0x10L;
        }

        // read viewModel.resultInfo.retest ? View.VISIBLE : View.GONE
        viewModelResultTextRetestViewVisibleViewGone = ((viewModelResultTextRetest) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Null values are passed through, so the icon and texts are cleared when there is no
      // ResultInfo.
      ImageViewBindingAdapter.setImageDrawable(this.icResult, viewModelResultTextGetResultDrawable);
      TextViewBindingAdapter.setText(this.tvNote, viewModelResultTextGetNote);
      this.tvResult.setVisibility(viewModelResultTextRetestViewVisibleViewGone);
      TextViewBindingAdapter.setText(this.tvScore, viewModelResultTextGetResultText);
    }
    // The title bar runs its own pending bindings on every pass, whatever bits were set here.
    executeBindingsOn(inTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.resultInfo
      flag 1 (0x2L): inTitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.resultInfo.retest ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.resultInfo.retest ? View.VISIBLE : View.GONE
    flag mapping end*/
}
