/*
 * Binds learning records to rows that show a rounded cover image loaded through ImageUtil, the
 * record's title and its author name.
 */
package com.ralrotro.education.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterDurationVideoBinding
import com.ralrotro.education.entity.LearnRecord
import com.ralrotro.library.utils.ImageUtil

class DurationVideoAdapter : BaseQuickAdapter<LearnRecord, BaseDataBindingHolder<AdapterDurationVideoBinding>>(
    R.layout.adapter_duration_video) {
    override fun convert(helper: BaseDataBindingHolder<AdapterDurationVideoBinding>, item: LearnRecord) {
        ImageUtil.loadRoundUrl(context, item.coverPhoto, helper.dataBinding?.ivImg)
        helper.dataBinding?.tvTitle?.text = item.title
        // A null author name shows as empty text.
        helper.dataBinding?.tvName?.text = item.authorName ?: ""
    }
}
