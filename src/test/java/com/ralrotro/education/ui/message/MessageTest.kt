/*
 * Drives the messages tab of the main screen by clicks against the test server from ShellTestBase.
 * The tests cover the logged-out prompt, what each push type opens on a tap, the read flag's round
 * trip, a failed mark-read, and paging past the end. Every test reaches the tab through
 * messagesTab, which clicks the tab button, lets the main looper run, and only then looks the
 * fragment up by its "Msg" tag. Read flags are checked on the fragment's adapter data. An
 * assertion on them therefore passes only after the tab has fetched the list again, not when the
 * server record changes.
 */
package com.ralrotro.education.ui.message

import android.view.View
import com.ralrotro.education.R
import com.ralrotro.education.entity.SystemMessage
import com.ralrotro.education.ui.home.ShellTestBase
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.education.ui.message.fragment.MessageFragment
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** H7 the messages tab. */
class MessageTest : ShellTestBase() {

    private fun messagesTab(main: MainActivity): MessageFragment {
        main.findViewById<View>(R.id.rl_tab_msg).performClick()
        // The click only queues the fragment transaction; without idle() the tag lookup can return
        // null and the cast to MessageFragment throws.
        idle()
        return main.supportFragmentManager.findFragmentByTag("Msg") as MessageFragment
    }

    /**
     * The `!!` throws if the fragment has no adapter yet, so call this only after the tab's view
     * exists.
     */
    private fun MessageFragment.messages(): List<SystemMessage> = mAdapter!!.data

    @Test
    fun loggedOutUsersAreAskedToLogIn() {
        val tab = messagesTab(main()).requireView()
        assertTrue(loginPromptShown(tab))
        // Logged out, the list shows no rows at all, not just the prompt above them.
        assertEquals(0, rows(tab))
        tab.findViewById<View>(R.id.tv_login).performClick()
        started(LoginCodeActivity::class.java)
    }

    @Test
    fun aTapMarksAnUnreadMessageReadAndOpensItsTargetByType() {
        // Index i gives id i+1, messageId m-i and createDate 4-i, so dates run 4, 3, 2, 1 in the
        // row order the taps below expect. LINK and MEETING_PROVE carry an empty pushId, and only
        // the VIDEO_NEWS message starts read.
        val messages = listOf("SERIES" to "101", "LINK" to "", "MEETING_PROVE" to "", "VIDEO_NEWS" to "303").mapIndexed { i, (type, id) ->
            """{"id":"${i + 1}","messageId":"m-$i","userId":"10001","title":"消息$i","content":"内容","pushType":"$type","pushId":"$id",
               "pushUrl":"http://127.0.0.1:9/p","createDate":"${4 - i}","readFlag":${type == "VIDEO_NEWS"}}"""
        }
        // The reset comes before login, so the tab sees only these four messages.
        server.reset("""{"messages":[${messages.joinToString(",")}]}""")
        login()
        val tab = messagesTab(main())
        val root = tab.requireView()
        waitFor("messages") { rows(root) == 4 }
        assertFalse(emptyShown(root))

        tapRow(root, 0)
        // SERIES opens the course screen with DATA_TYPE_COURSE and the pushId as the video id.
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_video_id" to "101", "intent_forward_page" to "消息")
        // The flag turns true only after the server marks the message read and the tab reloads,
        // hence the wait rather than an assert.
        waitFor("read on the server and reloaded") { tab.messages()[0].readFlag }
        tapRow(root, 1)
        // LINK uses the message title and its pushUrl, not the empty pushId.
        started(WebViewActivity::class.java, "intent_web_title" to "消息1", "intent_web_url" to "http://127.0.0.1:9/p")
        tapRow(root, 2)
        started(MyCertsListActivity::class.java)
        // Three unread taps plus the VIDEO_NEWS message that started read leave all four read.
        waitFor("all read") { tab.messages().all { it.readFlag } }
        tapRow(root, 3)
        // An already read message still opens its target; VIDEO_NEWS maps to news type "3".
        started(NewsDetailActivity::class.java, "intent_news_id" to "303", "intent_news_type" to "3", "intent_forward_page" to "消息")
    }

    /** A tap while the server can't be reached: marking read reports its failure. */
    @Test
    fun markingReadWhileTheServerIsUnreachableReportsTheFailure() {
        login()
        val tab = messagesTab(main())
        waitFor("messages") { rows(tab.requireView()) == 4 }
        // From here, calls go to a closed port; the finally block points back at the test server
        // so later tests are not left with a dead address.
        pointAt(closedPort(), 0)
        try {
            tapRow(tab.requireView(), 1) // 指南速递, unread
            // Navigation happens even though the mark-read call will fail, so opening the target
            // does not wait on the server.
            started(NewsDetailActivity::class.java)
            // The view model reports the failed mark-read as false in msgState.
            waitFor("mark-read failure") { tab.vModel.msgState.value == false }
        } finally {
            pointAt(server.baseUrl(), 0)
        }
    }

    @Test
    fun anEmptyRefreshDropsTheOldRowsAndMorePastTheEndOnlySaysSo() {
        login()
        val tab = messagesTab(main()).requireView()
        waitFor("messages") { rows(tab) == 4 }
        // Paging past the last page only toasts "no more data"; the four rows stay.
        pull(tab, more = true)
        waitFor("end of the list") { lastToast() == "暂无更多数据" }
        assertEquals(4, rows(tab))

        server.reset("""{"messages":[]}""")
        // Login is repeated after the reset, before the refresh.
        login()
        pull(tab, more = false)
        // An empty refresh clears the old rows and shows the empty view, not the login prompt.
        waitFor("empty view") { emptyShown(tab) }
        assertEquals(0, rows(tab))
        assertFalse(loginPromptShown(tab))
    }
}
