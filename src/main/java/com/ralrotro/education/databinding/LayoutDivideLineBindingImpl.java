/*
 * Drives the root view's visibility from a MeetingInfoField by passing the negation of
 * fieldInfo.userHide to ViewBindingAdapters.applyVisibility. setFieldInfo stores the object,
 * observes it in slot 0 and raises bit 0. Later property events reach onFieldChange, which raises
 * bit 0 for a whole-object change or bit 1 for userHide. executeBindings takes and clears the
 * flags under the lock, then recomputes the value whenever any of the three bits is set. A null
 * fieldInfo reads as userHide false, so true is passed.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.BR;
import com.ralrotro.education.entity.MeetingInfoField;

import app.binding.ViewBindingAdapters;

public class LayoutDivideLineBindingImpl extends LayoutDivideLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-mapped views, so mapBindings finds only the root, in slot 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView0;

    public LayoutDivideLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutDivideLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for fieldInfo.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests the 0x7 mask, so this bit
                // leads to the same visibility refresh as a fieldInfo change.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than fieldInfo, so the caller can tell the variable was
        // not accepted.
        boolean variableSet = true;
        // 7: fieldInfo variable id
        if (BR.fieldInfo == variableId) {
            setFieldInfo((MeetingInfoField) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFieldInfo(@Nullable MeetingInfoField fieldInfo) {
        // Moves the slot-0 observer from the previous object to the new one, or drops it when
        // null, so events from an old fieldInfo no longer mark this binding dirty.
        updateRegistration(0, fieldInfo);
        this.mFieldInfo = fieldInfo;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that fieldInfo changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(BR.fieldInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it matches updateRegistration(0, ...) in
                // setFieldInfo.
                return onChangeFieldInfo((MeetingInfoField) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-object change or a userHide change, and true tells the
     * framework to schedule a rebind. Other property ids return false, because the layout reads no
     * other property.
     */
    private boolean onChangeFieldInfo(MeetingInfoField fieldInfo, int fieldId) {
        // 0: any property, 18: userHide
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userHide) {
            synchronized(this) {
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
            // Copies and clears the flags in one locked step, so a change that arrives during the
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingInfoField fieldInfo = mFieldInfo;
        boolean fieldInfoUserHide = false;
        boolean fieldInfoShown = false;

        // Bits 0, 1 and 2 all lead to the same work. For example, a userHide event gives flags
        // 0x2, and 0x2 & 0x7 is nonzero, so userHide is read again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (fieldInfo != null) {
                    // read fieldInfo.userHide
                    fieldInfoUserHide = fieldInfo.getUserHide();
                }

                // read !fieldInfo.userHide
                fieldInfoShown = !fieldInfoUserHide;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass that has any bit set, even when the computed value has not
            // changed.
            ViewBindingAdapters.applyVisibility(this.mboundView0, fieldInfoShown);
        }
    }
    // dirty flag: bit 0 fieldInfo, bit 1 fieldInfo.userHide, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
