/*
 * Links a Question's answerText to the etAnswer EditText in both directions. Forward: setQuestion
 * or a property event from the question sets dirty bits, and executeBindings copies
 * getAnswerText() into the EditText. Backward: a text watcher, installed only on a full-rebind
 * pass, calls the inverse listener, which reads the EditText and writes the text through
 * setAnswerText on the current question. The dirty bits are bit 0 for a new question, bit 1 for an
 * answerText event and bit 2 for a full rebind.
 */
package com.ralrotro.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrotro.education.BR;
import com.ralrotro.education.entity.Question;

public class LayoutEduQuestionInputBindingImpl extends LayoutEduQuestionInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // writes the edited text back to question.answerText
    private InverseBindingListener etAnswerandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as a String on each edit. If setAnswerText raises an answerText
            // event, the next pass hands the same text to TextViewBindingAdapter.setText, which
            // skips text that is equal, so the edit does not loop.
            String answerText = TextViewBindingAdapter.getTextString(etAnswer);
            Question question = mQuestion;
            // With no question set, nothing is written and the text stays only in the view.
            if (question != null) {
                question.setAnswerText(answerText);
            }
        }
    };

    public LayoutEduQuestionInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the EditText, which is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutEduQuestionInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the question.
        super(bindingComponent, root, 1
            , (EditText) bindings[0]
            );
        this.etAnswer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit that makes executeBindings install the text watcher, and
                // it also passes the 0x7 test, so the text is refreshed too.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13: question variable id
        if (BR.question == variableId) {
            setQuestion((Question) variable);
        }
        else {
            // Any id other than question is refused, and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question question) {
        // Moves the slot-0 observer to the new question, so edits and events tied to an old
        // question stop affecting this binding.
        updateRegistration(0, question);
        this.mQuestion = question;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; it matches updateRegistration(0, ...) in
                // setQuestion.
                return onChangeQuestion((Question) object, fieldId);
        }
        return false;
    }
    /**
     * Raises bit 0 for a whole-object change and bit 1 for answerText, and returns true so a
     * rebind is scheduled. Other property ids return false and cause no pass.
     */
    private boolean onChangeQuestion(Question question, int fieldId) {
        // 0: any property, 1: answerText
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.answerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so changes that arrive mid-pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Question question = mQuestion;
        String questionAnswerText = null;

        // Any of the three bits rereads answerText. With a null question the value stays null, and
        // null is passed to setText.
        if ((dirtyFlags & 0x7L) != 0) {
                if (question != null) {
                    // read question.answerText
                    questionAnswerText = question.getAnswerText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.etAnswer, questionAnswerText);
        }
        // Runs only on the full-rebind bit. Flags 0x4 from invalidateAll pass this test and the
        // watcher is set, while a plain answerText event (0x2) leaves the existing watcher in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            // The three nulls leave out the before, on and after callbacks, so only the inverse
            // listener is wired.
            TextViewBindingAdapter.setTextWatcher(this.etAnswer, null, null, null, etAnswerandroidTextAttrChanged);
        }
    }
    // dirty flag: bit 0 question, bit 1 question.answerText, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
