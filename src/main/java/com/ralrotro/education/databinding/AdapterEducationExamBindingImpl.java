/*
 * Concrete binding for the exam question item. It fills the question title, position number and
 * case image from two variables, and ties the image container's visibility to whether the question
 * has an image. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then pushes only the values whose
 * bits, or the invalidate-all bit, are set. The question is also registered as observed field 0,
 * so a whole-object change notice marks it dirty through onFieldChange.
 */
package com.ralrotro.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotro.education.BR;
import com.ralrotro.education.R;

import app.binding.ViewBindingAdapters;

public class AdapterEducationExamBindingImpl extends AdapterEducationExamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_look_img, 5);
        sViewsWithIds.put(R.id.ll_options, 6);
        sViewsWithIds.put(R.id.ll_answer, 7);
        sViewsWithIds.put(R.id.ll_analysis_look, 8);
        sViewsWithIds.put(R.id.ll_analysis_result, 9);
        sViewsWithIds.put(R.id.tv_cur_result, 10);
        sViewsWithIds.put(R.id.tv_sure_result, 11);
        sViewsWithIds.put(R.id.tv_analysis_content, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public AdapterEducationExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterEducationExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed field used by updateRegistration(0,
        // ...) and by onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.ivBg.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNum.setTag(null);
        this.tvQuestionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Both masks in executeBindings, 0x5 and 0x6,
                // include it, so every bound view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Sets a variable by its BR id. An unknown id returns false, and a value of the wrong type
        // fails in the cast.
        if (BR.voteQuestion == variableId) {
            setVoteQuestion((com.ralrotro.education.entity.Question) variable);
        }
        else if (BR.pos == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoteQuestion(@Nullable com.ralrotro.education.entity.Question VoteQuestion) {
        // Registers the new question as observed field 0 before storing it, so later notices from
        // that object reach onChangeVoteQuestion.
        updateRegistration(0, VoteQuestion);
        this.mVoteQuestion = VoteQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.voteQuestion);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        // Position is not observed, so this setter only sets bit 0x2.
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pos);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVoteQuestion((com.ralrotro.education.entity.Question) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoteQuestion(com.ralrotro.education.entity.Question VoteQuestion, int fieldId) {
        // Only a whole-object notice marks the question dirty; any other field id returns false
        // and leaves the views as they are.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter called during this
            // pass sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralrotro.education.entity.Question voteQuestion = mVoteQuestion;
        java.lang.String javaLangStringVoteQuestionTitleJavaLangStringVoteQuestionGetMaxnumStr = null;
        java.lang.Integer pos = mPos;
        java.lang.String posJavaLangString = null;
        boolean hasCaseImage = false;
        java.lang.String javaLangStringVoteQuestionCaseimage = null;
        java.lang.String javaLangStringVoteQuestionTitle = null;
        java.lang.String javaLangStringVoteQuestionGetMaxnumStr = null;

        // Mask 0x5 means question or invalidate-all. For example, after setPos alone the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the question views are skipped and only tvNum is updated
        // under 0x6.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null question the three strings stay null, so the title becomes the text
                // nullnull and hasCaseImage is false.
                if (voteQuestion != null) {
                    // read voteQuestion.title
                    javaLangStringVoteQuestionTitle = voteQuestion.getTitle();
                    // read voteQuestion.getMaxNumStr()
                    javaLangStringVoteQuestionGetMaxnumStr = voteQuestion.getMaxNumStr();
                    // read voteQuestion.caseImage
                    javaLangStringVoteQuestionCaseimage = voteQuestion.getCaseImage();
                }

                // read voteQuestion.title + voteQuestion.getMaxNumStr()
                javaLangStringVoteQuestionTitleJavaLangStringVoteQuestionGetMaxnumStr = javaLangStringVoteQuestionTitle + javaLangStringVoteQuestionGetMaxnumStr;
                // read !TextUtils.isEmpty(voteQuestion.caseImage)
                hasCaseImage = !android.text.TextUtils.isEmpty(javaLangStringVoteQuestionCaseimage);
        }
        // pos 3 gives 3、, while a null pos gives null、 because string concatenation prints null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read pos + "、"
                posJavaLangString = (pos) + ("、");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image path and the container's visibility come from the same caseImage value;
            // TextUtils.isEmpty treats both null and empty as no image.
            ViewBindingAdapters.loadRoundImage(this.ivBg, javaLangStringVoteQuestionCaseimage);
            ViewBindingAdapters.applyVisibility(this.mboundView1, hasCaseImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionTitle, javaLangStringVoteQuestionTitleJavaLangStringVoteQuestionGetMaxnumStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, posJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteQuestion
        flag 1 (0x2L): pos
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
