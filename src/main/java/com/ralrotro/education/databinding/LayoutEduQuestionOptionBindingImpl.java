/*
 * Shows an Option in a CheckBox: optionValue becomes the CheckBox text, and the checked property
 * becomes its checked state. setOption stores the option, observes it in slot 0 and raises bit 0.
 * Events from the option raise bit 0 for a whole-object change or bit 1 for checked.
 * executeBindings takes the flags under the lock and refreshes only what each bit affects: the
 * checked state for bits 0 to 2, and the text only for bits 0 and 2. No inverse listener is
 * installed here, so taps on the CheckBox are not written back to the option.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.entity.Option;

public class LayoutEduQuestionOptionBindingImpl extends LayoutEduQuestionOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutEduQuestionOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root llCheck in slot 0 and checkBox in slot 1, as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutEduQuestionOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the option.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags on both bound views; setRootTag then stores this binding on the root.
        this.checkBox.setTag(null);
        this.llCheck.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 passes both the 0x7 and the 0x5 tests, so a full rebind refreshes the text
                // and the checked state.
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
        boolean variableSet = true;
        // 11: option variable id
        if (BR.option == variableId) {
            setOption((Option) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOption(@Nullable Option option) {
        // Moves the slot-0 observer to the new option, so events from a replaced option no longer
        // mark this binding dirty.
        updateRegistration(0, option);
        this.mOption = option;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it matches updateRegistration(0, ...) in
                // setOption.
                return onChangeOption((Option) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0 for a whole-object change and bit 1 for checked, and returns true so a rebind
     * is scheduled. Other property ids, including any optionValue event, return false and cause no
     * pass.
     */
    private boolean onChangeOption(Option option, int fieldId) {
        // 0: any property, 2: checked
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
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
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Option option = mOption;
        String optionOptionValue = null;
        boolean optionChecked = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // The text is reread only for bit 0 or bit 2. After a checked event the flags are
                // 0x2, and 0x2 & 0x5 is 0, so optionValue stays null and is not applied.
                if ((dirtyFlags & 0x5L) != 0 && option != null) {
                    // read option.optionValue
                    optionOptionValue = option.getOptionValue();
                }
                // checked is reread for all three bits. With a null option it stays false, so the
                // box is set unchecked.
                if (option != null) {
                    // read option.checked
                    optionChecked = option.getChecked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // CompoundButtonBindingAdapter.setChecked leaves the box untouched when its state
            // already matches.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, optionChecked);
        }
        // Uses the same 0x5 mask as the read, so the null from a skipped read never reaches the
        // view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, optionOptionValue);
        }
    }
    // dirty flag: bit 0 option, bit 1 option.checked, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
