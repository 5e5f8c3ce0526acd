/*
 * Adapts a compound button's check changes into a call to EducationExamAdapter.onOptionChecked.
 * The call carries the option and item bindings, the question and the adapter that were captured
 * when the listener was created.
 */
package education.exam.adapter

import android.widget.CompoundButton
import com.ralrotro.education.databinding.AdapterEducationExamBinding
import com.ralrotro.education.databinding.LayoutEduQuestionOptionBinding
import com.ralrotro.education.entity.Question
import com.ralrotro.education.ui.video.adapter.EducationExamAdapter
import kotlin.jvm.internal.Ref

class OptionCheckListener(
    private val optionBinding: LayoutEduQuestionOptionBinding,
    private val question: Question,
    private val selectedRef: Ref.ObjectRef<MutableSet<Int>>,
    private val adapter: EducationExamAdapter,
    private val itemBinding: AdapterEducationExamBinding
) : CompoundButton.OnCheckedChangeListener {

    /**
     * selectedRef is passed as a reference, so the creator of this listener and every call share
     * the same set holder and see each update.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        EducationExamAdapter.onOptionChecked(
            optionBinding,
            question,
            selectedRef,
            adapter,
            itemBinding,
            buttonView,
            isChecked
        )
    }
}
