/*
 * Binds each SystemMessage to one row of a data-binding layout. The icon follows the read flag, a
 * null title shows as empty text, and the creation date is formatted as year-month-day. The
 * adapter starts with no data and is filled later through setList.
 */
package com.ralrotro.education.ui.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterMessageBinding
import com.ralrotro.education.entity.SystemMessage
import com.ralrotro.library.utils.DateUtil

class MessageAdapter : BaseQuickAdapter<SystemMessage, BaseDataBindingHolder<AdapterMessageBinding>>(
    R.layout.adapter_message, null){

    override fun convert(holder: BaseDataBindingHolder<AdapterMessageBinding>, item: SystemMessage) {
        if (item.readFlag) {
            holder.dataBinding?.ivState?.setImageResource(R.mipmap.ic_message_read)
        } else {
            holder.dataBinding?.ivState?.setImageResource(R.mipmap.ic_message_unread)
        }
        holder.dataBinding?.tvTitle?.text = item.title ?: ""
        holder.dataBinding?.tvTime?.text = DateUtil.formatString(item.createDate, "yyyy-MM-dd")
        holder.dataBinding?.tvDes?.text = item.content
    }
}
