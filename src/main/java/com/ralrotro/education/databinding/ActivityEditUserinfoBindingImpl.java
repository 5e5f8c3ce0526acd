/*
 * Concrete binding for activity_edit_userinfo. Two static tables describe a flat array of 43
 * slots, mapBindings walks the inflated tree to fill it, and the private constructor casts each
 * slot into the matching superclass field. Slot 0 is the root RelativeLayout, slot 1 the included
 * title bar binding, and slots 2 to 42 views found by id. Since no variable is bound, the dirty
 * flags only track a pending full pass and title bar changes. executeBindings clears them and runs
 * the title bar's own bindings.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

public class ActivityEditUserinfoBindingImpl extends ActivityEditUserinfoBinding {

    /**
     * States that the view in slot 0 includes layout_titlebar, whose binding is stored in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers that mapBindings uses while scanning the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The leading 0 is the slot of the parent view that contains the include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.layout_titlebar});
        // view id -> index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must agree with the indices the private constructor reads: rl_head
        // lands in slot 2, which is the RelativeLayout passed for rlHead.
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_head_arrow, 4);
        sViewsWithIds.put(R.id.rl_nick, 5);
        sViewsWithIds.put(R.id.tv_nick, 6);
        sViewsWithIds.put(R.id.et_nick, 7);
        sViewsWithIds.put(R.id.rl_sex, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.iv_sex_arrow, 10);
        sViewsWithIds.put(R.id.rl_name, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_name_star, 13);
        sViewsWithIds.put(R.id.et_name, 14);
        sViewsWithIds.put(R.id.rl_hospital, 15);
        sViewsWithIds.put(R.id.tv_hos, 16);
        sViewsWithIds.put(R.id.tv_hospital, 17);
        sViewsWithIds.put(R.id.iv_hospital_arrow, 18);
        sViewsWithIds.put(R.id.rl_depart, 19);
        sViewsWithIds.put(R.id.tv_dep, 20);
        sViewsWithIds.put(R.id.tv_depart, 21);
        sViewsWithIds.put(R.id.iv_depart_arrow, 22);
        sViewsWithIds.put(R.id.rl_titles, 23);
        sViewsWithIds.put(R.id.tv_tit, 24);
        sViewsWithIds.put(R.id.tv_titles, 25);
        sViewsWithIds.put(R.id.iv_titles_arrow, 26);
        sViewsWithIds.put(R.id.rl_job, 27);
        sViewsWithIds.put(R.id.tv_jo, 28);
        sViewsWithIds.put(R.id.tv_job, 29);
        sViewsWithIds.put(R.id.iv_job_arrow, 30);
        sViewsWithIds.put(R.id.rl_city, 31);
        sViewsWithIds.put(R.id.tv_cit, 32);
        sViewsWithIds.put(R.id.tv_city, 33);
        sViewsWithIds.put(R.id.iv_city_arrow, 34);
        sViewsWithIds.put(R.id.rl_email, 35);
        sViewsWithIds.put(R.id.tv_email, 36);
        sViewsWithIds.put(R.id.et_email, 37);
        sViewsWithIds.put(R.id.rl_des, 38);
        sViewsWithIds.put(R.id.tv_des, 39);
        sViewsWithIds.put(R.id.et_des, 40);
        sViewsWithIds.put(R.id.fl_save, 41);
        // Slot 42 is the last of the 43 slots, so adding a view means growing both counts.
        sViewsWithIds.put(R.id.tv_save, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Builds the slot array from the tree first, then hands it to the private constructor, which
     * only casts and stores.
     */
    public ActivityEditUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, is reserved for the title bar, matching case 0 of
        // onFieldChange. The arguments follow the superclass parameter order: slot 40 is et_des
        // and becomes etDes, slot 37 is et_email and becomes etEmail, and so on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[41]
            , (com.ralrotro.education.databinding.LayoutTitlebarBinding) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]);
        // The root has no superclass field, so it is kept here; clearing its tag frees the tag
        // that mapBindings read to find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one, so rebind requests from the title bar are
        // routed through this binding.
        setContainedBinding(this.inTitle);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the
                // full-invalidation bit 0x2, which also makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        inTitle.invalidateAll();
        // Schedules executeBindings instead of running it right away, so several invalidations in
        // a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if the title bar is dirty, even when this binding's own flags are clear.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the title bar follows the same lifecycle.
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id falls through to false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.ralrotro.education.databinding.LayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralrotro.education.databinding.LayoutTitlebarBinding InTitle, int fieldId) {
        // BR._all means the whole title bar binding changed; this sets bit 0x1 and returns true so
        // a rebind is requested. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under lock before work starts, so a change that arrives mid-pass
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, within this pass.
        executeBindingsOn(inTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
