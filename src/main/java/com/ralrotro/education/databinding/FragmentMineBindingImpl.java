/*
 * Builds the concrete binding for fragment_mine by walking the inflated tree once and collecting
 * the views the abstract base exposes. A static table maps each view id to a slot in a 26-entry
 * array: slot 0 holds the root and slots 1 to 25 hold the views with ids. The private constructor
 * casts each slot into the matching base constructor argument. Nothing in this binding is observed
 * and no variable is stored, so the dirty-flag word only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotro.education.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Stays null, so mapBindings expands no included layouts for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor. For example,
        // R.id.iv_head is put at 2, and bindings[2] becomes ivHead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_info, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.ll_my_data, 7);
        sViewsWithIds.put(R.id.rl_my_duration, 8);
        sViewsWithIds.put(R.id.tv_study, 9);
        sViewsWithIds.put(R.id.tv_my_duration, 10);
        sViewsWithIds.put(R.id.rl_my_cert, 11);
        sViewsWithIds.put(R.id.tv_cert, 12);
        sViewsWithIds.put(R.id.tv_my_cert, 13);
        sViewsWithIds.put(R.id.sv_mine, 14);
        sViewsWithIds.put(R.id.ll_my_set, 15);
        sViewsWithIds.put(R.id.ll_my_info, 16);
        sViewsWithIds.put(R.id.ll_my_privacy, 17);
        sViewsWithIds.put(R.id.iv_privacy, 18);
        sViewsWithIds.put(R.id.ll_my_about, 19);
        sViewsWithIds.put(R.id.tv_version, 20);
        sViewsWithIds.put(R.id.ll_my_cache, 21);
        sViewsWithIds.put(R.id.ll_my_feedback, 22);
        sViewsWithIds.put(R.id.ll_my_cancel, 23);
        sViewsWithIds.put(R.id.tv_logout, 24);
        sViewsWithIds.put(R.id.tv_icp, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot plus the 25 ids registered above. A smaller size would put slots
        // such as 25 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the base constructor's order,
        // not slot order, so ivPrivacy takes bindings[18] as the second view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so a
        // later bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, only the flags are reset, and views keep what the
            // layout gave them.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x1, and any
     * nonzero value makes hasPendingBindings report true.
     */
    private  long mDirtyFlags = -1L;
}
