/*
 * Binds a MeetingInfoField to the picture row. Its title goes into tvTitle, and whether its image
 * path list is empty decides which of llImages and a second TextView is shown. setInfoField and
 * change notices from the field set dirty bit 0, and invalidateAll sets bit 1. Either bit makes
 * the next executeBindings read the field and push the title and both visibilities into the views.
 * The flag word is guarded by synchronizing on the binding.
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

public class AdapterJoinMeetingPicBindingImpl extends AdapterJoinMeetingPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings places all four views by their layout tags: the root
        // at 0, tvTitle at 1, llImages at 2 and the other TextView at 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public AdapterJoinMeetingPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterJoinMeetingPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the info field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each view that carries a binding expression has its lookup tag cleared once it has been
        // found.
        this.llImages.setTag(null);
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
                // Sets only bit 1, which the 0x3 mask in executeBindings treats the same as a
                // changed info field.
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
        // Moves the change listener in slot 0 to the new value, so later changes on it reach
        // onFieldChange with localFieldId 0. A null value only removes the old listener.
        updateRegistration(0, InfoField);
        this.mInfoField = InfoField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners before the rebind is scheduled.
        notifyPropertyChanged(BR.infoField);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfoField((com.ralrotro.education.entity.MeetingInfoField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoField(com.ralrotro.education.entity.MeetingInfoField InfoField, int fieldId) {
        // Only field id 0 dirties the binding. A notice for any other single property returns
        // false and causes no rebind.
        switch (fieldId) {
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
            // Reads and resets the flags together under the lock, so a setInfoField that arrives
            // during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotro.education.entity.MeetingInfoField infoField = mInfoField;
        int infoFieldImagePathListView3AndroidIntegerNVisibleGone = 0;
        int infoFieldImagePathListSizeLlImagesAndroidIntegerVisibilityVisibleGone = 0;
        boolean infoFieldImagePathListIsEmpty = false;
        java.util.List<java.lang.String> infoFieldImagePathList = null;
        java.lang.String infoFieldFieldTitle = null;

        // Example: after setInfoField, 0x1 & 0x3 is 1; after invalidateAll, 0x2 & 0x3 is 2. With
        // neither bit set, all view updates are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (infoField != null) {
                    // read infoField.imagePathList
                    infoFieldImagePathList = infoField.getImagePathList();
                    // read infoField.fieldTitle
                    infoFieldFieldTitle = infoField.getFieldTitle();
                }


                // A null field or a null list leaves isEmpty false, so the row looks the same as
                // one with a non-empty list: images shown, the other TextView hidden.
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
                infoFieldImagePathListSizeLlImagesAndroidIntegerVisibilityVisibleGone = ((infoFieldImagePathListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The two visibilities are always opposite. An empty list gives llImages GONE and
        // mboundView3 VISIBLE, and a list with two paths gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llImages.setVisibility(infoFieldImagePathListSizeLlImagesAndroidIntegerVisibilityVisibleGone);
            this.mboundView3.setVisibility(infoFieldImagePathListView3AndroidIntegerNVisibleGone);
            // When the info field is null, a null title is passed to the text adapter.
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
