/*
 * Shows an exam paper one question per page in a ViewPager2 with swiping turned off, so the back
 * and next buttons are the only way to move between pages. initView reads the paper, program, type
 * and project extras and asks the view model for the questions of paperId. initData observes the
 * analysis flag, the question list and the result signal. Next checks the current answer, then
 * either moves forward or, on the last page, submits; a true result signal opens
 * EducationResultActivity with the same four extras and closes this screen.
 */
package com.ralrotro.education.ui.video.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityEducationExamBinding
import com.ralrotro.education.ui.video.adapter.EducationExamAdapter
import com.ralrotro.education.ui.video.viewmodel.EducationExamViewModel
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ToastUtil
import app.analytics.TitleBarHelper

/**
 * 考试考试
 */
class EducationExamActivity :
    BaseActivity<ActivityEducationExamBinding, EducationExamViewModel>(
        R.layout.activity_education_exam,
        EducationExamViewModel::class.java
    ) {
    var mAdapter: EducationExamAdapter? = null
    var paperId = 0
    var programId = 0
    var showAnalysisFlag = false
    var pType = ""
    var projectId = ""
    override fun initData() {
        // This flag reaches the adapter only when a question list arrives, so a later change has
        // no effect until the list is posted again.
        vModel.getShowAnalysis().observe(this) { b: Boolean ->
            showAnalysisFlag = b
        }
        vModel.getQuestions().observe(this) { list ->
            mAdapter?.setAnalysisFlag(showAnalysisFlag)
            mAdapter?.setList(list)
        }
        // disLoad runs for any value, so a false result hides the submit loading dialog but keeps
        // the user on this page.
        vModel.getToResult().observe(this) { b: Boolean ->
            disLoad()
            if (b) {
                val bundle = Bundle()
                bundle.putInt("intent_paper_id", paperId)
                bundle.putInt("intent_program_id", programId)
                bundle.putString("intent_paper_type", pType)
                bundle.putString("intent_project_id", projectId)
                toActivity(EducationResultActivity::class.java, bundle)
                finish()
            }
        }
    }

    override fun initListener() {
        setClickListener(
            vBinding.tvBack,
            vBinding.tvNext
        )
        vBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    vBinding.tvBack.visibility = View.GONE
                } else {
                    vBinding.tvBack.visibility = View.VISIBLE
                }
                // With no adapter or an empty one, the last index is -1, which no position
                // matches, so the button keeps "下一题".
                if (position == (mAdapter?.itemCount ?: 0) - 1) {
                    vBinding.tvNext.text = "提交答案"
                } else {
                    vBinding.tvNext.text = "下一题"
                }
            }
        })
    }

    override fun initView() {
        val mHelperTitleBar = TitleBarHelper(this, vBinding.inTitle)
        mHelperTitleBar.setTitle("考试试题")
        if (intent != null) {
            paperId = intent.getIntExtra("intent_paper_id", 0)
            programId = intent.getIntExtra("intent_program_id", 0)
            pType = intent.getStringExtra("intent_paper_type") ?: ""
            projectId = intent.getStringExtra("intent_project_id") ?: ""
        }
        vBinding.viewModel = vModel
        mAdapter = EducationExamAdapter(supportFragmentManager)
        vBinding.viewPager.adapter = mAdapter
        // Swiping is disabled so that a page can only be left through onClick, which checks the
        // answer first.
        vBinding.viewPager.isUserInputEnabled = false
        vModel.getQuestion(paperId)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === vBinding.tvBack) {
            // tvBack is hidden on page 0 by the page callback, so this step does not normally go
            // below zero.
            vBinding.viewPager.currentItem =
                vBinding.viewPager.currentItem - 1
        } else if (v === vBinding.tvNext) {
            // If there is no adapter data or no item at this index, the button does nothing;
            // question types other than the three checked below pass without any check.
            val question = mAdapter?.data?.getOrNull(vBinding.viewPager.currentItem)
            if (question != null) {
                if ((question.type == "ANSWER") && (question.answerText.isNullOrBlank())) {
                    ToastUtil.showShort("请完成当前题目")
                    return
                }
                // answerText is rebuilt from the checked options on every press, joined by the
                // separator with the trailing one cut off; for example, checked values A and C
                // give "A@kzsjx@C".
                if ((question.type == "SINGLE") || (question.type == "MANY")) {
                    val stringBuilder = StringBuilder()
                    var isFind = false
                    for (option in question.optionList) {
                        if (option.checked) {
                            stringBuilder.append(option.optionValue + "@kzsjx@")
                            isFind = true
                        }
                    }
                    if (!isFind) {
                        ToastUtil.showShort("请完成当前题目")
                        return
                    }
                    question.answerText =
                        stringBuilder.substring(0, stringBuilder.lastIndexOf("@kzsjx@"))
                }
                // On the last page this submits with false instead of moving on, and the loading
                // dialog stays up until getToResult emits.
                if (vBinding.viewPager.currentItem ==
                    (mAdapter?.itemCount ?: 0) - 1
                ) {
                    setLoadMsg("数据提交中")
                    showLoad()
                    vModel.submitInfo(paperId, false)
                } else {
                    vBinding.viewPager.currentItem =
                        vBinding.viewPager.currentItem + 1
                }
            }
        }
    }
}
