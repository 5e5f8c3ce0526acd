/*
 * Builds the home screen from HomeViewModel. One observer shows or hides the banner and routes
 * taps by banner type. Another rebuilds the tab pager with one HomeListFragment and title per tab.
 * The search bar and three fixed entries open other screens. Each fixed entry passes the text it
 * shows, together with a fixed type key, to HomeFixedActivity.
 */
package com.ralrotro.education.ui.home.fragment

import android.os.Bundle
import android.view.View
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentHomeBinding
import com.ralrotro.education.entity.BannerInfo
import com.ralrotro.education.ui.home.activity.HomeFixedActivity
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.home.activity.SearchResultActivity
import com.ralrotro.education.ui.home.activity.X5WebViewActivity
import com.ralrotro.education.ui.home.adapter.HomeBannerAdapter
import com.ralrotro.education.ui.home.adapter.IndexPagerAdapter
import com.ralrotro.education.ui.home.viewmodel.HomeViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.utils.StatusBarUtil

/**
 * 首页：搜索入口、轮播图、固定课程入口，以及每个模块一页的 HomeListFragment
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(R.layout.fragment_home, HomeViewModel::class.java) {

    override fun initView() {
        StatusBarUtil.setStatusView(bActivity, vBinding.viewTop)
    }

    override fun initListener() {
        setClickListener(vBinding.llSearch, vBinding.tvReview, vBinding.tvOnline, vBinding.tvUnveil)
    }

    override fun initData() {
        vModel.bannerList.observe(this) { list ->
            // null：没有轮播图
            if (list.isNullOrEmpty()) {
                vBinding.banner.visibility = View.GONE
                return@observe
            }
            vBinding.banner.visibility = View.VISIBLE
            vBinding.banner.setAdapter(HomeBannerAdapter(list))
            vBinding.banner.setOnBannerListener { data, _ -> openBanner(data as BannerInfo) }
        }
        vModel.tabList.observe(this) { tabs ->
            val adapter = IndexPagerAdapter(childFragmentManager)
            tabs?.forEach {
                adapter.addFragment(HomeListFragment.newInstance(it))
                adapter.addTitle(it.name)
            }
            vBinding.vpHome.adapter = adapter
            // Keeps every page alive once it is created. Four tabs give a limit of 4, and with no
            // tabs the limit is raised from 0 to 1.
            vBinding.vpHome.offscreenPageLimit = adapter.count.coerceAtLeast(1)
            // Tab labels come from IndexPagerAdapter.getPageTitle, so titles must be added in the
            // same order as fragments.
            vBinding.tabHome.setupWithViewPager(vBinding.vpHome)
        }
        vModel.getHomeData()
    }

    /**
     * 轮播图按类型打开课程、视频、资讯或网页
     */
    private fun openBanner(banner: BannerInfo) {
        // SERIES, VIDEO and NEWS pass typeId with the source label 首页轮播, and LINK passes title and
        // url. Any other type string does nothing.
        when (banner.type) {
            "SERIES" -> CourseDetailActivity.startCourseDetail(bActivity, "DATA_TYPE_COURSE", banner.typeId, "首页轮播")
            "VIDEO" -> CourseDetailActivity.startCourseDetail(bActivity, "DATA_TYPE_VIDEO", banner.typeId, "首页轮播")
            "NEWS" -> toActivity(NewsDetailActivity::class.java, Bundle().apply {
                putString("intent_news_id", banner.typeId)
                putString("intent_forward_page", "首页轮播")
            })
            "LINK" -> toActivity(X5WebViewActivity::class.java, Bundle().apply {
                putString("intent_web_title", banner.title)
                putString("intent_web_url", banner.url)
                putBoolean("intent_web_change_title", true)
            })
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vBinding.llSearch -> toActivity(SearchResultActivity::class.java, Bundle().apply {
                putString("intent_search_content", "")
            })
            // The title sent is the text the entry shows, and the fixed key Review, Online or
            // Unveil goes under Type.
            vBinding.tvReview -> toFixed(vBinding.tvReview.text.toString(), "Review")
            vBinding.tvOnline -> toFixed(vBinding.tvOnline.text.toString(), "Online")
            vBinding.tvUnveil -> toFixed(vBinding.tvUnveil.text.toString(), "Unveil")
        }
    }

    /**
     * Both values travel in the Bundle under the keys Title and Type.
     */
    private fun toFixed(title: String, type: String) {
        toActivity(HomeFixedActivity::class.java, Bundle().apply {
            putString("Title", title)
            putString("Type", type)
        })
    }
}
