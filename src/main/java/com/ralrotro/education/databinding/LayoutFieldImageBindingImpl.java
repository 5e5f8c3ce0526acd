/*
 * Fills the image-field layout from a MeetingInfoField: the root from its userHide flag, the title
 * and description texts, and an "n/2" count of its image paths. setFieldInfo and property-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views whose inputs changed. Bit
 * 0x1 stands for a new or fully changed field, 0x2 for userHide alone, and 0x4 for the first pass
 * after construction.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

import java.util.List;

import app.binding.ViewBindingAdapters;

public class LayoutFieldImageBindingImpl extends LayoutFieldImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. The numbers are their
        // slots in the array that mapBindings returns and the private constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_image, 4);
        sViewsWithIds.put(R.id.ivAddImage, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutFieldImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the text views found through binding tags, and 4
        // and 5 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFieldImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; fieldInfo is watched as local field 0.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // These tags carried the markers mapBindings used to find the views; clearing them leaves
        // the tags free once mapping is done.
        this.rootLayout.setTag(null);
        this.tvDes.setTag(null);
        this.tvNum.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single initial-binding bit.
        // The first executeBindings pass therefore writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-binding bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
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
        // Moves the change listener from the previous field object to the new one under local id
        // 0, so later property changes arrive in onFieldChange. With null, the old listener is
        // simply dropped.
        updateRegistration(0, FieldInfo);
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        // The rebind is scheduled rather than run now, so several setter calls before the next
        // frame collapse into one executeBindings pass.
        super.requestRebind();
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
        // BR._all means every property may have changed, so it is handled like replacing the
        // field. userHide gets its own bit, and any other property id returns false and causes no
        // rebind.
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
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fieldInfoDetailDesc = null;
        boolean fieldInfoInputFlag = false;
        MeetingInfoField fieldInfo = mFieldInfo;
        boolean fieldInfoUserHide = false;
        java.lang.String fieldInfoFieldTitle = null;
        java.lang.String fieldInfoImagePathListSizeTvNumAndroidStringSlash2 = null;
        List fieldInfoImagePathList = null;

        // 0x7 covers all three bits, so visibility is reapplied on every change. The 0x5 blocks
        // skip the text work when only userHide changed; for example, flags 0x2 give 0x2 & 0x5 ==
        // 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fieldInfo != null) {
                    // read fieldInfo.userHide
                    fieldInfoUserHide = fieldInfo.getUserHide();
                }


                // read !fieldInfo.userHide
                fieldInfoUserHide = !fieldInfoUserHide;
        }
        // Runs for a new field or the first pass; a null field leaves all texts null and inputFlag
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (fieldInfo != null) {
                    // read fieldInfo.inputFlag
                    fieldInfoInputFlag = fieldInfo.getInputFlag();
                    // read fieldInfo.detailDesc
                    fieldInfoDetailDesc = fieldInfo.getDetailDesc();
                    // read fieldInfo.fieldTitle
                    fieldInfoFieldTitle = fieldInfo.getFieldTitle();
                    // read fieldInfo.imagePathList
                    fieldInfoImagePathList = fieldInfo.getImagePathList();
                }


                // read fieldInfo.imagePathList.size()
                fieldInfoImagePathListSizeTvNumAndroidStringSlash2 = (fieldInfoImagePathList != null ? fieldInfoImagePathList.size() : 0) + "/2";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // applyVisibility receives !userHide, which is true when no field is bound.
            ViewBindingAdapters.applyVisibility(this.rootLayout, fieldInfoUserHide);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDes, fieldInfoDetailDesc);
            TextViewBindingAdapter.setText(this.tvNum, fieldInfoImagePathListSizeTvNumAndroidStringSlash2);
            // setRedStarText gets the title together with inputFlag rather than a finished string.
            ViewBindingAdapters.setRedStarText(this.tvTitle, fieldInfoFieldTitle, fieldInfoInputFlag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldInfo
        flag 1 (0x2L): fieldInfo.userHide
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
