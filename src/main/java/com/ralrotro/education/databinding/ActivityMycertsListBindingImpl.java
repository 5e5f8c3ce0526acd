/*
 * Manages two child bindings for the certificates list screen, the title bar and the refresh list.
 * Invalidation, pending checks and the lifecycle owner are passed down to both. A whole-object
 * change of either include raises a bit of its own, and each rebind pass clears the bits and
 * rebinds both children.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
public class ActivityMycertsListBindingImpl extends ActivityMycertsListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Both includes sit in the root view in slot 0 and take slots 1 and 2 of a 3-slot array.
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar", "layout_refresh_list"},
        new int[] {1, 2},
        new int[] {R.layout.layout_titlebar, R.layout.layout_refresh_list});
    // No view is held by id alone, so mapBindings gets no id table.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMycertsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMycertsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 watched local fields: 0 is the title bar and 1 is the refresh list, matching
    // onFieldChange.
    super(bindingComponent, root, 2
        , (LayoutRefreshListBinding) bindings[2]
        , (LayoutTitlebarBinding) bindings[1]
        );
    setContainedBinding(this.inTitle);
    setContainedBinding(this.inList);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 only marks a full refresh. This layout has no data of its own to rewrite, so the bit
        // just keeps hasPendingBindings true until the next pass.
        mDirtyFlags = 0x4L;
    }
    inTitle.invalidateAll();
    inList.invalidateAll();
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
    if (inList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No id is matched or stored; the method reports true for each.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.inTitle.setLifecycleOwner(lifecycleOwner);
    this.inList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
      case 1 :
        // Local field 1 routes to the refresh list. Ids other than 0 and 1 return false.
        return onChangeInList((LayoutRefreshListBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInList(LayoutRefreshListBinding InList, int fieldId) {
    // Bit 0x2 records a whole-object change of the list include. Like 0x1, it leads to no view
    // write here.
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
      // The bits are cleared without being read, since no view of this layout depends on them.
      mDirtyFlags = 0;
    }
    // The title bar is rebound first, then the list, on every pass.
    executeBindingsOn(inTitle);
    executeBindingsOn(inList);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): inList
      flag 2 (0x4L): null
    flag mapping end*/
}
