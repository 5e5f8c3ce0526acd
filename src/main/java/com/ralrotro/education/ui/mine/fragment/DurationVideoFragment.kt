/*
 * Lists learning records of the "VIDEO" type. initView builds the list and requests the first
 * load, initData observes the view model's recordList and stateEmpty, and initListener wires
 * refresh, load-more and item clicks. Requests only go out from here; the rows and the empty view
 * change when the observed data emits.
 */
package com.ralrotro.education.ui.mine.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentDurationVideoBinding
import com.ralrotro.education.entity.LearnRecord
import com.ralrotro.education.ui.mine.adapter.DurationVideoAdapter
import com.ralrotro.education.ui.mine.viewmodel.DurationVideoViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.utils.DisplayUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DurationVideoFragment :
    BaseFragment<FragmentDurationVideoBinding, DurationVideoViewModel>(R.layout.fragment_duration_video,DurationVideoViewModel::class.java) {

    var mAdapter: DurationVideoAdapter? = null

    /**
     * This record type is sent with every getRecordList call. DurationCourseFragment uses the same
     * layout and view model with "SERIES".
     */
    val type="VIDEO"

    override fun initView() {
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16f), 0, DisplayUtil.dp2px(16f), 0)

        vBinding.inList.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = DurationVideoAdapter()
        vBinding.inList.rvList.adapter = mAdapter
        // The first load passes false, the same argument that onRefresh passes.
        vModel.getRecordList(type,false)
    }

    override fun initData() {
        vModel.recordList.observe(this) {
            // Each emission replaces the adapter's whole list.
            mAdapter?.setList(it)
        }
        vModel.stateEmpty.observe(this) {
            if (it){
                // A negative top padding of 200dp lifts the empty-state content upward.
                vBinding.inList.llEmpty.setPadding(0,-DisplayUtil.dp2px(200f),0,0)
                vBinding.inList.llEmpty.visibility=View.VISIBLE
            }else{
                vBinding.inList.llEmpty.visibility=View.GONE
            }
        }
    }

    override fun initListener() {
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vModel.getRecordList(type,true)
                // The indicator closes as soon as the request is issued, not when recordList
                // emits. onLoadMore passes true and onRefresh passes false.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                vModel.getRecordList(type,false)
                refreshLayout.finishRefresh()
            }
        })
        // This depends on initView having already created mAdapter; if it were null, the safe call
        // would register no listener. Only a LearnRecord opens CourseDetailActivity, passing the
        // video type and its serviceId.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is LearnRecord) {
                CourseDetailActivity.startCourseDetail(
                    bActivity,
                    "DATA_TYPE_VIDEO",
                    item.serviceId,
                    "学习时长"
                )
            }
        }
    }

}
