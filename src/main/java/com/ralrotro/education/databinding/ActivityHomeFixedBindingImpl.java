/*
 * Joins the home fixed layout to its two child bindings, the title bar and the refresh list, and
 * makes this binding their parent. It has no expressions of its own. Invalidation, the lifecycle
 * owner and each binding pass are forwarded to both children, and the dirty mask here only tracks
 * whether a pass is pending.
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

public class ActivityHomeFixedBindingImpl extends ActivityHomeFixedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: root 0, the title bar include 1 and the refresh list include 2, both attached
    // under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar", "layout_refresh_list"},
        new int[] {1, 2},
        new int[] {R.layout.layout_titlebar,
            R.layout.layout_refresh_list});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityHomeFixedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHomeFixedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, matching onFieldChange: 0 for the title bar and 1 for the list.
    super(bindingComponent, root, 2
        , (LayoutRefreshListBinding) bindings[2]
        , (LayoutTitlebarBinding) bindings[1]
        );
    // Registering the children as contained lets their rebind requests run through this parent.
    setContainedBinding(this.inList);
    setContainedBinding(this.inTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Both children are invalidated too, so the next pass rebinds
        // all three bindings.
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
    // Pending work in either child counts, so this returns true if any of the three bindings has
    // work left.
    if (inList.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.inTitle.setLifecycleOwner(lifecycleOwner);
    // Both children need the owner so that any LiveData inside them is observed under the same
    // lifecycle.
    this.inList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
      case 1 :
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
      mDirtyFlags = 0;
    }
    // Title bar first, then list; both are handed a pass whatever bits were set here.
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
