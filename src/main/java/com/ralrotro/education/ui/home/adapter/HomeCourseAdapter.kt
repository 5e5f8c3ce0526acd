/*
 * Binds CourseVideo items into the adapter_course_list layout for a BaseQuickAdapter list: convert
 * sets vertical padding, loads the photo, fills title and speaker, and shows a lesson-count label
 * only when the course has videos.
 */
package com.ralrotro.education.ui.home.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterCourseListBinding
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ImageUtil

class HomeCourseAdapter :
    BaseQuickAdapter<CourseVideo, BaseDataBindingHolder<AdapterCourseListBinding>>
        (R.layout.adapter_course_list) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterCourseListBinding>,
        item: CourseVideo
    ) {
        // Padding of 10dp top and bottom, converted to pixels by DisplayUtil, is applied on every
        // bind.
        holder.dataBinding?.root?.setPadding(
            0,
            DisplayUtil.dp2px(10f),
            0,
            DisplayUtil.dp2px(10f)
        )

        ImageUtil.loadRoundUrl(context, item.photo, holder.dataBinding?.ivCourseBg)
        holder.dataBinding?.tvCourseTitle?.text =
            item.title
        holder.dataBinding?.tvCourseSpeaker?.text = item.authorName ?: ""
        // Visibility is set in both branches because holders are recycled; for example videoCount
        // 12 shows "12课时", while 0 or less hides the label.
        if (item.videoCount > 0){
            holder.dataBinding?.tvCourseHour?.visibility = View.VISIBLE
            holder.dataBinding?.tvCourseHour?.text = "${item.videoCount}课时"
        }else{
            holder.dataBinding?.tvCourseHour?.visibility = View.GONE
        }
    }
}
