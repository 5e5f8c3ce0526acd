/*
 * Implements the binding for the search-result activity layout. A static table assigns the
 * layout's views to seven slots. The constructor fills those slots through mapBindings and passes
 * them to the parent's fields. The one included list layout is observed as local field 0. A change
 * reported by that included binding sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings clears the flags and then runs the included binding's pending work. No view here
 * takes a value of its own, so all real binding work is forwarded to inList.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotro.education.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the included list binding, and 2 to 6 are
        // the views picked out by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0, and its binding is stored in slot 1. The
        // three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_list"},
            new int[] {1},
            new int[] {R.layout.layout_refresh_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with a slot. The casts in the private constructor depend on
        // these slot numbers, so the two must change together.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the seven-slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included binding at id 0. The
        // casts follow the slot table; for example, bindings[4] is the view registered under
        // R.id.et_search and must be an EditText.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (com.ralrotro.education.databinding.LayoutRefreshListBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Marks this binding as the container of inList, so a rebind requested by the included
        // layout is routed up to this one.
        setContainedBinding(this.inList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, so that setRootTag can store this binding on the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 from onChangeInList is absorbed into
                // the full refresh.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, because its views belong to this layout.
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
        // Pending work in the included layout counts as pending here, so callers do not have to
        // check inList separately.
        if (inList.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so observation inside the included layout follows the same
        // lifecycle.
        inList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is inList, the single observed field counted in the parent constructor
            // call.
            case 0 :
                return onChangeInList(((com.ralrotro.education.databinding.LayoutRefreshListBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeInList(com.ralrotro.education.databinding.LayoutRefreshListBinding InList, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false.
        switch (fieldId) {
            // field id 0 is BR._all
            case 0: {
                synchronized(this) {
                        // ORs the bit in, so a 0x2 left by invalidateAll stays set until
                        // executeBindings runs.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work to run belongs to
            // the included layout.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(inList);
    }
}
