/*
 * Shows the result of an exam paper and lets the user pick another paper to take. initView reads
 * the same four extras as the exam screen, asks the view model for the result by programId and
 * paperId, and prepares a top-anchored paper chooser built from the paper type and project id.
 * Tapping tvResult opens the chooser, and picking a paper starts EducationExamActivity for it and
 * closes this screen.
 */
package com.ralrotro.education.ui.video.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityEducationResultBinding
import com.ralrotro.education.entity.PaperItem
import com.ralrotro.education.ui.video.dialog.ChoosePaperDialog
import com.ralrotro.education.ui.video.viewmodel.EducationResultViewModel
import com.ralrotro.library.base.BaseActivity
import app.analytics.TitleBarHelper

/**
 * 考试结果
 */
class EducationResultActivity :
    BaseActivity<ActivityEducationResultBinding, EducationResultViewModel>(
        R.layout.activity_education_result,
        EducationResultViewModel::class.java
    ) {
    var mChoosePaperDialog: ChoosePaperDialog? = null
    var paperId = 0
    var programId = 0
    var pType = ""
    var projectId = ""
    override fun initData() {}

    /**
     * The Int parameter projectId shadows the String field and is sent as the program id, while
     * this.projectId passes the current String project id on unchanged.
     */
    private fun toEducation(testPaperId: Int, projectId: Int) {
        val bundle = Bundle()
        bundle.putInt("intent_paper_id", testPaperId)
        bundle.putInt("intent_program_id", projectId)
        bundle.putString("intent_paper_type", pType)
        bundle.putString("intent_project_id", this.projectId)
        toActivity(EducationExamActivity::class.java, bundle)
        finish()
    }

    override fun initListener() {
        setClickListener(vBinding.tvResult)
    }

    override fun initView() {
        val mTitleHelper = TitleBarHelper(this, vBinding.inTitle)
        mTitleHelper.setTitleOnly("考试结果")
        mTitleHelper.showLeftClickListener { onBackPressed() }
        if (intent != null) {
            paperId = intent.getIntExtra("intent_paper_id", 0)
            programId = intent.getIntExtra("intent_program_id", 0)
            pType = intent.getStringExtra("intent_paper_type") ?: ""
            projectId = intent.getStringExtra("intent_project_id") ?: ""
        }
        vBinding.viewModel = vModel
        mChoosePaperDialog = ChoosePaperDialog()
        mChoosePaperDialog?.setGravity(Gravity.TOP)
        mChoosePaperDialog?.setAnimation(R.style.TopDialogAnimation)
        mChoosePaperDialog?.setPaperData(pType, projectId)
        mChoosePaperDialog?.setOnChoosePaperListener(object :
            ChoosePaperDialog.ChoosePaperListener {
            override fun onPaperSelected(paperItem: PaperItem) {
                paperItem.let {
                    toEducation(it.testPaperId, it.projectId)
                }
            }
        })
        // Arguments go in as programId first and paperId second.
        vModel.getExamResult(programId, paperId)
    }

    /**
     * Back only finishes this screen; the exam screen already finished itself before opening this
     * one.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === vBinding.tvResult) {
            mChoosePaperDialog?.show(supportFragmentManager)
        }
    }
}
