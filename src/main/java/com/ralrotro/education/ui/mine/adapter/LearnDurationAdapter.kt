package com.ralrotro.education.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterLearnDurationBinding
import com.ralrotro.education.entity.LearnRecord

class LearnDurationAdapter : BaseQuickAdapter<MutableList<LearnRecord>, BaseDataBindingHolder<AdapterLearnDurationBinding>>(R.layout.adapter_learn_duration) {
    override fun convert(helper: BaseDataBindingHolder<AdapterLearnDurationBinding>, item: MutableList<LearnRecord>) {
        for ((index, record) in item.withIndex()) {
            val slot = index % 7
        }
    }
}
