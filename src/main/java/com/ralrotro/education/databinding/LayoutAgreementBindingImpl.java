/*
 * Builds the concrete binding for layout_agreement. The static block maps four view ids to slots 1
 * to 4 of a five-slot array, mapBindings fills that array from the root, and the private
 * constructor hands the slots to the parent's view fields. Slot 0 is the root LinearLayout. With
 * no variables and no observed fields, setVariable, onFieldChange and executeBindings only keep
 * the dirty flag in step with the rebind cycle.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public class LayoutAgreementBindingImpl extends LayoutAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the indices read in the private constructor: iv_select is 1,
        // tv_select is 2, tv_agreement is 3 and tv_privacy is 4, which leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select, 1);
        sViewsWithIds.put(R.id.tv_select, 2);
        sViewsWithIds.put(R.id.tv_agreement, 3);
        sViewsWithIds.put(R.id.tv_privacy, 4);
    }

    public LayoutAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is passed because nothing is observed, and llLoginRule receives
        // bindings[0], the root itself.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the root's tag; setRootTag then stores this binding on the root, so a later
        // bind() on the same view can find it.
        this.llLoginRule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings report true until the next executeBindings
                // pass clears it.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag so that hasPendingBindings turns false; there are no bound
            // values to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
