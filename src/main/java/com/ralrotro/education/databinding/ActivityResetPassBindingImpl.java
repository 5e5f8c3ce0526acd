/*
 * Connects the reset-password screen's views to the generated base class and passes binding work
 * on to the two included layouts. The static tables tell mapBindings where each view goes in an
 * 11-slot array. The private constructor reads that array, registers the includes as contained
 * bindings and calls invalidateAll. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to inTitle and inRule. mDirtyFlags, read and
 * written under synchronized(this), records whether this binding itself still needs a pass.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

/**
 * Binds no data of its own: it only keeps the included layouts in step.
 */
public class ActivityResetPassBindingImpl extends ActivityResetPassBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root LinearLayout, the two includes take slots 1 and 2, and the eight views
    // with ids take slots 3 to 10, which gives the size of 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar", "layout_agreement"},
        new int[] {1, 2},
        new int[] {R.layout.layout_titlebar, R.layout.layout_agreement});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_top, 3);
    sViewsWithIds.put(R.id.et_phone, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.tv_get_code, 6);
    sViewsWithIds.put(R.id.et_pass, 7);
    sViewsWithIds.put(R.id.iv_eye, 8);
    sViewsWithIds.put(R.id.et_pass_again, 9);
    sViewsWithIds.put(R.id.tv_go_register, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityResetPassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and puts each view or include binding into the slot that
    // sIncludes or sViewsWithIds gives it, in an array of 11 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityResetPassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order: etCode is slot
    // 5 and etPhone is slot 4. The 2 is one observable slot per include, matching the two cases in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (EditText) bindings[5]
        , (EditText) bindings[7]
        , (EditText) bindings[9]
        , (EditText) bindings[4]
        , (LayoutAgreementBinding) bindings[2]
        , (LayoutTitlebarBinding) bindings[1]
        , (ImageView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        );
    // Marking the includes as contained makes their rebind requests run as part of this binding's
    // pass instead of being scheduled on their own.
    setContainedBinding(this.inTitle);
    setContainedBinding(this.inRule);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag frees the tag that data binding used to find the root view.
    this.mboundView0.setTag(null);
    // Storing this binding on the root lets it be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any earlier flags, and 0x4 on its own is enough for
        // hasPendingBindings to report that work is due.
        mDirtyFlags = 0x4L;
    }
    // The includes are invalidated before the single requestRebind, so one scheduled pass covers
    // all three bindings.
    inTitle.invalidateAll();
    inRule.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending here, so flushing this binding also flushes
    // the includes.
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    if (inRule.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is accepted and ignored, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.inTitle.setLifecycleOwner(lifecycleOwner);
    this.inRule.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is inTitle and 1 is inRule. Any other id is not tracked and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
      case 1 :
        return onChangeInRule((LayoutAgreementBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    // Only a change to the whole included binding counts. A single-property id returns false and
    // sets no flag.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInRule(LayoutAgreementBinding InRule, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared before the includes run, so a change that arrives during their pass
      // sets a new bit and leads to another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(inTitle);
    executeBindingsOn(inRule);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): inRule
      flag 2 (0x4L): null
    flag mapping end*/
}
