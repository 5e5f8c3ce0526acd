/*
 * Maps an item row's two TextViews and keeps them in step with one observable MeetingInfoField.
 * setInfoField registers the object in observable slot 0, stores it, sets dirty bit 0x1 and asks
 * for a rebind. Later property changes come back through onFieldChange. executeBindings takes and
 * clears the flags under the lock, then reads the title and content from the field once and writes
 * both views.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.entity.MeetingInfoField;

/**
 * Shows one text field of the sign-up form: tvTitle gets fieldTitle and tvContent gets content,
 * which follows text, departmentInputValue and showDepartmentInput, so a change to any of those
 * rebinds it.
 */
public class AdapterJoinMeetingTextBindingImpl extends AdapterJoinMeetingTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes and no extra ids. The three slots are the root and the two TextViews,
    // which mapBindings finds by their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterJoinMeetingTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterJoinMeetingTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // tvContent is slot 2 and tvTitle is slot 1. The 1 is the single observable slot, used by
    // infoField.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags frees the tags data binding used to find these views.
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.infoField is accepted. Any other id returns false and leaves the binding untouched.
    if (BR.infoField == variableId) {
        setInfoField((MeetingInfoField) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfoField(@Nullable MeetingInfoField InfoField) {
    // Registering first moves the listener from the old object to the new one, so changes to a
    // replaced field no longer reach this binding. A null argument only drops the old listener.
    updateRegistration(0, InfoField);
    this.mInfoField = InfoField;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding are told that its infoField changed. The rebind below then
    // refreshes the views.
    notifyPropertyChanged(BR.infoField);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInfoField((MeetingInfoField) object, fieldId);
    }
    return false;
  }
  /**
   * Any property id not listed returns false and sets no bit, so it causes no pass.
   */
  private boolean onChangeInfoField(MeetingInfoField InfoField, int fieldId) {
    if (fieldId == BR._all || fieldId == BR.text || fieldId == BR.departmentInputValue
        || fieldId == BR.showDepartmentInput) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a change that lands during the pass sets a
      // new bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeetingInfoField infoField = mInfoField;
    String infoFieldFieldTitle = null;
    String infoFieldContent = null;

    // Both bits lead here: 0x1 after setInfoField or a property change, 0x2 after invalidateAll.
    // For example, dirtyFlags 0x2 gives 0x2 & 0x3 = 2, which is non-zero, so the views are
    // refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      // With no field set, both strings stay null, and the views are then given null text.
      if (infoField != null) {
        // read infoField.fieldTitle
        infoFieldFieldTitle = infoField.getFieldTitle();
        // read infoField.content
        infoFieldContent = infoField.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText skips the update when the new text equals the view's
      // current text.
      TextViewBindingAdapter.setText(this.tvContent, infoFieldContent);
      TextViewBindingAdapter.setText(this.tvTitle, infoFieldFieldTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): infoField
      flag 1 (0x2L): null
    flag mapping end*/
}
