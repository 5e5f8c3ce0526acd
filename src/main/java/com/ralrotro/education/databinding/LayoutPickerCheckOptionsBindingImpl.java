/*
 * Binds the picker options layout, which has a RecyclerView and three TextViews under a root
 * LinearLayout. The constructor maps the inflated view tree into a five-slot array, passes the
 * slots to the parent binding and schedules a first rebind. A MeetingInfoField can be stored as
 * the fieldInfo variable, but no view reads it, so executeBindings only clears the dirty flags.
 * Each method that reads or writes mDirtyFlags does so inside synchronized(this).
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

public class LayoutPickerCheckOptionsBindingImpl extends LayoutPickerCheckOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child view id to its slot in the bindings array that mapBindings fills; slot 0
        // is left for the untagged root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cus_cancel, 1);
        sViewsWithIds.put(R.id.tv_cus_sure, 2);
        sViewsWithIds.put(R.id.tv_cus_title, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutPickerCheckOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root in slot 0 plus the four id'd views in slots 1 to 4, so it
        // must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPickerCheckOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, which matches the single case 0 handled in
        // onFieldChange; the casts pick slots by the parent's parameter order, not by slot number.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that the layout placed on the root, and setRootTag then records this
        // binding on the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit for a full refresh, so a pending rebind exists right after
                // construction.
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
        // Returns false for any id other than BR.fieldInfo so the caller can tell that this layout
        // does not declare that variable.
        boolean variableSet = true;
        // variable id of fieldInfo
        if (BR.fieldInfo == variableId) {
            setFieldInfo((MeetingInfoField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldInfo(@Nullable MeetingInfoField FieldInfo) {
        // Stores the value without setting a dirty bit or requesting a rebind, which matches
        // executeBindings applying nothing from it.
        this.mFieldInfo = FieldInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldInfo((MeetingInfoField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldInfo(MeetingInfoField FieldInfo, int fieldId) {
        // 0 is the id for a change of the whole object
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
            // Clears every pending bit without touching a view, because the layout has no binding
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
