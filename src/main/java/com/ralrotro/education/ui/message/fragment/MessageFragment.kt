/*
 * Shows the user's system messages in a refreshable, paged list and opens the screen named by a
 * tapped message's push type. The view model does the loading: this fragment asks it for the first
 * or next page and observes a reload flag, the list to show, and whether the result is empty.
 * Login state decides whether refresh and paging are enabled and whether the empty view offers a
 * login button. App events reset the list on login or logout, reload it on message updates, or
 * mark one message read.
 */
package com.ralrotro.education.ui.message.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentMessageBinding
import com.ralrotro.education.entity.SystemMessage
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.message.adapter.MessageAdapter
import com.ralrotro.education.ui.message.viewmodel.MessageViewModel
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.analytics.LoginHelper

@SensorsDataFragmentTitle(title = "消息")
class MessageFragment : BaseFragment<FragmentMessageBinding, MessageViewModel>(
    R.layout.fragment_message,
    MessageViewModel::class.java
) {

    /**
     * Null until initView creates it, which is why every use goes through ?.
     */
    var mAdapter: MessageAdapter? = null

    // Logged in: load messages and allow refresh; otherwise show the empty view with the login button
    private fun loadMsgOrShowLogin() {
        if (LoginHelper.isLogin()) {
            vModel?.getMsgList(true)
            vBinding.inList?.srlList?.setEnableRefresh(true)
            vBinding.inList?.srlList?.setEnableLoadMore(true)
            vBinding.inList?.llEmpty?.visibility = View.GONE
        } else {
            vBinding.inList?.srlList?.setEnableRefresh(false)
            vBinding.inList?.srlList?.setEnableLoadMore(false)
            vBinding.inList?.llEmpty?.visibility = View.VISIBLE
            vBinding.inList?.tvLogin?.visibility = View.VISIBLE
        }
    }

    override fun onMsgEvent(msgEvent: MessageEvent?) {
        super.onMsgEvent(msgEvent)
        msgEvent?.run {
            // Login and logout are handled alike: the list is emptied and the login check runs
            // again, which either loads page one or shows the login prompt.
            if (TextUtils.equals(messageKey, "event_login_success")
                || TextUtils.equals(messageKey, "event_loginout_success")) {
                // Emptying first matters on logout, where no load follows, so the previous
                // account's messages would otherwise stay on screen.
                mAdapter?.setList(arrayListOf())
                refreshMsgData()
            } else if (TextUtils.equals(messageKey, "event_message_update")) {
                vModel?.getMsgList(true)
            } else if (TextUtils.equals(messageKey, "event_message_read")) {
                if (messageValue != null) {
                    // messageValue is cast to String and used as the message id; the true argument
                    // differs from the item click, which calls clearMsg without it.
                    vModel?.clearMsg(messageValue as String, true)
                }
            }
        }
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(bActivity)
        StatusBarUtil.setStatusView(bActivity!!, vBinding.viewTop)
        StatusBarUtil.setStatusBarDarkTheme(bActivity, true)
        loadMsgOrShowLogin()
        // Padding is 16dp left and right, 12dp top and none at the bottom.
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16F),DisplayUtil.dp2px(12F),DisplayUtil.dp2px(16F),0)
        vBinding.inList.rvList.layoutManager = LinearLayoutManager(context)
        mAdapter = MessageAdapter()
        vBinding.inList.rvList.adapter = mAdapter
    }

    override fun initListener() {
        setClickListener(vBinding.inList.tvLogin)
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vModel.getMsgList(false)
                // The indicator closes as soon as the request is issued, not when the page
                // arrives; refresh below does the same.
                refreshLayout.finishLoadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                vModel.getMsgList(true)
                refreshLayout.finishRefresh()
            }

        })
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? SystemMessage ?: return@setOnItemClickListener
            // Only unread messages are marked read; the navigation below runs whatever the flag.
            if (!item.readFlag) {
                vModel.clearMsg(item.id)
            }
            // An unknown or null push type opens nothing, but an unread message is still marked
            // read above.
            when(item.pushType) {
                "SERIES" -> {
                    CourseDetailActivity.startCourseDetail(
                        bActivity, "DATA_TYPE_COURSE",
                        item.pushId, "消息"
                    )
                }
                "VIDEO" -> {
                    CourseDetailActivity.startCourseDetail(
                        bActivity, "DATA_TYPE_VIDEO",
                        item.pushId, "消息"
                    )
                }
                "LINK" -> {
                    val bundle = Bundle().apply {
                        putString("intent_web_title", item.title)
                        putString("intent_web_url", item.pushUrl)
                        putBoolean("intent_web_change_title", true)
                    }
                    toActivity(WebViewActivity::class.java, bundle)
                }
                "MEETING_PROVE" -> {
                    // The launcher badge is reset to zero before the certificate list opens.
                    JPushInterface.setBadgeNumber(bActivity, 0)
                    toActivity(MyCertsListActivity::class.java, Bundle())
                }
                "VIDEO_NEWS", "NEWS" -> {
                    Bundle().apply {
                        putString("intent_news_id", item.pushId)
                        // The news type is sent as text: "3" for VIDEO_NEWS, "1" for NEWS.
                        if (item.pushType == "VIDEO_NEWS") {
                            putString("intent_news_type", "3")
                        } else {
                            putString("intent_news_type", "1")
                        }
                        putString("intent_forward_page", "消息")
                    }.run {
                        toActivity(NewsDetailActivity::class.java, this)
                    }
                }
            }
        }
    }

    override fun initData() {
        // A true value asks for page one again; false is ignored.
        vModel.msgState.observe(this) {
            if (it) {
                vModel.getMsgList(true)
            }
        }
        vModel.msgList.observe(this) {
            mAdapter?.setList(it)
        }
        vModel.stateEmpty.observe(this) {
            // When the result is empty, login state decides: signed in hides the login button and
            // keeps refresh and paging on, while signed out shows the button and turns both off,
            // as loadMsgOrShowLogin does.
            if (it) {
                vBinding.inList.llEmpty.visibility = View.VISIBLE
                if (LoginHelper.isLogin()) {
                    vBinding.inList?.tvLogin?.visibility = View.GONE
                    vBinding.inList?.srlList?.setEnableRefresh(true)
                    vBinding.inList?.srlList?.setEnableLoadMore(true)
                } else {
                    vBinding.inList?.tvLogin?.visibility = View.VISIBLE
                    vBinding.inList?.srlList?.setEnableRefresh(false)
                    vBinding.inList?.srlList?.setEnableLoadMore(false)
                }
            } else {
                // A non-empty result always re-enables refresh and paging, whatever the login
                // state.
                vBinding.inList.llEmpty.visibility = View.GONE
                vBinding.inList?.srlList?.setEnableRefresh(true)
                vBinding.inList?.srlList?.setEnableLoadMore(true)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v) {
            // Only the empty view's login button is handled; it opens the login flow with an empty
            // bundle.
            vBinding.inList.tvLogin -> {
                val params = Bundle()
                LoginHelper.toLogin(bActivity,params)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Public entry that runs the login check again; the login and logout events above use it.
     */
    fun refreshMsgData() {
        loadMsgOrShowLogin()
    }

    /**
     * Returns true to the base fragment's event-registration check; onMsgEvent above handles the
     * events.
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }
}
