/*
 * Wires the feedback layout's views into the binding fields and passes lifecycle and rebind work
 * on to the included title bar. Apart from the title bar the screen has no expressions, so a
 * binding pass only clears the dirty mask and runs the child's pending bindings.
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

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root 0, the title bar include 1, and the five plain views 2 to 6, found by id
    // through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_titlebar"},
        new int[] {1},
        new int[] {R.layout.layout_titlebar});
    // Each resource id maps to the slot its view fills, so mapBindings can place these views by
    // id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.ll_photo, 3);
    sViewsWithIds.put(R.id.iv_add, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.tv_submit, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the title bar binding, which onFieldChange reports as id 0.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (EditText) bindings[5]
        , (LayoutTitlebarBinding) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[6]
        );
    setContainedBinding(this.inTitle);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. With no expressions of its own, it only marks this binding
        // as pending.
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
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist for this layout: nothing is stored, and true is returned for any id.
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
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitlebarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitlebarBinding InTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Records that the title bar reported a whole change; executeBindings still only clears
        // the mask and forwards.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the mask without reading it is enough, since no view here depends on any bit.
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
