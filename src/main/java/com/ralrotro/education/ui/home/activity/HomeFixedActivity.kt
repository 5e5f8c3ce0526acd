/*
 * Shows a two-column, paged grid of courses for one category picked by the launching intent's Type
 * extra. initView reads the Title and Type extras before the first load, so that load can choose
 * the category. Refresh and load-more both go through load. The view model publishes results
 * through courseList and stateEmpty, which initData observes to fill the adapter and toggle the
 * empty and login views. Tapping an item requires login before the course detail opens.
 */
package com.ralrotro.education.ui.home.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityHomeFixedBinding
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.ui.home.adapter.HomeCourseAdapter
import com.ralrotro.education.ui.home.viewmodel.HomeFixedViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.widget.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.analytics.LoginHelper
import app.analytics.TitleBarHelper

class HomeFixedActivity : BaseActivity<ActivityHomeFixedBinding, HomeFixedViewModel>(R.layout.activity_home_fixed, HomeFixedViewModel::class.java) {

    var barUtil: TitleBarHelper? = null
    /**
     * If the Type extra is missing this stays empty, so load matches no branch and requests
     * nothing.
     */
    var pageType: String = ""
    var pageTitle: String = ""

    val courseAdapter by lazy { HomeCourseAdapter() }


    override fun initView() {
        barUtil = TitleBarHelper(this, vBinding.inTitle)
        intent?.let {
            intent.getStringExtra("Title")?.let {
                pageTitle = it
                barUtil?.setTitleOnly(pageTitle)
            }
            pageType = intent.getStringExtra("Type") ?: ""
        }

        showLoad()
        // The first request passes more = false, the same as a pull-to-refresh.
        load(false)

        barUtil?.showLeftClickListener {
            onBackPressed()
        }

        // Horizontal padding of 16dp frames the grid, and the decoration spaces its two columns.
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16f), 0, DisplayUtil.dp2px(16f), 0)
        vBinding.inList.rvList.layoutManager = GridLayoutManager(this, 2)
        vBinding.inList.rvList.addItemDecoration(GridSpacingItemDecoration(2, 7, 0, false))
        vBinding.inList.rvList.adapter = courseAdapter
    }


    override fun initListener() {
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(true)
                // finishLoadMore runs as soon as load returns, not when courseList later delivers
                // data; onRefresh does the same with finishRefresh.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(false)
                refreshLayout.finishRefresh()
            }
        })

        courseAdapter.setOnItemClickListener { adapter, view, position ->
            if (LoginHelper.toLoginIfNeeded(bActivity, null)) return@setOnItemClickListener
            val item = adapter.data[position]
            // The item is checked as CourseVideo because only that type carries the seriesId
            // needed by the detail screen.
            if (item is CourseVideo) {
                CourseDetailActivity.startCourseDetail(bActivity, "DATA_TYPE_COURSE", item.seriesId, pageTitle)
            }
        }

        vBinding.inList.tvLogin.setOnClickListener {
            LoginHelper.toLoginIfNeeded(bActivity, null)
        }
    }

    private fun load(more: Boolean) {
        // Maps page types to request keys, for example "Unveil" sends "FUTURE"; any other value
        // loads nothing.
        when (pageType) {
            "Review" -> {
                vModel.loadData("REVIEW", more)
            }
            "Online" -> {
                vModel.loadData("ONLINE", more)
            }
            "Unveil" -> {
                vModel.loadData("FUTURE", more)
            }
        }
    }


    override fun initData() {
        vModel.courseList.observe(this, {
            courseAdapter.setList(it)
        })

        vModel.stateEmpty.observe(this, {
            // Every emptiness update hides the loader shown in initView, whether or not the list
            // is empty.
            disLoad()
            if (it) {
                vBinding.inList.llEmpty.visibility = View.VISIBLE
                // The login prompt in the empty view appears only while the user is logged out.
                if (!LoginHelper.isLogin()) {
                    vBinding.inList.tvLogin.visibility = View.VISIBLE
                } else {
                    vBinding.inList.tvLogin.visibility = View.GONE
                }
            }else{
                vBinding.inList.llEmpty.visibility = View.GONE
            }
        })
    }

}
