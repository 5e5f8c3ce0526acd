/*
 * Binds each CourseVideo to one row of the related-video list, filling a rounded cover image, the
 * title, the play count and the creation date.
 */
package com.ralrotro.education.ui.video.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterVideoRelevantBinding
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.library.utils.DateUtil
import com.ralrotro.library.utils.ImageUtil

class VideoRelevantAdapter : BaseQuickAdapter<CourseVideo, BaseDataBindingHolder<AdapterVideoRelevantBinding>>(R.layout.adapter_video_relevant) {
    override fun convert(holder: BaseDataBindingHolder<AdapterVideoRelevantBinding>, item: CourseVideo) {
        ImageUtil.loadRoundUrl(context, item.coverPhoto,holder.dataBinding?.ivImg)
        holder.dataBinding?.tvTitle?.text=item.title
        holder.dataBinding?.tvCount?.text= "${item.playCount}"
        // createTime is formatted with DateUtil.formatString using the "yyyy-MM-dd" pattern, so
        // the time of day is left out of the row.
        holder.dataBinding?.tvTime?.text= DateUtil.formatString(item.createTime,"yyyy-MM-dd")
    }
}
