/*
 * Binds each CertsInfo row by assigning the item to the layout's listItem variable, and registers
 * the item container and its tv_btn so their clicks reach the adapter's child-click listener
 * instead of the row click listener.
 */
package com.ralrotro.education.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterMycertsListBinding
import com.ralrotro.education.entity.CertsInfo

class MyCertsListAdapter :
    BaseQuickAdapter<CertsInfo, BaseDataBindingHolder<AdapterMycertsListBinding>>(R.layout.adapter_mycerts_list) {

    init {
        addChildClickViewIds(R.id.cl_cert_item, R.id.tv_btn)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterMycertsListBinding>, item: CertsInfo) {
        holder.dataBinding?.listItem=item
    }

}
