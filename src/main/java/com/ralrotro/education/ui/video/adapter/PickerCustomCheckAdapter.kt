/*
 * Shows OptionItem rows from adapter_picker_check by writing each item's optionValue into
 * tvCusContent; the null-safe calls leave a row unchanged when it has no binding.
 */
package com.ralrotro.education.ui.video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterPickerCheckBinding
import com.ralrotro.education.entity.OptionItem

class PickerCustomCheckAdapter :
    BaseQuickAdapter<OptionItem, BaseDataBindingHolder<AdapterPickerCheckBinding>>(R.layout.adapter_picker_check) {
    override fun convert(
        holder: BaseDataBindingHolder<AdapterPickerCheckBinding>,
        item: OptionItem
    ) {
        holder.dataBinding?.tvCusContent?.text = item.optionValue
    }
}
