/*
 * Concrete binding for the main screen. The constructor maps the inflated tree into an eleven-slot
 * array and casts each slot into a parent field. It has no included layouts and no observed
 * fields, so the dirty-flag bookkeeping only records that a bind is pending. executeBindings
 * clears that flag without touching any view.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to register beyond the view ids below.
        sIncludes = null;
        // Slots 1 to 10 are views with ids and slot 0 is the root, which gives the count of 11
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrotro.education.R.id.fl_fragments, 1);
        sViewsWithIds.put(com.ralrotro.education.R.id.rl_tab_home, 2);
        sViewsWithIds.put(com.ralrotro.education.R.id.iv_tab_home, 3);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_tab_home, 4);
        sViewsWithIds.put(com.ralrotro.education.R.id.rl_tab_msg, 5);
        sViewsWithIds.put(com.ralrotro.education.R.id.iv_tab_msg, 6);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_tab_msg, 7);
        sViewsWithIds.put(com.ralrotro.education.R.id.rl_tab_mine, 8);
        sViewsWithIds.put(com.ralrotro.education.R.id.iv_tab_mine, 9);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_tab_mine, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a pending bind right after setup, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses, a single "rebind everything" flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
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
            // With no expressions, clearing the flag is the whole bind; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
