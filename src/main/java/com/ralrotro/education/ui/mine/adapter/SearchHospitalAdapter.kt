/*
 * Renders hospital search results as data-binding rows. The name is shown alone or followed by a
 * provider suffix in a second color, and a bottom click area appears only on the row at the last
 * data position. Clicks on ll_content and tv_click go to the child-click listener.
 */
package com.ralrotro.education.ui.mine.adapter

import android.graphics.Color
import android.view.View
import app.analytics.AppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterHospitalBinding
import com.ralrotro.education.entity.HospitalInfo

/**
 *  <pre>
 *     desc   : 搜索医院adapter
 *  </pre>
 */
class SearchHospitalAdapter :
    BaseQuickAdapter<HospitalInfo, BaseDataBindingHolder<AdapterHospitalBinding>>(R.layout.adapter_hospital) {

    init {
        addChildClickViewIds(R.id.ll_content, R.id.tv_click)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterHospitalBinding>, item: HospitalInfo) {
        // A null or blank provider shows the plain name, and a null name shows as an empty string.
        if (item.provider.isNullOrBlank()){
            holder.dataBinding?.tvName?.text=item.name?:""
        }else {
            val str = AppUtil.buildTwoColorSpannable(
                item.name,
                " -${item.provider}",
                Color.parseColor("#252B37"),
                Color.parseColor("#B2B7C0")
            )
            holder.dataBinding?.tvName?.text = str
        }
        // This compares the holder's position with the last index. For example, with 3 items only
        // position 2 shows llBottomClick, and every other row sets it to GONE.
        if (holder.bindingAdapterPosition==data.size-1){
            holder.dataBinding?.llBottomClick?.visibility=View.VISIBLE
        }else{
            holder.dataBinding?.llBottomClick?.visibility=View.GONE
        }
    }

}
