/*
 * Shows sub-tags as rows and records the chosen ones by id rather than by position in
 * mSelectedList. setItemSelect toggles one id, setSelectedList replaces the set, and
 * removeSelectedItem drops one id. Each of them refreshes the whole list so that convert recolors
 * every row: selected rows get color_3495f8 text and a selected icon, and the others get
 * color_121212.
 */
package com.ralrotro.education.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.databinding.AdapterSubLabelBinding
import com.ralrotro.education.entity.TagItem
import com.ralrotro.library.R

class SubLabelAdapter :
    BaseQuickAdapter<TagItem.SubTagItem, BaseDataBindingHolder<AdapterSubLabelBinding>>(com.ralrotro.education.R.layout.adapter_sub_label) {

    //用于存放被选中的Item id
    private val mSelectedList = ArrayList<Int>()

    fun isItemSelect(itemId: Int) : Boolean {
        return mSelectedList.contains(itemId)
    }

    /**
     * An absent id leaves the selection unchanged. Passing isRefresh false lets the caller skip
     * the redraw.
     */
    fun removeSelectedItem(isRefresh: Boolean, id: Int) {
        if (mSelectedList.contains(id))
            mSelectedList.remove(id)
        if (isRefresh) this.notifyDataSetChanged()
    }

    /**
     * Toggles the id of the item at this data position and returns true only when the id was
     * added. For example, an unselected id 7 is added and true is returned, and a second call
     * removes it and returns false.
     */
    fun setItemSelect(position: Int): Boolean {
        var isSelect = false
        val id = data[position].id
        if (mSelectedList.contains(id)) {
            mSelectedList.remove(id)
            this.notifyDataSetChanged()
        } else {
            mSelectedList.add(id)
            this.notifyDataSetChanged()
            isSelect = true
        }

        return isSelect
    }

    /**
     * This replaces any earlier selection instead of merging into it.
     */
    fun setSelectedList(list: List<Int>) {
        if (mSelectedList.size > 0) mSelectedList.clear()
        mSelectedList.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterSubLabelBinding>,
        item: TagItem.SubTagItem
    ) {
        holder.dataBinding?.tvName?.text = item.labelName

        if (mSelectedList.contains(data[holder.bindingAdapterPosition].id)) {
           holder.dataBinding?.tvName?.setTextColor(context.resources.getColor(com.ralrotro.education.R.color.color_3495f8))
           holder.dataBinding?.ivSelect?.isSelected = true
        } else {
           holder.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_121212))
           holder.dataBinding?.ivSelect?.isSelected = false
        }
    }

}
