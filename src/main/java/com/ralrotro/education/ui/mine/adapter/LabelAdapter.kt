/*
 * Shows tag labels in a list with one selected row, marked by a white background, a visible left
 * marker and green text, while other rows get a grey background, no marker and dark text.
 */
package com.ralrotro.education.ui.mine.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.databinding.AdapterLabelBinding
import com.ralrotro.education.entity.TagItem
import com.ralrotro.library.R

class LabelAdapter : BaseQuickAdapter<TagItem, BaseDataBindingHolder<AdapterLabelBinding>>(com.ralrotro.education.R.layout.adapter_label) {

    /**
     * Starts at 0, so the first row is highlighted until setSelect is called.
     */
    private var mSelectedPos = 0

    override fun convert(helper: BaseDataBindingHolder<AdapterLabelBinding>, item: TagItem) {
        helper.dataBinding?.tvName?.text = item.labelName
        if (mSelectedPos == helper.bindingAdapterPosition) {
            helper.dataBinding?.root?.setBackgroundColor(Color.WHITE)
            helper.dataBinding?.viewLeft?.visibility = View.VISIBLE
            helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(com.ralrotro.education.R.color.color_53A309))
        } else {
            helper.dataBinding?.root?.setBackgroundColor(context.resources.getColor(R.color.color_f5f6f8))
            helper.dataBinding?.viewLeft?.visibility = View.GONE
            helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_121212))
        }
    }

    fun setSelect(position: Int) {
        mSelectedPos = position
        // Rebinds every row so the old highlight clears; a position outside the list leaves no row
        // highlighted.
        this.notifyDataSetChanged()
    }
}
