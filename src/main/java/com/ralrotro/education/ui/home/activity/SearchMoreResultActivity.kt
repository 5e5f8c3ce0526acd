/*
 * Shows a paged search result list for one search type and keyword passed in the launching intent,
 * and opens a detail screen when a result is tapped. initView reads the intent extras into sType,
 * sContent and sTitle, sets the title, asks the view model for the first page, then sets up a
 * two-column grid whose span sizes and spacing depend on each item's view type. initData links the
 * view model's result list and empty flag to the adapter and the empty view. initListener sends
 * refresh and load-more gestures to the same request with the stored type and keyword.
 */
package com.ralrotro.education.ui.home.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TitleBarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivitySearchMoreResultBinding
import com.ralrotro.education.entity.SearchResult
import com.ralrotro.education.ui.home.adapter.SearchResultAdapter
import com.ralrotro.education.ui.home.viewmodel.SearchResultViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchMoreResultActivity : BaseActivity<ActivitySearchMoreResultBinding,
        SearchResultViewModel>(R.layout.activity_search_more_result, SearchResultViewModel::class.java) {

    /**
     * Created on first use; the list observer, the span lookup, the item decoration (through
     * parent.adapter) and the click listener all work on this one instance.
     */
    val mAdapter: SearchResultAdapter by lazy { SearchResultAdapter() }

    /**
     * These stay at 0 or empty unless initView finds the matching intent extras, and every later
     * request reuses them.
     */
    var sType = 0
    var sTitle = ""
    var sContent = ""

    override fun initData() {
        // setList replaces all adapter data with each posted list, so what is shown after
        // load-more is whatever full list the view model posts.
        vModel.searchList.observe(this) { mAdapter.setList(it) }
        vModel.stateEmpty.observe(this) {
            if (it) vBinding.inList.llEmpty.visibility = View.VISIBLE else vBinding.inList.llEmpty.visibility = View.GONE
        }
    }

    override fun initListener() {
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // refresh
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The false flag asks for a fresh first page; finishRefresh runs right after the
                // request is sent, not when the list observer fires.
                vModel.getSearchList(sType, sContent,false)
                refreshLayout.finishRefresh()
            }

            // load more
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The true flag asks for the next page; the footer is closed at once, as with
                // refresh.
                vModel.getSearchList(sType, sContent,true)
                refreshLayout.finishLoadMore()
            }
        })

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The safe cast skips the click if the data at that position is not a
                // SearchResult.
                val item = adapter.data[position] as? SearchResult
                if (item != null) {
                    val mBundle = Bundle()
                    // Type 2 opens a course and type 3 a video, with an empty id when the nested
                    // object is null; type 4 opens news; any other type, such as 1, does nothing.
                    when (item.itemType) {
                        2 -> {
                            CourseDetailActivity.startCourseDetail(bActivity,
                                "DATA_TYPE_COURSE",
                                item.course?.seriesId ?: "",
                                "搜索")
                        }
                        3 -> {
                            CourseDetailActivity.startCourseDetail(bActivity,
                                "DATA_TYPE_VIDEO",
                                item.video?.videoId ?: "",
                                "搜索")
                        }
                        4 -> {
                            // Unlike the course and video branches, a null news id or blog type is
                            // put into the bundle as null.
                            mBundle.putString("intent_news_id", item.news?.id)
                            mBundle.putString("intent_news_type", item.news?.blogType)
                            mBundle.putString("intent_forward_page", "搜索")
                            toActivity(NewsDetailActivity::class.java, mBundle)
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    override fun initView() {
        intent?.apply {
            sType = getIntExtra("intent_search_type", 0)
            sContent = getStringExtra("intent_search_key") ?: ""
            sTitle = getStringExtra("intent_search_title") ?: ""
        }

        TitleBarHelper(this,vBinding.inTitle).setTitle(sTitle)

        // The first page is requested before the adapter is attached; the list observer delivers
        // the result once it arrives.
        vModel.getSearchList(sType, sContent, false)

        // 16dp side padding is the outer margin, so the decoration below gives edge cells no outer
        // gap.
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16f), 0, DisplayUtil.dp2px(16f), 0)
        val mLayoutManager = GridLayoutManager(this, 2)
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // In a two-span grid, types 2 and 3 take one span, so two share a row. Types 1, 4 and
            // any unknown type take both spans and fill the row.
            override fun getSpanSize(position: Int): Int {
                val itemViewType: Int = mAdapter.getItemViewType(position)
                if (itemViewType == 1 ||
                    itemViewType == 4
                ) {
                    return 2
                } else if (itemViewType == 2 ||
                    itemViewType == 3
                ) {
                    return 1
                }
                return 2
            }
        }
        vBinding.inList.rvList.layoutManager = mLayoutManager

        vBinding.inList.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManager) {
                    //获得position
                    val position = parent.getChildAdapterPosition(view)
                    // getChildAdapterPosition returns -1 for a view with no adapter position, and
                    // such a view gets no offsets here.
                    if (position >= 0) {
                        val itemViewType = parent.adapter?.getItemViewType(position)
                        when (itemViewType) {
                            2,
                            3 -> {
                                // Span index 0 is the left column. It gets 3.5dp on its right
                                // side, and the right column gets 3.5dp on its left, which makes a
                                // 7dp gap between the two. Both get 12dp above and below.
                                if (layoutManager.spanSizeLookup.getSpanIndex(position, 2) == 0) {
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
                            }
                            1 -> {
                                // Type 1 rows get only a 12dp top gap. Type 4 rows get no offsets.
                                // Other types keep what super set.
                                outRect.set(0, DisplayUtil.dp2px(12f), 0, 0)
                            }
                            4 -> {
                                outRect.set(0, 0, 0, 0)
                            }
                        }
                    }
                }
            }
        })
        // The adapter is attached last, after the layout manager, span lookup and decoration are
        // in place.
        vBinding.inList.rvList.adapter = mAdapter
    }
}
