/*
 * Binds a MeetingInfoField to the extended picture row. The field's title fills tvTitle, and
 * whether its image path list is empty decides which of llMeetSureMore and a second TextView is
 * visible. setInfoField and change notices from the field set dirty bit 0, and invalidateAll sets
 * bit 1. Either bit makes the next executeBindings read the field and update the three views. The
 * flag word is guarded by synchronizing on the binding.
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

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

public class AdapterJoinMeetingPicMoreBindingImpl extends AdapterJoinMeetingPicMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views that carry no expressions are found by id into slots 4 to 7. Slots 1 to 3
        // (the title, llMeetSureMore and the other TextView) come from layout tags.
        sViewsWithIds.put(R.id.ll_pic_left, 4);
        sViewsWithIds.put(R.id.iv_pic_certified, 5);
        sViewsWithIds.put(R.id.ll_pic_right, 6);
        sViewsWithIds.put(R.id.iv_pic_id, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public AdapterJoinMeetingPicMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three tagged views and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterJoinMeetingPicMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with fields: 5 is ivPicCertified, 7 is ivPicId, 2 is
        // llMeetSureMore, 4 and 6 are llPicLeft and llPicRight, and 1 is tvTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.llMeetSureMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the 0x3 mask in executeBindings handles like a changed
                // info field.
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
        // Returns false for any id other than infoField, so callers can tell that the variable was
        // not taken.
        boolean variableSet = true;
        // 8 is the variable id of infoField
        if (BR.infoField == variableId) {
            setInfoField((com.ralrotro.education.entity.MeetingInfoField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoField(@Nullable com.ralrotro.education.entity.MeetingInfoField InfoField) {
        // Re-points the slot 0 listener at the new field so its change notices reach
        // onFieldChange. A null value only removes the old listener.
        updateRegistration(0, InfoField);
        this.mInfoField = InfoField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infoField);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoField((com.ralrotro.education.entity.MeetingInfoField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoField(com.ralrotro.education.entity.MeetingInfoField InfoField, int fieldId) {
        switch (fieldId) {
            // Field id 0 dirties the binding. Notices for any other single property id return
            // false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock, so a concurrent setInfoField is
            // not lost; it sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotro.education.entity.MeetingInfoField infoField = mInfoField;
        int infoFieldImagePathListView3AndroidIntegerNVisibleGone = 0;
        int infoFieldImagePathListSizeLlMeetSureMoreAndroidIntegerVisibilityVisibleGone = 0;
        boolean infoFieldImagePathListIsEmpty = false;
        java.util.List<java.lang.String> infoFieldImagePathList = null;
        java.lang.String infoFieldFieldTitle = null;

        // Example: after setInfoField the flags hold 0x1, so 0x1 & 0x3 is nonzero and the field is
        // read. A pass with neither bit set skips all view updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (infoField != null) {
                    // read infoField.imagePathList
                    infoFieldImagePathList = infoField.getImagePathList();
                    // read infoField.fieldTitle
                    infoFieldFieldTitle = infoField.getFieldTitle();
                }


                // When the field or its list is null, isEmpty stays false and the row behaves as
                // if it had images.
                if (infoFieldImagePathList != null) {
                    // read infoField.imagePathList.isEmpty()
                    infoFieldImagePathListIsEmpty = infoFieldImagePathList.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(infoFieldImagePathListIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read infoField.imagePathList.isEmpty() ? View.VISIBLE : View.GONE
                infoFieldImagePathListView3AndroidIntegerNVisibleGone = ((infoFieldImagePathListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(infoFieldImagePathListIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read infoField.imagePathList.isEmpty() ? View.GONE : View.VISIBLE
                infoFieldImagePathListSizeLlMeetSureMoreAndroidIntegerVisibilityVisibleGone = ((infoFieldImagePathListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // An empty list hides llMeetSureMore and shows mboundView3, and one or more paths do the
        // reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llMeetSureMore.setVisibility(infoFieldImagePathListSizeLlMeetSureMoreAndroidIntegerVisibilityVisibleGone);
            this.mboundView3.setVisibility(infoFieldImagePathListView3AndroidIntegerNVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, infoFieldFieldTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoField
        flag 1 (0x2L): null
        flag 2 (0x4L): infoField.imagePathList.isEmpty() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): infoField.imagePathList.isEmpty() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): infoField.imagePathList.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): infoField.imagePathList.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
