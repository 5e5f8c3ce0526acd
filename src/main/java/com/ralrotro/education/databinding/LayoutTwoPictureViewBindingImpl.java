/*
 * Concrete binding for the two-picture row that turns a MeetingInfoField into view state.
 * setFieldInfo, or a property change on the observed field, sets bits in mDirtyFlags and schedules
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 0x1 marks a new field object, 0x2 a userHide change and 0x4 a
 * full invalidation. The root's visibility follows userHide, while the description and title
 * follow the other properties.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

import app.binding.ViewBindingAdapters;

public class LayoutTwoPictureViewBindingImpl extends LayoutTwoPictureViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are found by id. Slots 0 to 2 (root, title and description) have no entry
        // here and are located by mapBindings another way, which is why their tags are cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_image, 3);
        sViewsWithIds.put(R.id.ll_pic_left, 4);
        sViewsWithIds.put(R.id.iv_pic_certified, 5);
        sViewsWithIds.put(R.id.iv_close_certified, 6);
        sViewsWithIds.put(R.id.ll_pic_right, 7);
        sViewsWithIds.put(R.id.iv_pic_id, 8);
        sViewsWithIds.put(R.id.iv_close_id, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTwoPictureViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTwoPictureViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds the observed fieldInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPicDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the first executeBindings finds all references
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet it passes both the 0x7 and 0x5 masks in
                // executeBindings, so every view is refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: fieldInfo variable id
        if (BR.fieldInfo == variableId) {
            setFieldInfo((com.ralrotro.education.entity.MeetingInfoField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldInfo(@Nullable com.ralrotro.education.entity.MeetingInfoField FieldInfo) {
        // Moves the property listener to the new field, so its later property changes reach
        // onFieldChange as slot 0.
        updateRegistration(0, FieldInfo);
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, matching the count passed to the super
                // constructor.
                return onChangeFieldInfo((com.ralrotro.education.entity.MeetingInfoField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldInfo(com.ralrotro.education.entity.MeetingInfoField FieldInfo, int fieldId) {
        // 0: all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 18: the property behind the 0x2L dirty flag
        else if (fieldId == BR.userHide) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // The row uses no other property of the field, so false tells the caller that no flag was
        // set and no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // view updates sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rootVisible = false;
        boolean fieldInfoInputFlag = false;
        boolean tvPicDescVisible = false;
        java.lang.String fieldInfoDetailDesc = null;
        java.lang.String fieldInfoFieldTitle = null;
        boolean fieldInfoUserHide = false;
        com.ralrotro.education.entity.MeetingInfoField fieldInfo = mFieldInfo;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after only a userHide notification the flags are 0x2, which passes 0x7 but
            // not 0x5. Only the root's visibility is recomputed, and the text views keep their
            // last values.
            if ((dirtyFlags & 0x5L) != 0) {
                if (fieldInfo != null) {
                    // read fieldInfo.inputFlag
                    fieldInfoInputFlag = fieldInfo.getInputFlag();
                    // read fieldInfo.detailDesc
                    fieldInfoDetailDesc = fieldInfo.getDetailDesc();
                    // read fieldInfo.fieldTitle
                    fieldInfoFieldTitle = fieldInfo.getFieldTitle();
                }

                // read !TextUtils.isEmpty(fieldInfo.detailDesc)
                tvPicDescVisible = !android.text.TextUtils.isEmpty(fieldInfoDetailDesc);
            }

                // userHide is read for any dirty bit, since the root's visibility is reapplied
                // under the 0x7 mask. With a null field, rootVisible ends true and the row shows,
                // while the description stays hidden because TextUtils.isEmpty treats null as
                // empty.
                if (fieldInfo != null) {
                    // read fieldInfo.userHide
                    fieldInfoUserHide = fieldInfo.getUserHide();
                }

                // read !fieldInfo.userHide
                rootVisible = !fieldInfoUserHide;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.applyVisibility(this.mboundView0, rootVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.applyVisibility(this.tvPicDesc, tvPicDescVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPicDesc, fieldInfoDetailDesc);
            ViewBindingAdapters.setRedStarText(this.tvTitle, fieldInfoFieldTitle, fieldInfoInputFlag);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldInfo
        flag 1 (0x2L): fieldInfo property 18
        flag 2 (0x4L): null
    flag mapping end*/
}
