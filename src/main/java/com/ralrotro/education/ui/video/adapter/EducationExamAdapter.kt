/*
 * Binds exam questions into list rows and builds each row's answer area by hand inside llOptions.
 * A question of type ANSWER gets one text input, and any other type gets one option row per entry
 * of optionList. Each option's checkbox changes go to an OptionCheckListener, together with a set
 * of checked option ids shared across the row. Tapping llAnalysisLook later compares that set with
 * the comma-separated correctId and fills the result, correct-answer and analysis views. The
 * analysis flag decides whether llAnswer appears once the user answers, and it is read when the
 * answer happens, not at bind time.
 */
package com.ralrotro.education.ui.video.adapter

import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.analytics.AppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterEducationExamBinding
import com.ralrotro.education.databinding.LayoutEduQuestionInputBinding
import com.ralrotro.education.databinding.LayoutEduQuestionOptionBinding
import com.ralrotro.education.entity.Question
import com.ralrotro.education.widget.dialog.PictureDialog
import com.ralrotro.library.utils.DisplayUtil
import education.exam.adapter.OptionCheckListener
import kotlin.jvm.internal.Ref

class EducationExamAdapter(val manager: FragmentManager) : BaseQuickAdapter<Question, BaseDataBindingHolder<AdapterEducationExamBinding>>(R.layout.adapter_education_exam) {

