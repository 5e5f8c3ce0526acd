/*
 * Shows search results in a two-column grid and sends taps on them to detail or "more" screens. A
 * query comes from the launching intent or from the search button. Either path stores it in
 * searchContent, shows loading and asks the view model for data. The two LiveData observers set up
 * in initData then dismiss loading and either fill the adapter or show the empty view. Each item's
 * itemType (1 head, 2 course, 3 video, 4 news) drives its span size, its spacing and where a tap
 * leads.
 */
package com.ralrotro.education.ui.home.activity

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivitySearchResultBinding
import com.ralrotro.education.entity.SearchResult
import com.ralrotro.education.ui.home.adapter.SearchResultAdapter
import com.ralrotro.education.ui.home.viewmodel.SearchResultViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.LoginHelper

class SearchResultActivity : BaseActivity<ActivitySearchResultBinding, SearchResultViewModel>(R.layout.activity_search_result, SearchResultViewModel::class.java) {

    /**
     * Single adapter shared by the observers, the click listener, the span lookup and the list; it
     * is created on first access.
     */
    val mAdapter by lazy { SearchResultAdapter() }

    /**
     * Last submitted query, or empty until one is given.
     */
    var searchContent: String = ""

    override fun initData() {
        // Each emission replaces the whole list; disLoad is called here and in the empty observer
        // because either one can end a request.
        vModel.searchList.observe(this) {
            disLoad()
            mAdapter.setList(it)
        }
        // True clears any earlier results before the empty layout is shown, so stale items never
        // sit under it.
        vModel.stateEmpty.observe(this) {
            disLoad()
            if (it) {
                mAdapter.setList(arrayListOf())
                vBinding.inList.llEmpty.visibility = View.VISIBLE
            } else {
                vBinding.inList.llEmpty.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        // Results arrive as one list, so pull-to-refresh and paging stay off on this screen.
        vBinding.inList.srlList.setEnableRefresh(false)
        vBinding.inList.srlList.setEnableLoadMore(false)
        setClickListener(vBinding.ivBack, vBinding.tvSearch, vBinding.ivClear)

        vBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Visibility follows blankness, so text of only spaces still hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()){
                    vBinding.ivClear.visibility = View.GONE
                }else{
                    vBinding.ivClear.visibility = View.VISIBLE
                }
            }

        })

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (LoginHelper.toLoginIfNeeded(bActivity,null)){
                return@setOnItemClickListener
            }
            // Safe cast: entries that are not SearchResult are ignored.
            val searchResult = adapter.data[position] as? SearchResult
            searchResult?.let {
                val bundle = Bundle()
                when (it.itemType) {
                    1 -> {
                        // A head without showMore does nothing on tap.
                        if (it.head?.showMore == true) {
                            // The key is the query behind the shown results, not text edited in
                            // the box since.
                            val key = searchContent
                            bundle.putString("intent_search_title",it.head?.title)
                            bundle.putString("intent_search_key", key)
                            // the item following a head decides which result type is shown in full
                            val result = adapter.data[position + 1] as SearchResult
                            bundle.putInt("intent_search_type", result.itemType)
                            toActivity(SearchMoreResultActivity::class.java,bundle)
                        }
                    }
                    2->{
                        // A missing id is passed on as an empty string rather than skipping
                        // navigation.
                        CourseDetailActivity.startCourseDetail(bActivity,"DATA_TYPE_COURSE",it.course?.seriesId ?: "","搜索")
                    }
                    3->{
                        CourseDetailActivity.startCourseDetail(bActivity,"DATA_TYPE_VIDEO",it.video?.videoId ?: "","搜索")
                    }
                    4->{
                        bundle.putString("intent_news_id",it.news?.id)
                        bundle.putString("intent_news_type",it.news?.blogType)
                        bundle.putString("intent_forward_page","搜索")
                        toActivity(NewsDetailActivity::class.java,bundle)
                    }
                }
            }
        }
    }

    override fun initView() {
        intent?.let {
            // A missing extra becomes empty; then no search runs, but the box still takes focus.
            searchContent = it.getStringExtra("intent_search_content") ?: ""
            if (searchContent.isNotBlank()) {
                vBinding.ivClear.visibility = View.VISIBLE
                vBinding.etSearch.setText(searchContent)
                showLoad()
                vModel.getSearchData(searchContent)
            }
            vBinding.etSearch.setFocusable(true)
            vBinding.etSearch.setFocusableInTouchMode(true)
            vBinding.etSearch.requestFocus()
        }
        // Side padding of 16dp; item decoration adds only vertical gaps and the gap between
        // columns.
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16f),0,DisplayUtil.dp2px(16f),0)
        val gridLayoutManager = GridLayoutManager(this, 2)
        // head and news items fill the row, course and video items take half of it
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                when (mAdapter.getItemViewType(position)) {
                    1, 4 -> 2
                    2, 3 -> 1
                    else -> 2
                }
        }
        vBinding.inList.rvList.layoutManager = gridLayoutManager
        vBinding.inList.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets apply only under a grid layout; other managers keep zero offsets.
                val layoutManager = parent.layoutManager ?: return
                if (layoutManager is GridLayoutManager) {
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // A negative position means the view is not bound to an adapter position, so
                    // no offsets are set.
                    if (childAdapterPosition < 0) {
                        return
                    }
                    val itemViewType =
                        parent.adapter?.getItemViewType(childAdapterPosition) ?: return
                    // Heads get a 12dp gap above them to separate result groups.
                    if (itemViewType == 1) {
                        outRect.set(0, DisplayUtil.dp2px(12f), 0, 0)
                    } else if (itemViewType == 2 || itemViewType == 3) {
                        // With 2 spans, index 0 is the left column: it gets 3.5dp on its right and
                        // the right column 3.5dp on its left, giving 7dp between cards.
                        if (layoutManager.spanSizeLookup.getSpanIndex(
                                childAdapterPosition,
                                2
                            ) == 0
                        ) {
                            outRect.set(
                                0,
                                DisplayUtil.dp2px(12f),
                                DisplayUtil.dp2px(3.5f),
                                DisplayUtil.dp2px(12f)
                            )
                        } else {
                            outRect.set(
                                DisplayUtil.dp2px(3.5f),
                                DisplayUtil.dp2px(12f),
                                0,
                                DisplayUtil.dp2px(12f)
                            )
                        }
                    } else if (itemViewType == 4) {
                        // News rows sit flush with no spacing.
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }

        })
        vBinding.inList.rvList.adapter = mAdapter
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            vBinding.ivBack -> {
                onBackPressed()
            }
            vBinding.ivClear -> {
                vBinding.etSearch.setText("")
            }
            vBinding.tvSearch -> {
                // Trimmed before the blank check, so a query of only spaces shows the toast
                // instead of searching.
                val trim = vBinding.etSearch.text.trim().toString()
                if (trim.isBlank()) {
                    ToastUtil.showShort("搜索内容不能为空")
                } else {
                    // Updated only on submit, so "more" links use the query whose results are on
                    // screen.
                    searchContent = trim
                    showLoad()
                    vModel.getSearchData(trim)
                    DisplayUtil.hideSoftInput(vBinding.etSearch)
                }
            }
        }
        // Tracking runs after every click, whichever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
