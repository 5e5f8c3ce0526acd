/*
 * Shows one home tab's list of courses, videos or news, chosen by the HomeTab passed in through
 * the fragment arguments. initView reads the tab, requests the first load and picks the layout and
 * adapter that match tabType. initData feeds the view model's LiveData lists into the matching
 * adapters and toggles the empty view. initListener wires pull-to-refresh, load-more, label
 * selection and item taps. tabType and tLabel are shared state that every loadData call receives,
 * and login or logout events reload the list with the current pair.
 */
package com.ralrotro.education.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentHomeListBinding
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.entity.HomeTab
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.home.adapter.HomeCourseAdapter
import com.ralrotro.education.ui.home.adapter.HomeLabelAdapter
import com.ralrotro.education.ui.home.adapter.HomeNewsAdapter
import com.ralrotro.education.ui.home.adapter.HomeVideoAdapter
import com.ralrotro.education.ui.home.viewmodel.HomeListViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.widget.GridSpacingItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.analytics.LoginHelper

class HomeListFragment :
    BaseFragment<FragmentHomeListBinding, HomeListViewModel>(R.layout.fragment_home_list, HomeListViewModel::class.java) {
    /**
     * Filled from the arguments in initView; its name is sent to detail screens as the forwarding
     * page, or an empty string when it is null.
     */
    var tabInfo: HomeTab? = null

    //筛选标签adapter
    val lableAdapter by lazy { HomeLabelAdapter() }

    //课程
    val courseAdapter by lazy { HomeCourseAdapter() }

    //视频
    val videoAdapter by lazy { HomeVideoAdapter() }

    //新闻
    val newsAdapter by lazy { HomeNewsAdapter() }
    /**
     * Holds "COURSE", "VIDEO" or "NEWS" to pick the layout; it stays empty when no arguments
     * exist, and then no list adapter is attached.
     */
    var tabType = ""
    /**
     * Starts as "time", the type of the first label that setTabData builds, so the first load
     * matches the default label; label clicks overwrite it.
     */
    var tLabel = "time"
    var labelList = ArrayList<HomeTab>()

    /**
     * Clears labelList before adding, so calling this again replaces the three labels instead of
     * duplicating them; the third HomeTab field is what a click copies into tLabel.
     */
    private fun setTabData() {
        val type0 = HomeTab("1", "时间", "time")
        val type1 = HomeTab("2", "热度", "hot")
        val type2 = HomeTab("3", "最近观看", "recent")
        labelList.clear()
        labelList.add(type0)
        labelList.add(type1)
        labelList.add(type2)
        lableAdapter.setList(labelList)
    }

    override fun initData() {
        vModel.courseList.observe(this) { courses: List<CourseVideo> -> courseAdapter.setList(courses) }
        vModel.videoList.observe(this) { videos: List<CourseVideo> -> videoAdapter.setList(videos) }
        vModel.newsList.observe(this) { news: List<NewsInfo> -> newsAdapter.setList(news) }
        // Every emission dismisses the loading indicator that a label click shows, whether or not
        // the result is empty.
        vModel.stateEmpty.observe(this) { isEmpty ->
            disLoad()
            if (isEmpty) {
                vBinding.inList.llEmpty.setPadding(
                    0,
                    -DisplayUtil.dp2px(180f), 0, 0
                )
                vBinding.inList.llEmpty.visibility = View.VISIBLE
                // The login prompt appears only for a logged-out user on the course tab whose
                // current label is "recent" or "guess"; otherwise it is hidden so a stale prompt
                // does not remain.
                if (!LoginHelper.isLogin() && TextUtils.equals(tabType, "COURSE") && (TextUtils.equals(
                        tLabel,
                        "recent"
                    ) || TextUtils.equals(tLabel, "guess"))
                ) {
                    vBinding.inList.tvLogin.visibility = View.VISIBLE
                } else {
                    vBinding.inList.tvLogin.visibility = View.GONE
                }
            } else {
                vBinding.inList.llEmpty.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        setClickListener(vBinding.inList.tvLogin)
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh passes false as the third argument and load-more passes true, both with the
            // current tab and label.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vModel.loadData(tabType, tLabel, false)
                // The spinner is finished right after the request, without waiting for the data to
                // arrive.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vModel.loadData(tabType, tLabel, true)
                refreshLayout.finishLoadMore()
            }
        })
        // The type check guards the cast; the click selects the label, stores its type as tLabel,
        // shows the loader and reloads with false.
        lableAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            if (adapter.data[position] is HomeTab) {
                val tab = adapter.data[position] as HomeTab
                lableAdapter.setSelectPosition(position)
                tLabel = tab.type
                showLoad()
                vModel.loadData(
                    tabType, tLabel, false
                )
            }
        }
        // toLoginIfNeeded returning true stops the tap here, so a detail screen opens only when
        // that call returns false.
        courseAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            if (LoginHelper.toLoginIfNeeded(
                    bActivity, null
                )
            ) {
                return@setOnItemClickListener
            }
            if (adapter.data[position] is CourseVideo) {
                // Courses open their detail screen by seriesId, while the video adapter below
                // passes videoId.
                CourseDetailActivity.startCourseDetail(
                    bActivity,
                    "DATA_TYPE_COURSE",
                    (adapter.data[position] as CourseVideo).seriesId,
                    tabInfo?.name ?: ""
                )
            }
        }

        videoAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            if (LoginHelper.toLoginIfNeeded(
                    bActivity, null
                )
            ) {
                return@setOnItemClickListener
            }
            if (adapter.data[position] is CourseVideo) {
                CourseDetailActivity.startCourseDetail(
                    bActivity,
                    "DATA_TYPE_VIDEO",
                    (adapter.data[position] as CourseVideo).videoId,
                    tabInfo?.name ?: ""
                )
            }
        }

        newsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            if (LoginHelper.toLoginIfNeeded(
                    bActivity, null
                )
            ) {
                return@setOnItemClickListener
            }
            if (adapter.data[position] is NewsInfo) {
                // The news id, blog type and tab name go to the detail activity under the bundle
                // keys it reads.
                val info = adapter.data[position] as NewsInfo
                val bundle = Bundle()
                bundle.putString("intent_news_id", info.id)
                bundle.putString("intent_news_type", info.blogType)
                bundle.putString("intent_forward_page", tabInfo?.name ?: "")
                toActivity(NewsDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initView() {
        if (arguments != null) {
            // The key must match the one used in newInstance, otherwise tab is null and tabType
            // becomes empty.
            val tab = requireArguments().getParcelable<HomeTab>("intent_home_tab_info")
            tabInfo = tab
            tabType = tab?.type ?: ""
            // The first load runs only when arguments exist, using the default "time" label.
            vModel.loadData(tabType, tLabel, false)
        }
        // Adds 16dp of left and right padding to the shared list for every tab type.
        vBinding.inList.rvList.setPadding(
            DisplayUtil.dp2px(16f),
            0,
            DisplayUtil.dp2px(16f),
            0
        )
        // Only the course tab shows the horizontal label strip; video and news hide it and load
        // without label choices beyond the default tLabel.
        if (TextUtils.equals(tabType, "COURSE")) {
            vBinding.rvLabel.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
            vBinding.rvLabel.adapter = lableAdapter
            vBinding.rvLabel.visibility = View.VISIBLE
            setTabData()
            // Courses use a two-column grid, and the spacing decoration is built with the same
            // span count of 2.
            vBinding.inList.rvList.layoutManager = GridLayoutManager(
                context,
                2
            )
            vBinding.inList.rvList.addItemDecoration(
                GridSpacingItemDecoration(
                    2, 7, 0, false
                )
            )
            vBinding.inList.rvList.adapter = courseAdapter
        } else if (TextUtils.equals(tabType, "VIDEO")) {
            vBinding.rvLabel.visibility = View.GONE
            vBinding.inList.rvList.layoutManager = GridLayoutManager(
                context,
                2
            )
            vBinding.inList.rvList.addItemDecoration(
                GridSpacingItemDecoration(
                    2, 7, 0, false
                )
            )
            vBinding.inList.rvList.adapter = videoAdapter
        } else if (TextUtils.equals(tabType, "NEWS")) {
            vBinding.rvLabel.visibility = View.GONE
            // A one-column grid makes news appear as a plain vertical list with no spacing
            // decoration.
            vBinding.inList.rvList.layoutManager = GridLayoutManager(
                context,
                1
            )
            vBinding.inList.rvList.adapter = newsAdapter
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // tvLogin was registered through setClickListener in initListener; tapping it starts login
        // when it is needed.
        if (v == vBinding.inList.tvLogin) LoginHelper.toLoginIfNeeded(
            bActivity, null
        )
    }

    override fun onMsgEvent(msgEvent: MessageEvent?) {
        super.onMsgEvent(msgEvent)
        // A successful login or logout reloads the current tab and label from the start, so the
        // list reflects the new login state.
        if (msgEvent != null && (TextUtils.equals(
                msgEvent.messageKey,
                "event_login_success"
            ) || TextUtils.equals(
                msgEvent.messageKey,
                "event_loginout_success"
            ))
        ) {
            vModel.loadData(tabType, tLabel, false)
        }
    }

    /**
     * Returns true so the base class registers this fragment for events, which onMsgEvent depends
     * on.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(tab: HomeTab): HomeListFragment {
            val fragment = HomeListFragment()
            val bundle = Bundle()
            bundle.putParcelable("intent_home_tab_info", tab)
            fragment.arguments = bundle
            return fragment
        }
    }
}
