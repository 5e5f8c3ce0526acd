/*
 * Binds each drawable resource id in the list to a full-page guide image and shows the go button
 * only on the final page, while image taps go to whatever child click listener the owner sets.
 */
package com.ralrotro.education.ui.guide.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterGuideBinding
import com.ralrotro.library.utils.ImageUtil

class GuideAdapter: BaseQuickAdapter<Int, BaseDataBindingHolder<AdapterGuideBinding>>(R.layout.adapter_guide){

    init {
        // Clicks on the image (ivBg, id iv_image) reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_image)
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterGuideBinding>,
        item: Int
    ) {
        // With three items only position 2 shows tvGo; both branches set visibility because a
        // recycled holder keeps its previous value.
        if (holder.bindingAdapterPosition == data.size - 1) {
            holder.dataBinding?.tvGo?.visibility = View.VISIBLE
        } else {
            holder.dataBinding?.tvGo?.visibility = View.GONE
        }
        ImageUtil.loadUrl(context, item, holder.dataBinding?.ivBg)
    }

}
