/*
 * Lists sub-tags with an edit mode in which rows show a delete icon, except that a recommended
 * first row stays grey with no icon. changeStatus, hideDeleteIcon and showDeleteIcon set isEdit
 * and rebind every row. removeItem deletes one tag and rebinds the rows after it, because styling
 * depends on position.
 */
package com.ralrotro.education.ui.mine.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrotro.education.databinding.AdapterChooseTagBinding
import com.ralrotro.education.entity.TagItem
import com.ralrotro.library.R

class ChooseTagAdapter(val tags: MutableList<TagItem.SubTagItem>) : BaseQuickAdapter<TagItem.SubTagItem, BaseDataBindingHolder<AdapterChooseTagBinding>>(
    com.ralrotro.education.R.layout.adapter_choose_tag, tags) {
    /**
     * Last holder bound by convert, returned by getViewHolder; which row it belongs to depends on
     * binding order.
     */
    var mHolder: BaseViewHolder? = null
    var isEdit = false       //是否是编辑状态
    var mHasRecommand: Boolean = false

    override fun convert(helper: BaseDataBindingHolder<AdapterChooseTagBinding>, item: TagItem.SubTagItem) {
        mHolder = helper
        helper.dataBinding?.tvName?.text = item.labelName ?: ""
        val index = helper.bindingAdapterPosition
        if (isEdit) {
            // Position 0 counts as the recommended tag only when mHasRecommand is set.
            if (index == 0 && mHasRecommand) {
                helper.dataBinding?.ivDelete?.visibility = View.GONE
                helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_999999))
            } else {
                helper.dataBinding?.ivDelete?.visibility = View.VISIBLE
                helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_121212))
            }
        } else {
            if (index == 0 && mHasRecommand) {
                helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_999999))
            } else {
                helper.dataBinding?.tvName?.setTextColor(context.resources.getColor(R.color.color_121212))
            }
            helper.dataBinding?.ivDelete?.visibility = View.GONE
        }
    }

    fun changeStatus() {
        if (isEdit) {
            hideDeleteIcon()
        } else {
            showDeleteIcon()
        }
    }

    fun hideDeleteIcon() {
        isEdit = false
        this.notifyDataSetChanged()
    }

    fun showDeleteIcon() {
        isEdit = true
        this.notifyDataSetChanged()
    }

    fun getIsEdit(): Boolean {
        return isEdit
    }

    fun getHasRecommand(): Boolean {
        return mHasRecommand
    }

    /**
     * Does not notify, so rows already shown keep their style until they are rebound.
     */
    fun setHasRecommand(recommand: Boolean) {
        mHasRecommand = recommand
    }

    fun getViewHolder(): BaseViewHolder? {
        return mHolder
    }

    /**
     * pos must be a valid index or removeAt throws; removing pos 0 of five tags leaves four and
     * rebinds positions 0 to 3, so the new first row takes the recommended style.
     */
    fun removeItem(pos: Int) {
        tags?.removeAt(pos)
        notifyItemRemoved(pos)
        if (pos < tags.size) {
            notifyItemRangeChanged(pos, tags.size - pos)
        }
    }
}
