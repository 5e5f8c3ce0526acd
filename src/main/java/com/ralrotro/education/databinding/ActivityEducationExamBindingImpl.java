/*
 * Concrete binding for activity_education_exam. It fills 7 view slots and, in executeBindings,
 * turns the view model's timeStr and showDiscount LiveData into the discount label's text and into
 * the visibility of tvDiscount and a DashLineView. Observable slots 0 to 2 hold the title bar,
 * timeStr and showDiscount, and their callbacks set bits 0x1, 0x2 and 0x4. setViewModel sets 0x8
 * and invalidateAll sets 0x10. executeBindings snapshots and clears the flags under lock, re-reads
 * only the LiveData whose masks match, updates the views, and then runs the title bar's pending
 * bindings.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

import app.binding.ViewBindingAdapters;

public class ActivityEducationExamBindingImpl extends ActivityEducationExamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, 1 tvDiscount, 2 the DashLineView, 3 the title bar
        // binding and 4 to 6 views found by id. Slots 1 and 2 have no id entry and are located as
        // bound views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The view in slot 0 includes layout_titlebar, whose binding goes to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {3},
            new int[] {R.layout.layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept privately because only its visibility is bound and no public field exposes it.
     */
    @NonNull
    private final com.ralrotro.education.widget.DashLineView mboundView2;

    public ActivityEducationExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEducationExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 title bar, 1 timeStr and 2 showDiscount. Slots 3,
        // 5, 1, 6 and 4 map to inTitle, tvBack, tvDiscount, tvNext and viewPager.
        super(bindingComponent, root, 3
            , (com.ralrotro.education.databinding.LayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ralrotro.education.widget.DashLineView) bindings[2];
        this.mboundView2.setTag(null);
        // tvDiscount was found through its binding tag, which is cleared here once mapping is
        // done.
        this.tvDiscount.setTag(null);
        setContainedBinding(this.inTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is inside every mask used in executeBindings: 0x10 & 0x1a and 0x10 &
                // 0x1c are both nonzero, so a full invalidation recomputes both the text and the
                // visibility.
                mDirtyFlags = 0x10L;
        }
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
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout accepts; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralrotro.education.ui.video.viewmodel.EducationExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralrotro.education.ui.video.viewmodel.EducationExamViewModel ViewModel) {
        // The LiveData of the new model are not observed here; that happens in the next
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both masks 0x1a and 0x1c, so a new model causes both timeStr and
            // showDiscount to be read again.
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners on this binding that viewModel changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations at slots 0 to 2 and the cases below; an unknown id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.ralrotro.education.databinding.LayoutTitlebarBinding) object, fieldId);
            case 1 :
                // Slot 1 is only ever registered with the timeStr LiveData, so this cast matches
                // what was observed.
                return onChangeViewModelTimeStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowDiscount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.ralrotro.education.databinding.LayoutTitlebarBinding InTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x1a, so a timeStr change refreshes the text but not the visibility.
     */
    private boolean onChangeViewModelTimeStr(androidx.lifecycle.LiveData<java.lang.String> ViewModelTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x1c, so a showDiscount change refreshes the visibility but not the
     * text.
     */
    private boolean onChangeViewModelShowDiscount(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags in one locked block keeps changes that arrive later
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTimeStr = null;
        java.lang.String viewModelTimeStrGetValue = null;
        java.lang.String viewModelTimeStrText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDiscount = null;
        com.ralrotro.education.ui.video.viewmodel.EducationExamViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowDiscountGetValue = null;
        boolean viewModelShowDiscountBoolean = false;
        int viewModelShowDiscountVisibility = 0;

        // 0x1e covers bits 0x2 to 0x10. The title bar bit 0x1 is left out because it only needs
        // executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is 0x2 | 0x8 | 0x10: a timeStr change, a new model or a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                // With a null model timeStr stays null, and registering null in slot 1 drops any
                // earlier observer.
                if (viewModel != null) {
                    // read viewModel.timeStr
                    viewModelTimeStr = viewModel.getTimeStr();
                }
                updateLiveDataRegistration(1, viewModelTimeStr);


                if (viewModelTimeStr != null) {
                    // read viewModel.timeStr.getValue()
                    viewModelTimeStrGetValue = viewModelTimeStr.getValue();
                }


                // countdown label followed by viewModel.timeStr.getValue()
                viewModelTimeStrText = "\u7b54\u9898\u5012\u8ba1\u65f6\uff1a" + (viewModelTimeStrGetValue);
            }
            // 0x1c is 0x4 | 0x8 | 0x10: a showDiscount change, a new model or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showDiscount
                    viewModelShowDiscount = viewModel.getShowDiscount();
                }
                // Re-registering on every pass moves the observer in slot 2 to whichever LiveData
                // the current model returns.
                updateLiveDataRegistration(2, viewModelShowDiscount);


                if (viewModelShowDiscount != null) {
                    // read viewModel.showDiscount.getValue()
                    viewModelShowDiscountGetValue = viewModelShowDiscount.getValue();
                }


                // read viewModel.showDiscount.getValue() ? true : false
                viewModelShowDiscountBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDiscountGetValue);
                // Records the chosen branch in the local copy of the flags only: 0x40 for true and
                // 0x20 for false.
                if ((dirtyFlags & 0x1cL) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing model or value hides
                    // both views; for example, showDiscount holding true gives View.VISIBLE.
                    if (viewModelShowDiscountBoolean) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.showDiscount.getValue() ? View.VISIBLE : View.GONE
                viewModelShowDiscountVisibility = ((viewModelShowDiscountBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Both views take their visibility from the same boolean, so they always appear and
        // disappear together.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapters.applyVisibility(this.mboundView2, viewModelShowDiscountBoolean);
            // tvDiscount uses GONE rather than INVISIBLE, so it takes no space in the layout while
            // hidden.
            this.tvDiscount.setVisibility(viewModelShowDiscountVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The adapter skips the update when the new text equals the current one, which avoids
            // needless relayouts on each countdown tick.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModelTimeStrText);
        }
        // The title bar binding runs last, within the same pass as this binding's views.
        executeBindingsOn(inTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): viewModel.timeStr
        flag 2 (0x4L): viewModel.showDiscount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showDiscount.getValue() ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): viewModel.showDiscount.getValue() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
