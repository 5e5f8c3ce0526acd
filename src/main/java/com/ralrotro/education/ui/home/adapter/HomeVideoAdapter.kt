/*
 * Binds CourseVideo items as video rows, reusing the course list layout with the same 10dp
 * vertical padding, photo, title and speaker binding as HomeCourseAdapter, but without a lesson
 * count.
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

class HomeVideoAdapter :
    BaseQuickAdapter<CourseVideo, BaseDataBindingHolder<AdapterCourseListBinding>>
        (R.layout.adapter_course_list) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterCourseListBinding>,
        item: CourseVideo
    ) {
        holder.dataBinding?.root?.setPadding(
            0,
            DisplayUtil.dp2px(10f),
            0,
            DisplayUtil.dp2px(10f)
        )
        ImageUtil.loadRoundUrl(context, item.photo, holder.dataBinding?.ivCourseBg)
        holder.dataBinding?.tvCourseTitle?.text = item.title
        holder.dataBinding?.tvCourseSpeaker?.text = item.authorName ?: ""
        // The lesson-count label is hidden on every row whatever videoCount holds, so video rows
        // never show it.
        holder.dataBinding?.tvCourseHour?.visibility = View.GONE
    }
}
