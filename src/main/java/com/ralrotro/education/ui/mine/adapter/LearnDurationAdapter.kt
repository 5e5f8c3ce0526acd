/*
 * Lays out each item, a list of learning records, across the child TextViews of one row, one cell
 * per record.
 */
package com.ralrotro.education.ui.mine.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterLearnDurationBinding
import com.ralrotro.education.entity.LearnRecord
import java.text.DecimalFormat

class LearnDurationAdapter : BaseQuickAdapter<MutableList<LearnRecord>, BaseDataBindingHolder<AdapterLearnDurationBinding>>(R.layout.adapter_learn_duration) {
    override fun convert(helper: BaseDataBindingHolder<AdapterLearnDurationBinding>, item: MutableList<LearnRecord>) {
        val row = helper.dataBinding?.root as? ViewGroup ?: return
        // Clears every cell first so a recycled row keeps no text from its previous item; each
        // child must be a TextView or the cast throws.
        for (i in 0 until row.childCount) (row.getChildAt(i) as TextView).text = ""
        for ((index, record) in item.withIndex()) {
            // Cells wrap at 7, so a record at index 7 overwrites cell 0; sumDuration is divided as
            // seconds, so 5400 shows as 1.50h.
            val slot = index % 7
            // 日期 + 当天时长（小时）
            (row.getChildAt(slot) as TextView).text =
                "${record.days.substringAfterLast('-')}\n${DecimalFormat("0.00").format(record.sumDuration / 3600.0)}h"
        }
    }
}
