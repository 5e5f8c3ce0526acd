/*
 * Shows mixed search results in one list: each SearchResult carries an item type that
 * BaseMultiItemQuickAdapter maps to a layout registered in init, and convert casts the holder's
 * binding to that layout's binding class and fills it from the matching field, head, course, video
 * or news.
 */
package com.ralrotro.education.ui.home.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterCourseListBinding
import com.ralrotro.education.databinding.AdapterNewsListBinding
import com.ralrotro.education.databinding.AdapterSearchResultTitleBinding
import com.ralrotro.education.entity.SearchResult
import com.ralrotro.library.utils.ImageUtil

//继承BaseMultiItemQuickAdapter，第一个泛型填充数据，第二泛型填充充ViewHolder
class SearchResultAdapter() :
    BaseMultiItemQuickAdapter<SearchResult, BaseDataBindingHolder<ViewDataBinding>>() {
    /**
     * Types 2 and 3 share the course list layout, so courses and videos look alike; only the four
     * types below have a layout registered.
     */
    init {
        /**
         * 为ItemType注册布局
         * 第一个参数，ItemType
         * 第二个参数，布局文件
         */
        addItemType(1, R.layout.adapter_search_result_title)
        addItemType(2, R.layout.adapter_course_list)
        addItemType(3, R.layout.adapter_course_list)
        addItemType(4, R.layout.adapter_news_list)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: SearchResult) {
        // 绑定多布局数据，也可以通过item.xxx属性来获取
        // 根据不同 代表的item type来获取不同的数据

        if (holder.getItemViewType() == 1) {
            // The cast holds because type 1 was registered with the title layout; changing a
            // layout in init without changing its cast here throws a ClassCastException.
            val binding = holder.dataBinding as AdapterSearchResultTitleBinding
            val head = item.head
            // A type-1 item with a null head binds nothing and keeps whatever a recycled holder
            // showed before; the same holds for the other types below.
            if (head != null){
                binding.tvTitle.text = head.title
                if (head.showMore){
                    binding.tvMore.visibility = View.VISIBLE
                }else{
                    binding.tvMore.visibility = View.GONE
                }
            }
        }else if (holder.getItemViewType() == 2) { //课程
            val binding = holder.dataBinding as AdapterCourseListBinding
            val course = item.course
            if (course != null) {
                ImageUtil.loadRoundUrl(context, course.photo, binding.ivCourseBg)
                binding.tvCourseTitle.text = course.title
                // A null authorName reaches setText as null, which TextView shows as empty.
                binding.tvCourseSpeaker.text = course.authorName
                // For example a course with 8 videos shows "8课时"; both branches set visibility so
                // recycled rows stay correct.
                if (course.videoCount > 0){
                    binding.tvCourseHour?.visibility = View.VISIBLE
                    binding.tvCourseHour?.text = "${course.videoCount}课时"
                }else{
                    binding.tvCourseHour?.visibility = View.GONE
                }
            }
        }else if(holder.getItemViewType() == 3){ //视频
            val binding = holder.dataBinding as AdapterCourseListBinding
            val video = item.video
            if (video != null) {
                ImageUtil.loadRoundUrl(context, video.photo, binding.ivCourseBg)
                binding.tvCourseTitle.text = video.title
                binding.tvCourseSpeaker.text = video.authorName
             }
        }else if(holder.getItemViewType() == 4){ //新闻
            val binding = holder.dataBinding as AdapterNewsListBinding
            val news = item.news
            if (news != null){
                ImageUtil.loadRoundUrl(context, news.photo, binding.ivNewsPic)
                binding.tvNewsTitle.text = news.title
                binding.tvNewsSource.text = news.newsTypeName ?: ""
            }
        }
    }
}
