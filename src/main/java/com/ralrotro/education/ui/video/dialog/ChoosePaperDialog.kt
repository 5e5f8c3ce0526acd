/*
 * Shows the papers for a given source type and project as radio buttons, and reports the one the
 * user picks. setPaperData must be called before the dialog is shown, because initView passes
 * sourceType and projectId to the view model. The list that comes back is observed in initData,
 * which rebuilds the radio group. On confirm, the first checked item is handed to
 * choosePaperListener and the dialog closes.
 */
package com.ralrotro.education.ui.video.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogChoosePaperBinding
import com.ralrotro.education.databinding.LayoutRadiobuttonPaperBinding
import com.ralrotro.education.entity.PaperItem
import com.ralrotro.education.ui.video.viewmodel.ChoosePaperViewModel
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ToastUtil

class ChoosePaperDialog : BaseFragmentDialog<DialogChoosePaperBinding,ChoosePaperViewModel>(R.layout.dialog_choose_paper,ChoosePaperViewModel::class.java) {
    var sourceType:String= ""
    var projectId:String=""
    var choosePaperListener:ChoosePaperListener?=null
    /**
     * This holds the last non-empty list from the view model. The confirm handler scans it for a
     * checked item.
     */
    var paperItems:MutableList<PaperItem>?=null
    interface ChoosePaperListener {
        fun onPaperSelected(paperItem: PaperItem)
    }

    private fun initRadioButton(papers: MutableList<PaperItem>) {
        // The radio group is cleared first, so a new emission replaces the old buttons instead of
        // adding to them.
        vBinding.rgPaper.removeAllViews()
        for (item in papers) {
            val binding: LayoutRadiobuttonPaperBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_radiobutton_paper, null, false)
            binding.lifecycleOwner = this.viewLifecycleOwner
            binding.item = item
            // Each button is given a fixed 100x136 dp size and a 15 dp left margin, converted to
            // pixels.
            val params = RadioGroup.LayoutParams(DisplayUtil.dp2px(100f), DisplayUtil.dp2px(136f))
            params.leftMargin=DisplayUtil.dp2px(15f)
            vBinding.rgPaper.addView(binding.root, params)
        }
        // A single paper is preselected
        if(papers.size==1){
            // The cast only succeeds if the inflated layout's root is a RadioButton. If it is not,
            // the exception is swallowed and nothing is preselected.
            try {
                (vBinding.rgPaper.getChildAt(0) as RadioButton).isChecked = true
            } catch (e: Exception) {
            }
        }
    }
    fun setOnChoosePaperListener(listener: ChoosePaperListener) {
        this.choosePaperListener = listener
    }

    fun setPaperData(type:String,id:String){
        sourceType=type
        projectId=id
    }
    override fun initData() {
        vModel.papers.observe(this){papers->
            if(papers!=null&&papers.isNotEmpty()){
                paperItems=papers.toMutableList()
                initRadioButton(paperItems!!)
            }

        }
    }

    override fun initListener() {
        setClickListener(vBinding.ivClose, vBinding.tvSure)
    }

    override fun initView() {
        this.vModel.getPaperData(sourceType,projectId)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vBinding.tvSure->{
                // If no papers have arrived yet, paperItems is null and tapping confirm does
                // nothing.
                paperItems?.let {
                    for(item in it){
                        if(item.checked){
                            choosePaperListener?.onPaperSelected(item)
                            dismissLoss()
                            return
                        }
                    }
                    // This line is reached only when no item has checked set, so the dialog stays
                    // open with a short toast.
                    ToastUtil.showShort("请选择试卷")
                }
            }
            vBinding.ivClose -> {
                dismissLoss()
            }
        }
    }
}
