/*
 * Keeps one RadioButton in two-way sync with a PaperItem: the item's title becomes the button
 * text, and its checked flag both drives the button and is updated when the user toggles it.
 * setItem registers the item as observable local field 0, sets a dirty bit and requests a rebind.
 * onFieldChange adds bits when the whole item or only its checked property changes.
 * executeBindings takes and clears those bits, then pushes only the affected values. User toggles
 * flow back through the InverseBindingListener into item.setChecked.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.entity.PaperItem;

public class LayoutRadiobuttonPaperBindingImpl extends LayoutRadiobuttonPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RadioButton mboundView0;
    // listeners
    private InverseBindingListener mboundView0androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.checked
            //         is item.setChecked(checked)
            boolean checked = mboundView0.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            PaperItem item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setChecked(checked);
            }
        }
    };

    public LayoutRadiobuttonPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 holds only the root button in slot 0, since sViewsWithIds is null and no
        // child views are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutRadiobuttonPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind after construction is the pass that installs the checked listener,
        // because only invalidateAll sets bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks 0x7 and 0x5, so a full invalidation re-applies
                // the checked state and the title and also reinstalls the listener.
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
        // variable id of item
        if (BR.item == variableId) {
            setItem((PaperItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PaperItem Item) {
        // Moves the change observer from the previous item to the new one, or removes it for null,
        // so later changes arrive here as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a replaced item; it falls in both 0x7 and 0x5, so the next pass
            // refreshes the checked state and the title.
            mDirtyFlags |= 0x1L;
        }
        // Notifies outside observers of this binding that its item property changed before the
        // rebind request is queued.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PaperItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PaperItem Item, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id of checked
        else if (fieldId == BR.checked) {
            // A checked-only change sets bit 0x2, which is in 0x7 but not in 0x5: with flags 0x2,
            // 0x2 & 0x7 is 2 and 0x2 & 0x5 is 0, so only the checked state is re-applied and the
            // title is left alone.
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
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.checked
        boolean itemChecked = false;
        // item.title
        String itemTitle = null;
        // item
        PaperItem item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {

                // The title is read only when the item was replaced or fully invalidated, because
                // a checked-only change cannot alter it.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        itemTitle = item.getTitle();
                    }
                }
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                // With a null item, itemChecked stays false and itemTitle stays null, so the
                // button is shown unchecked with empty text.
                if (itemJavaLangObjectNull) {
                    itemChecked = item.getChecked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, itemChecked);
        }
        // The listener is set only on a full invalidation, not on every item or checked change, so
        // it is attached once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // two-way binding of checked, no plain change listener
            CompoundButtonBindingAdapter.setListeners(this.mboundView0, null, mboundView0androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Sets the text only under bits 0x1 or 0x4; a null item passes null, which clears the
            // text.
            TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): null
    flag mapping end*/
}
