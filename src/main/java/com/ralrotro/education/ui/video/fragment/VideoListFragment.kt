/*
 * Lists videos related to a course, looked up by the course's roomId. initView reads the
 * CourseDetail from the arguments, sets up the RecyclerView with a VideoRelevantAdapter and asks
 * the view model for the first page. initData binds the view model's vList and stateEmpty to the
 * adapter and to the empty placeholder. initListener wires up pull-to-refresh, load-more and item
 * clicks. The click listener is attached only if mAdapter already exists, so initView must run
 * before initListener. Refresh and load-more do nothing when the detail or its roomId is null.
 */
package com.ralrotro.education.ui.video.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentVideoListBinding
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.ui.video.adapter.VideoRelevantAdapter
import com.ralrotro.education.ui.video.viewmodel.VideoListViewModel
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.utils.DisplayUtil

/**
 * 相关视频的fragment
 */
class VideoListFragment :
    BaseFragment<FragmentVideoListBinding, VideoListViewModel>(
        R.layout.fragment_video_list,
        VideoListViewModel::class.java
    ) {
    /**
     * Filled from the arguments in initView and read later by the refresh and load-more callbacks.
     */
    var cDetail: CourseDetail? = null
    /**
     * 适配器
     */
    var mAdapter: VideoRelevantAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(detail: CourseDetail) = VideoListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("intent_course_detail", detail)
            }
        }
    }

    override fun initData() {
        // Each list the view model sends replaces the whole adapter contents through setList.
        vModel.vList.observe(this) { list ->
            mAdapter?.setList(list)
        }

        // Shows the empty placeholder when stateEmpty is true and removes it from the layout when
        // false.
        vModel.stateEmpty.observe(this) { isEmpty ->
            if (isEmpty) vBinding.inList.llEmpty.visibility = View.VISIBLE else vBinding.inList.llEmpty.visibility =
                View.GONE
        }
    }

    override fun initListener() {
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // load more
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                cDetail?.let {
                    it.roomId?.let { it1 ->
                        vModel.loadMoreList(it1)
                        // Called right after the request is made, not when the data arrives, so
                        // the load-more indicator stops at once.
                        refreshLayout.finishLoadMore()
                    }
                }
            }

            // refresh
            override fun onRefresh(refreshLayout: RefreshLayout) {
                cDetail?.let {
                    it.roomId?.let { it1 ->
                        vModel.loadList(it1)
                        // As with load-more, the refresh indicator is ended as soon as loadList is
                        // called.
                        refreshLayout.finishRefresh()
                    }
                }
            }
        })

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val cData = adapter.data[position]
            // Any item that is not a CourseVideo gives null, so the click does nothing.
            val cVideo = if (cData is CourseVideo) cData else null
            cVideo?.let {
                // Opens the detail screen for the video type with the clicked videoId, labelled
                // 相关视频 ("related videos").
                CourseDetailActivity.startCourseDetail(
                    bActivity,
                    "DATA_TYPE_VIDEO",
                    cVideo.videoId,
                    "相关视频"
                )
            }
        }
    }

    override fun initView() {
        arguments?.let {
            cDetail = it.getParcelable("intent_course_detail")
        }
        // Converts 16dp to pixels for the left and right padding and leaves the top and bottom at
        // zero.
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16F), 0, DisplayUtil.dp2px(16F), 0)
        vBinding.inList.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = VideoRelevantAdapter()
        vBinding.inList.rvList.adapter = mAdapter

        cDetail?.let {
            // Makes the first request only when a detail was passed in.
            vModel.loadList(it.roomId)
        }
    }
}
