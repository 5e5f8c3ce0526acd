/*
 * Implements the activity_x5webview binding. It maps four slots: the root LinearLayout, the
 * included title bar binding, the progress bar, and a WebView from the com.tencent.smtt.sdk
 * package. The title bar is observed as local field 0, and its changes set bit 0x1 of mDirtyFlags,
 * while invalidateAll sets 0x2. executeBindings resets the flags and runs the title bar's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to inTitle.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityX5webviewBindingImpl extends ActivityX5webviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 root, 1 title bar include, 2 prossbar, 3 wv_web.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The title bar include is nested in the slot 0 view, with its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {1},
            new int[] {com.ralrotro.education.R.layout.layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must stay in step with the casts of bindings[2] and bindings[3].
        sViewsWithIds.put(com.ralrotro.education.R.id.prossbar, 2);
        sViewsWithIds.put(com.ralrotro.education.R.id.wv_web, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor assigns 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityX5webviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots in one pass over root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityX5webviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, inTitle at id 0. A view under wv_web that is not a
        // com.tencent.smtt.sdk.WebView fails the cast on bindings[3].
        super(bindingComponent, root, 1
            , (com.ralrotro.education.databinding.LayoutTitlebarBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            );
        // Registers this binding as the title bar's container, so the title bar's rebind requests
        // go through here.
        setContainedBinding(this.inTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1, because a full refresh covers the title bar
                // change too.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included title bar as part of this layout.
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if the title bar has unexecuted bindings, even when this binding's flags
        // are clear.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the title bar binding.
            case 0 :
                return onChangeInTitle(((com.ralrotro.education.databinding.LayoutTitlebarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralrotro.education.databinding.LayoutTitlebarBinding InTitle, int fieldId) {
        // Field id 0 dirties this binding; any other id is ignored with false.
        switch (fieldId) {
            // field id 0 is BR._all
            case 0: {
                synchronized(this) {
                        // ORed in, so a 0x2 waiting from invalidateAll survives.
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
            // Nothing here reads the bits. Clearing them and then running the title bar's bindings
            // is the whole rebind.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(inTitle);
    }
}
