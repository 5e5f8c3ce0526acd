/*
 * Shows a scrollable list of options with check boxes and keeps the ticked ones keyed by their row
 * position. On confirm, it hands their values to a callback as one comma-joined string. The caller
 * must supply the options through setOptionLists before the dialog builds its list, because
 * initData reads optionList once. initView creates the adapter that initData and initListener then
 * use through null-safe calls.
 */
package com.ralrotro.education.ui.video.dialog

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.LayoutPickerCheckOptionsBinding
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.education.entity.OptionItem
import com.ralrotro.education.ui.video.adapter.PickerCustomCheckAdapter
import com.ralrotro.library.base.BaseFragmentDialog

/**
 * 会议报名自定义多选弹框
 */
class MeetingMoreCheckDialog() : BaseFragmentDialog<LayoutPickerCheckOptionsBinding, ViewModel>(
    R.layout.layout_picker_check_options, null
) {
    var callBack: ContentCallback? = null
    var mAdapter: PickerCustomCheckAdapter? = null
    var optionList: MutableList<OptionItem>? = null
    /**
     * Ticked values keyed by adapter position. SparseArray keeps its keys sorted, so ticking rows
     * 2 then 0 with values B and A still yields A before B.
     */
    var tList: SparseArray<String> = SparseArray()

    var meetingInfoFields: MutableList<MeetingInfoField>? = null

    override fun initData() {
        if (!optionList.isNullOrEmpty()) mAdapter?.setList(optionList)
    }

    override fun initListener() {
        setClickListener(vBinding.tvCusCancel, vBinding.tvCusSure)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as? OptionItem
            item?.let {
                val textView = view.findViewById<TextView>(R.id.tv_cus_content)
                val checkBox = view.findViewById<CheckBox>(R.id.cb_checked)
                // The row's own check box decides the toggle, and tList and the text color follow
                // it.
                if (checkBox.isChecked) {
                    tList.remove(position)
                    checkBox.isChecked = false
                    textView.setTextColor(Color.parseColor("#252B37"))
                } else {
                    // When append gets a key below the largest one, it falls back to a sorted
                    // insert, which keeps the order described on tList.
                    tList.append(position, item.optionValue)
                    checkBox.isChecked = true
                    textView.setTextColor(Color.parseColor("#0078FF"))
                }
            }
        }
    }

    override fun initView() {
        vBinding.recycler.layoutManager = LinearLayoutManager(context)
        mAdapter = PickerCustomCheckAdapter()
        vBinding.recycler.adapter = mAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == vBinding.tvCusCancel) {
            dismissLoss()
        } else if (v == vBinding.tvCusSure) {
            val buffer: StringBuffer = StringBuffer()
            val size = tList.size()
            // With nothing ticked or no callback set, no content is sent, but the dialog still
            // closes below.
            if (size != 0 && null != callBack) {
                (0..size - 1).forEach {
                    buffer.append(tList.valueAt(it) + ",")
                }
                // 去掉末尾的逗号
                val sequence = buffer.removeRange(buffer.lastIndexOf(","), buffer.length)
                // Example: ticked values A and B build "A,B,", and cutting from the last comma
                // gives "A,B".
                callBack?.onContent(sequence.toString())
            }
            dismissLoss()
        }
    }

    /**
     *
     * @param call ContentCallback
     */
    fun setContentListener(call: ContentCallback) {
        callBack = call
    }

    fun setOptionLists(options: MutableList<OptionItem>) {
        this.optionList = options
    }

    interface ContentCallback {
        fun onContent(content: String)
    }
}
