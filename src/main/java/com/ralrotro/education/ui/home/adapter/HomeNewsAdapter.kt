/*
 * Binds NewsInfo items into the adapter_news_list layout: the photo goes to ivNewsPic through
 * ImageUtil.loadRoundUrl, and the title and news type name fill the two text views.
 */
package com.ralrotro.education.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterNewsListBinding
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.library.utils.ImageUtil

class HomeNewsAdapter : BaseQuickAdapter<NewsInfo, BaseDataBindingHolder<AdapterNewsListBinding>>
    (R.layout.adapter_news_list) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterNewsListBinding>,
        item: NewsInfo
    ) {
        ImageUtil.loadRoundUrl(context, item.photo, holder.dataBinding?.ivNewsPic)
        holder.dataBinding?.tvNewsTitle?.text =
            item.title
        // A null type name becomes an empty string.
        holder.dataBinding?.tvNewsSource?.text = item.newsTypeName ?: ""
    }
}
