/*
 * Concrete binding for the code-login layout. The constructor walks the inflated tree once into an
 * eight-slot array and casts each slot into the parent's fields. It then registers the title-bar
 * and agreement sub-bindings as children. A change in either child sets its own bit in mDirtyFlags
 * through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each cascade to both children. The layout has no expressions of its own, so executeBindings only
 * clears the flags and runs the children.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginCodeBindingImpl extends ActivityLoginCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 and 2 hold the included layouts, and 3 to 7
        // hold views with ids. The includes are registered under root index 0 as direct children.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar", "layout_agreement"},
            new int[] {1, 2},
            new int[] {com.ralrotro.education.R.layout.layout_titlebar,
                com.ralrotro.education.R.layout.layout_agreement});
        // Each view id maps to the array slot the constructor reads, so et_phone lands in
        // bindings[3] and et_code in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrotro.education.R.id.et_phone, 3);
        sViewsWithIds.put(com.ralrotro.education.R.id.et_code, 4);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_get_code, 5);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_go_login, 6);
        sViewsWithIds.put(com.ralrotro.education.R.id.tv_account_login, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array in one tree walk; the private constructor then receives it
        // already filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per included binding: field 0 is inTitle and field 1
        // is inRule, matching the cases in onFieldChange. The argument order follows the parent
        // constructor, not slot order, so etCode takes bindings[4] before etPhone takes
        // bindings[3].
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.ralrotro.education.databinding.LayoutAgreementBinding) bindings[2]
            , (com.ralrotro.education.databinding.LayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registers each child with this binding, so the child's changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.inRule);
        setContainedBinding(this.inTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the inflater left on the root, so the view is not treated as
        // unbound later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind; assigning it rather than OR-ing also clears the two child
            // bits.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated too; otherwise only this binding would rebind and the included
        // layouts would keep stale values.
        inTitle.invalidateAll();
        inRule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers see one answer for the whole tree.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        if (inRule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
        inRule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 being the title binding, in the order set by the
                // constructor.
                return onChangeInTitle((com.ralrotro.education.databinding.LayoutTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeInRule((com.ralrotro.education.databinding.LayoutAgreementBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralrotro.education.databinding.LayoutTitlebarBinding InTitle, int fieldId) {
        // Only a whole-object change on a child marks it dirty. For example, a change on inRule
        // with BR._all gives mDirtyFlags |= 0x2, and any other field id returns false.
        if (fieldId == com.ralrotro.education.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInRule(com.ralrotro.education.databinding.LayoutAgreementBinding InRule, int fieldId) {
        if (fieldId == com.ralrotro.education.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised during their
            // execution sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inTitle);
        executeBindingsOn(inRule);
    }
    // bit 0: inTitle, bit 1: inRule, bit 2: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
