/*
 * Renders a row of HomeTab labels in which the one at curPosition is drawn selected and bold;
 * setSelectPosition moves the selection and redraws every item so the previous tab loses its
 * style.
 */
package com.ralrotro.education.ui.home.adapter

import android.graphics.Typeface

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.LayoutTabHomeBinding
import com.ralrotro.education.entity.HomeTab
import com.ralrotro.library.utils.DisplayUtil

class HomeLabelAdapter : BaseQuickAdapter<HomeTab, BaseDataBindingHolder<LayoutTabHomeBinding>>
    (R.layout.layout_tab_home) {

    /**
     * Index of the selected tab, starting at the first item; a value outside the list highlights
     * nothing.
     */
    var curPosition = 0

    fun setSelectPosition(pos: Int) {
        curPosition = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseDataBindingHolder<LayoutTabHomeBinding>, item: HomeTab) {
        holder.dataBinding?.root?.setPadding(
            0,
            DisplayUtil.dp2px(8f),
            DisplayUtil.dp2px(8f),
            DisplayUtil.dp2px(8f)
        )
        holder.dataBinding?.tvTabTitle?.text = item.name
        // Compares with the holder's adapter position, not the item, so equal tabs are still told
        // apart; for example curPosition 2 bolds only the third tab.
        if (curPosition == holder.bindingAdapterPosition) {
            holder.dataBinding?.tvTabTitle?.isSelected = true
            holder.dataBinding?.tvTabTitle?.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.dataBinding?.tvTabTitle?.isSelected = false
            holder.dataBinding?.tvTabTitle?.typeface = Typeface.DEFAULT
        }
    }
}
