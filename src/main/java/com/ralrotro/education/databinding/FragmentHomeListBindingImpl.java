/*
 * Connects fragment_home_list to its binding. The static tables tell mapBindings where to put each
 * view, and the constructor casts those slots into fields. A dirty-flag bit field drives
 * rebinding. The only tracked field is the include inList, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

/**
 * Binds no data of its own: it only keeps the included layouts in step.
 */
public class FragmentHomeListBindingImpl extends FragmentHomeListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are three slots. View 0 (mboundView0) contains the layout_refresh_list include, which
    // mapBindings stores in slot 1, and rv_label goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_refresh_list"},
        new int[] {1},
        new int[] {R.layout.layout_refresh_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_label, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentHomeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed field, id 0, which onFieldChange maps to inList.
    super(bindingComponent, root, 1
        , (LayoutRefreshListBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Links inList to this binding, so its rebinds run inside this binding's pass, where
    // executeBindings runs it.
    setContainedBinding(this.inList);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapping matched. setRootTag then attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2) alone, dropping any flag 0. It then marks the include dirty and
        // schedules a pass.
        mDirtyFlags = 0x2L;
    }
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
    this.inList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInList((LayoutRefreshListBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId BR._all sets flag 0 (0x1) and counts as a change. Any other id returns false.
   */
  private boolean onChangeInList(LayoutRefreshListBinding InList, int fieldId) {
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
      // Flags are cleared before the include runs, so a change that arrives during the pass sets
      // flags for the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(inList);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inList
      flag 1 (0x2L): null
    flag mapping end*/
}
