/*
 * Shows this month's study durations as rows of days, with a two-page pager of course and video
 * records below them. initView sets the month label and the pager. initData then observes durList
 * before asking the view model for the month's data.
 */
package com.ralrotro.education.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TitleBarHelper
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityLearnDurationBinding
import com.ralrotro.education.ui.home.adapter.IndexPagerAdapter
import com.ralrotro.education.ui.mine.adapter.LearnDurationAdapter
import com.ralrotro.education.ui.mine.fragment.DurationCourseFragment
import com.ralrotro.education.ui.mine.fragment.DurationVideoFragment
import com.ralrotro.education.ui.mine.viewmodel.LearnDurationViewModel
import com.ralrotro.library.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 学习时长：本月每日时长（每行 7 天），以及课程、视频的学习记录
 */
class LearnDurationActivity : BaseActivity<ActivityLearnDurationBinding, LearnDurationViewModel>(
    R.layout.activity_learn_duration, LearnDurationViewModel::class.java
) {
    private val mAdapter = LearnDurationAdapter()

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("学习时长")
        // MM pads single-digit months with a zero, so month 3 shows as 03月.
        vBinding.tvMonth.text = SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Date())
        vBinding.rvMonth.layoutManager = LinearLayoutManager(this)
        vBinding.rvMonth.adapter = mAdapter
        // Page order follows add order, so course comes first and video second.
        val pageAdapter = IndexPagerAdapter(supportFragmentManager)
        pageAdapter.addFragment(DurationCourseFragment())
        pageAdapter.addTitle("课程")
        pageAdapter.addFragment(DurationVideoFragment())
        pageAdapter.addTitle("视频")
        vBinding.vpRecord.adapter = pageAdapter
        vBinding.tabRecord.setupWithViewPager(vBinding.vpRecord)
    }

    override fun initListener() {
    }

    override fun initData() {
        // chunked(7) splits the days into rows, so 31 days give rows of 7, 7, 7, 7 and 3.
        vModel.durList.observe(this) { list ->
            mAdapter.setList(list.chunked(7).map { it.toMutableList() })
        }
        vModel.getMonthData()
    }
}
