/*
 * Binds each CityBean to a row of the hospital layout by showing its name, with empty text when
 * the name is null.
 */
package com.ralrotro.education.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterHospitalBinding
import com.ralrotro.education.entity.CityBean

class CityListAdapter : BaseQuickAdapter<CityBean, BaseDataBindingHolder<AdapterHospitalBinding>>(R.layout.adapter_hospital) {
    override fun convert(helper: BaseDataBindingHolder<AdapterHospitalBinding>, item: CityBean) {
        helper.dataBinding?.tvName?.text = item.name ?: ""
    }
}