    /**
     * When true, llAnswer is shown once a question gets a non-blank text answer or a checked
     * option; when false it stays hidden. Listeners read this field when the event happens, so a
     * change affects the next answer without rebinding; setAnalysisFlag itself triggers no redraw.
     */
    var analysis = false
    fun setAnalysisFlag(flag: Boolean) {
        this.analysis = flag
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterEducationExamBinding>, questionItem: Question) {
        val binding = holder.dataBinding
        binding?.let {
            binding.voteQuestion = questionItem
            // This is the 1-based number shown in the row, so the first item shows 1.
            binding.pos = holder.bindingAdapterPosition + 1
            // Rows are recycled, so the input or option views of the previously bound question are
            // removed before new ones are added.
            binding.llOptions.removeAllViews()
            binding.tvLookImg.setOnClickListener {
                val pictureDialog = PictureDialog()
                pictureDialog.setImgUrl(questionItem.caseImage)
                pictureDialog.show(manager, "Pic")
            }
            // ANSWER questions take free text, and every other type is built as a choice question.
            if (questionItem.type == "ANSWER") {
                val answerBinding: LayoutEduQuestionInputBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(binding.llOptions.context),
                        R.layout.layout_edu_question_input, binding.llOptions, false
                    )
                answerBinding.question = questionItem
                answerBinding.etAnswer.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Blank text leaves llAnswer as it was; non-blank text shows it only in
                        // analysis mode.
                        if (!s.isNullOrBlank()) {
                            if (analysis)
                                binding.llAnswer.visibility = View.VISIBLE
                            else
                                binding.llAnswer.visibility = View.GONE
                        }
                    }
                })
                // The input box has a fixed 204dp height and a 16dp gap above it.
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dp2px(204f)
                )
                lp.topMargin = DisplayUtil.dp2px(16f)
                binding.llOptions.addView(answerBinding.root, lp)
                // A text answer is never checked automatically, so the current-result and
                // correct-answer lines stay hidden and only the analysis text can be revealed.
                binding.llAnswer.visibility = View.GONE
                binding.tvCurResult.visibility = View.GONE
                binding.tvSureResult.visibility = View.GONE
                binding.llAnalysisResult.visibility = View.GONE
                binding.llAnalysisLook.setOnClickListener {
                    binding.llAnalysisResult.visibility = View.VISIBLE
                    // The analysis text is built only when the look area is tapped, with the label
                    // and the content in two colors.
                    binding.tvAnalysisContent.text = AppUtil.buildTwoColorSpannable(
                        "[解析]  ",
                        questionItem.analysisContent,
                        Color.parseColor("#B2B7C0"),
                        Color.parseColor("#252B37")
                    )
                }
            } else {
                // Ids of the checked options. A new empty set is made on every bind.
                val selected = Ref.ObjectRef<MutableSet<Int>>()
                selected.element = mutableSetOf()
                questionItem.optionList.forEach {
                    val optionBinding: LayoutEduQuestionOptionBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(binding.llOptions.context),
                            R.layout.layout_edu_question_option, binding.llOptions, false
                        )
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.topMargin = DisplayUtil.dp2px(16f)
                    optionBinding.option = it
                    // Tapping the row flips the checkbox, and the change then reaches the
                    // checkbox's own listener, so a row tap and a box tap end in the same state.
                    optionBinding.llCheck.setOnClickListener {
                        if (optionBinding.llCheck.isSelected) {
                            optionBinding.llCheck.isSelected = false
                            optionBinding.checkBox.isChecked = false
                        } else {
                            optionBinding.llCheck.isSelected = true
                            optionBinding.checkBox.isChecked = true
                        }
                    }
                    //添加监听
                    optionBinding.checkBox.setOnCheckedChangeListener(
                        OptionCheckListener(optionBinding, questionItem, selected, this, binding)
                    )
                    binding.llOptions.addView(optionBinding.root, lp)
                    // These resets run once per option and give the same result each time: the
                    // answer and analysis areas are hidden and both result lines are visible.
                    binding.llAnswer.visibility = View.GONE
                    binding.llAnalysisResult.visibility = View.GONE
                    binding.tvCurResult.visibility = View.VISIBLE
                    binding.tvSureResult.visibility = View.VISIBLE
                    var split: List<String>? = null
                    // A null correctId leaves split null, so no verdict is written and the
                    // correct-answer line shows only its label.
                    questionItem.correctId?.let { its ->
                        split = its.split(",")
                    }
                    // This is reassigned for each option, so the last one wins. All of them
                    // capture the same selection and split, so the result is the same.
                    binding.llAnalysisLook.setOnClickListener {
                        binding.llAnalysisResult.visibility = View.VISIBLE
                        //当前结果
                        split?.let {
                            // The check compares the ids as a set of text. For example, correctId
                            // "2,5" with checked {5, 2} gives chosen ["5","2"]; both sizes are 2
                            // and all ids are contained, so the row is marked correct, while {2}
                            // alone is marked wrong.
                            val chosen = selected.element.map { id -> "$id" }
                            if (it.size == chosen.size && it.containsAll(chosen)) {
                                binding.tvCurResult.text = "回答正确"
                                binding.tvCurResult.setTextColor(Color.parseColor("#0078FF"))
                            } else {
                                binding.tvCurResult.text = "回答错误"
                                binding.tvCurResult.setTextColor(Color.parseColor("#FF472F"))
                            }
                        }
                        //正确答案
                        val builder = SpannableStringBuilder()
                        // Correct option values are collected in optionList order, each followed
                        // by a separator, with ids matched by exact text.
                        questionItem.optionList.forEach { its ->
                            split?.forEach {
                                if (it == "${its.optionId}") {
                                    builder.append(its.optionValue)
                                    builder.append("；")
                                }
                            }
                        }

                        // The trailing separator is cut off: values A and C build "A；C；" and show
                        // "A；C", and no match leaves only the label.
                        binding.tvSureResult.text =
                            "正确答案：${if (builder.isNotEmpty()) builder.subSequence(0, builder.length - 1).toString() else ""}"
                        binding.tvAnalysisContent.text = AppUtil.buildTwoColorSpannable(
                            "[解析]  ",
                            questionItem.analysisContent,
                            Color.parseColor("#B2B7C0"),
                            Color.parseColor("#252B37")
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * One option's checkbox changed: SINGLE keeps only the tapped option checked in the model,
         * MANY toggles just this one; the ids of the checked options are kept in [selectedRef].
         */
        @JvmStatic
        fun onOptionChecked(
            optionBinding: LayoutEduQuestionOptionBinding,
            questionItem: Question,
            selectedRef: Ref.ObjectRef<MutableSet<Int>>,
            adapter: EducationExamAdapter,
            binding: AdapterEducationExamBinding,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // This keeps the row highlight in step with the checkbox, whatever changed it.
            optionBinding.llCheck.isSelected = isChecked
            if (isChecked) {
                // For a type other than SINGLE or MANY, a check changes neither the model nor the
                // set, but llAnswer is still updated below.
                if (questionItem.type == "SINGLE") {
                    questionItem.optionList.forEach {
                        // For SINGLE, only the tapped option's model flag ends up true.
                        it.checked = it.optionId == optionBinding.option?.optionId
                        if (it.optionId == optionBinding.option?.optionId)
                            selectedRef.element.add(it.optionId)
                    }
                } else if (questionItem.type == "MANY") {
                    // For MANY, each checked option adds its own id, so checking 3 and then 5
                    // gives {3, 5}.
                    optionBinding.option?.checked = isChecked
                    optionBinding.option?.let { selectedRef.element.add(it.optionId) }
                }
                // Only a check reveals llAnswer; unchecking never hides it again.
                if (adapter.analysis)
                    binding.llAnswer.visibility = View.VISIBLE
                else
                    binding.llAnswer.visibility = View.GONE
            } else {
                // Unchecking clears this option's model flag and removes its id for any type, so
                // {3, 5} with 3 unchecked leaves {5}.
                optionBinding.option?.checked = isChecked
                optionBinding.option?.let { selectedRef.element.remove(it.optionId) }
            }
        }
    }
}
