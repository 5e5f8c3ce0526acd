/*
 * Builds the hospital search screen's binding from an inflated view tree and passes all binding
 * work to the included title bar. mapBindings fills an 8-slot array from sIncludes and
 * sViewsWithIds. The constructor casts the slots into the base class fields, links inTitle as a
 * contained binding and queues a first pass through invalidateAll. mDirtyFlags, read and written
 * under synchronized(this), holds this binding's own pending state. Each pass clears it and runs
 * inTitle's bindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

/**
 * Binds no data of its own: it only keeps the included layouts in step.
 */
public class ActivitySearchHospitalBindingImpl extends ActivitySearchHospitalBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the title bar include, and slots 2 to 7 the six views with ids,
    // which gives 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar"},
        new int[] {1},
        new int[] {R.layout.layout_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.iv_search_clear, 3);
    sViewsWithIds.put(R.id.rv_search, 4);
    sViewsWithIds.put(R.id.ll_empty, 5);
    sViewsWithIds.put(R.id.tv_tip, 6);
    sViewsWithIds.put(R.id.tv_search, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySearchHospitalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySearchHospitalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: tvSearch is slot 7 and
    // tvTip is slot 6. The 1 is the single observable slot, used by inTitle.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (LayoutTitlebarBinding) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    // Linking the include makes its rebind requests go through this binding.
    setContainedBinding(this.inTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This comes last so the first pass is queued only after every field has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 has no variable behind it. It only marks a full pass as due.
        mDirtyFlags = 0x2L;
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
    // Pending work in the title bar counts as pending here, so flushing this binding also flushes
    // it.
    if (inTitle.hasPendingBindings()) {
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
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the title bar, is observed. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    // A single-property change of the title bar returns false and leaves the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the include runs, so a change during its pass sets a new bit and gets
      // another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(inTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
