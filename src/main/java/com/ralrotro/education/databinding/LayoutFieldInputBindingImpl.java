/*
 * Binds a MeetingInfoField to the text-input field layout in both directions. executeBindings
 * copies the title, description, hint, text, department value and several visibility flags into
 * the views. Two InverseBindingListener instances copy what the user types in etText and
 * etDepartment back into the field. Each observable property has its own dirty bit, so a change to
 * showArrow alone touches only ivArrow. Bits 0x100 to 0x800 are added during executeBindings
 * itself to record the outcome of the contentType tests. setFieldInfo, onFieldChange and
 * invalidateAll only set bits and request a rebind, and executeBindings consumes them.
 */
package com.ralrotro.education.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;
import com.ralrotro.education.entity.MeetingInfoField;

import app.binding.ViewBindingAdapters;

public class LayoutFieldInputBindingImpl extends LayoutFieldInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all six are found through binding tags, which is why this
        // map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener etDepartmentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etDepartment text -> fieldInfo.departmentInputValue
            String callbackArg = TextViewBindingAdapter.getTextString(etDepartment);
            // mFieldInfo is read at call time, so the listener always follows the currently bound
            // field. With none bound, the typed department text is not stored anywhere.
            MeetingInfoField fieldInfo = mFieldInfo;
            if (fieldInfo != null) {
                fieldInfo.setDepartmentInputValue(callbackArg);
            }
        }
    };
    /**
     * Counterpart for etText, which feeds the field's text property through setText under the same
     * null rule.
     */
    private InverseBindingListener etTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // etText text -> fieldInfo.text
            String callbackArg = TextViewBindingAdapter.getTextString(etText);
            MeetingInfoField fieldInfo = mFieldInfo;
            if (fieldInfo != null) {
                fieldInfo.setText(callbackArg);
            }
        }
    };

    public LayoutFieldInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot order is 0 root, 1 name, 2 etText, 3 ivArrow, 4 etDepartment and 5 tvDes,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutFieldInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.etDepartment.setTag(null);
        this.etText.setTag(null);
        this.ivArrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.tvDes.setTag(null);
        setRootTag(root);
        // Sets only bit 0x80. Every mask for a stored property in executeBindings includes 0x80,
        // so the first pass writes all views and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        if (BR.fieldInfo == variableId) {
            setFieldInfo((MeetingInfoField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFieldInfo(@Nullable MeetingInfoField FieldInfo) {
        // Moves the listener to the new object, so notifications from the old field stop reaching
        // this binding.
        updateRegistration(0, FieldInfo);
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFieldInfo((MeetingInfoField) object, fieldId);
        }
        return false;
    }
    /**
     * Any property id outside these seven returns false. Title, description and contentType
     * changes therefore reach the views only through BR._all or a new setFieldInfo call.
     */
    private boolean onChangeFieldInfo(MeetingInfoField FieldInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userHide) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.disabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showArrow) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showDepartmentInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.departmentInputValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The local copy can gain derived bits below without touching the shared field.
            mDirtyFlags = 0;
        }
        java.lang.String fieldInfoDetailDesc = null;
        java.lang.String fieldInfoText = null;
        boolean contentTypeEqualsSelect = false;
        boolean fieldInfoShowArrow = false;
        java.lang.String fieldInfoContentType = null;
        java.lang.String fieldInfoFieldTitle = null;
        MeetingInfoField fieldInfo = mFieldInfo;
        java.lang.String contentTypeEqualsSelectViewEtTextAndroidStringInputSelectViewEtTextAndroidStringInputDate = null;
        java.lang.String fieldInfoDepartmentInputValue = null;
        boolean fieldInfoUserHide = false;
        boolean detailDescEmpty = false;
        boolean contentTypeEqualsDate = false;
        // Starts true but is used only after being recomputed under mask 0x81.
        boolean contentTypeSelectOrDate = true;
        boolean fieldInfoInputFlag = false;
        boolean fieldInfoShowDepartmentInput = false;
        boolean fieldInfoDisabled = false;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the initial bit, the whole field, or departmentInputValue. Each block below
            // follows the same pattern: the initial bit, plus 0x1, plus that property's own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (fieldInfo != null) {
                        // read fieldInfo.departmentInputValue
                        fieldInfoDepartmentInputValue = fieldInfo.getDepartmentInputValue();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                    if (fieldInfo != null) {
                        // read fieldInfo.contentType
                        fieldInfoContentType = fieldInfo.getContentType();
                        // read fieldInfo.inputFlag
                        fieldInfoInputFlag = fieldInfo.getInputFlag();
                        // read fieldInfo.fieldTitle
                        fieldInfoFieldTitle = fieldInfo.getFieldTitle();
                        // read fieldInfo.detailDesc
                        fieldInfoDetailDesc = fieldInfo.getDetailDesc();
                    }


                    // read fieldInfo.contentType.equals("select")
                    contentTypeEqualsSelect = "select".equals(fieldInfoContentType);
                    // read TextUtils.isEmpty(fieldInfo.detailDesc)
                    detailDescEmpty = TextUtils.isEmpty(fieldInfoDetailDesc);
                // The select result decides whether the date test under 0x100 runs. A "select"
                // field sets 0x200 and skips that test.
                if((dirtyFlags & 0x81L) != 0) {
                    if(contentTypeEqualsSelect) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !TextUtils.isEmpty(fieldInfo.detailDesc)
                    detailDescEmpty = !detailDescEmpty;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (fieldInfo != null) {
                        // read fieldInfo.showDepartmentInput
                        fieldInfoShowDepartmentInput = fieldInfo.getShowDepartmentInput();
                    }
            }
            // The negated value feeds setFocusable, so disabled true makes etText unfocusable. A
            // null field leaves it focusable.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (fieldInfo != null) {
                        // read fieldInfo.disabled
                        fieldInfoDisabled = fieldInfo.getDisabled();
                    }


                    // read !fieldInfo.disabled
                    fieldInfoDisabled = !fieldInfoDisabled;
            }
            if ((dirtyFlags & 0x83L) != 0) {

                    if (fieldInfo != null) {
                        // read fieldInfo.userHide
                        fieldInfoUserHide = fieldInfo.getUserHide();
                    }


                    // read !fieldInfo.userHide
                    fieldInfoUserHide = !fieldInfoUserHide;
            }
            if ((dirtyFlags & 0x91L) != 0) {



                    if (fieldInfo != null) {
                        // read fieldInfo.showArrow
                        fieldInfoShowArrow = fieldInfo.getShowArrow();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {



                    if (fieldInfo != null) {
                        // read fieldInfo.text
                        fieldInfoText = fieldInfo.getText();
                    }
            }
        }
        // Reached only when contentType is not "select". For "select", contentTypeEqualsDate stays
        // false but is not consulted.
        if ((dirtyFlags & 0x100L) != 0) {
            // read fieldInfo.contentType.equals("date")
            contentTypeEqualsDate = "date".equals(fieldInfoContentType);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // read contentType is "select" or "date"
            contentTypeSelectOrDate = contentTypeEqualsSelect ? true : contentTypeEqualsDate;
            if((dirtyFlags & 0x81L) != 0) {
                if(contentTypeSelectOrDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // hint text depends on whether the field is a picker
                contentTypeEqualsSelectViewEtTextAndroidStringInputSelectViewEtTextAndroidStringInputDate = etText.getResources().getString(contentTypeSelectOrDate ? R.string.input_select : R.string.input_hint);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            ViewBindingAdapters.applyVisibility(this.etDepartment, fieldInfoShowDepartmentInput);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // view already shows. A value the user just typed and stored is therefore not pushed
            // back into the view, where it would fire the watcher again.
            TextViewBindingAdapter.setText(this.etDepartment, fieldInfoDepartmentInputValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only under the initial-binding bit, so each EditText gets one watcher for
            // the life of the binding.
            TextViewBindingAdapter.setTextWatcher(this.etDepartment, null, null, null, etDepartmentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etText, null, null, null, etTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // fieldInfoDisabled holds the negated flag at this point, so focusable means not
            // disabled.
            this.etText.setFocusable(fieldInfoDisabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.etText.setHint(contentTypeEqualsSelectViewEtTextAndroidStringInputSelectViewEtTextAndroidStringInputDate);
            ViewBindingAdapters.setRedStarText(this.name, fieldInfoFieldTitle, fieldInfoInputFlag);
            // tvDes receives true when detailDesc has text.
            ViewBindingAdapters.applyVisibility(this.tvDes, detailDescEmpty);
            TextViewBindingAdapter.setText(this.tvDes, fieldInfoDetailDesc);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.etText, fieldInfoText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            ViewBindingAdapters.applyVisibility(this.ivArrow, fieldInfoShowArrow);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The root receives !userHide, which is true when no field is bound.
            ViewBindingAdapters.applyVisibility(this.rootLayout, fieldInfoUserHide);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldInfo
        flag 1 (0x2L): fieldInfo.userHide
        flag 2 (0x4L): fieldInfo.disabled
        flag 3 (0x8L): fieldInfo.text
        flag 4 (0x10L): fieldInfo.showArrow
        flag 5 (0x20L): fieldInfo.showDepartmentInput
        flag 6 (0x40L): fieldInfo.departmentInputValue
        flag 7 (0x80L): initial binding
        flag 8 (0x100L): fieldInfo.contentType is not "select"
        flag 9 (0x200L): fieldInfo.contentType is "select"
        flag 10 (0x400L): contentType is neither "select" nor "date"
        flag 11 (0x800L): contentType is "select" or "date"
    flag mapping end*/
}
