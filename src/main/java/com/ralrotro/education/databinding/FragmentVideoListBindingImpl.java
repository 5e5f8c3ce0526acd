/*
 * Builds the concrete binding for fragment_video_list and ties the included layout's binding to
 * it. The include table tells mapBindings to place the layout_refresh_list binding in slot 1 of a
 * two-slot array, with the root LinearLayout at 0. That binding is registered as observed local
 * field 0, so its changes arrive through onFieldChange. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to it.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Entry 0 is the root, whose include named layout_refresh_list goes to slot 1 and is
        // inflated from R.layout.layout_refresh_list.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_list"},
            new int[] {1},
            new int[] {R.layout.layout_refresh_list});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setContainedBinding fills with inList as
        // field 0.
        super(bindingComponent, root, 1
            , (com.ralrotro.education.databinding.LayoutRefreshListBinding) bindings[1]
            );
        setContainedBinding(this.inList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes its views.
        inList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (inList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is observed, so other ids are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInList((LayoutRefreshListBinding) object, fieldId);
    }

    private boolean onChangeInList(LayoutRefreshListBinding inList, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets flag 0x1 and reports the change, which lets ViewDataBinding request a
                // rebind.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(inList);
    }
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): inList
        flag 1 (0x2L): null
    flag mapping end*/
}
