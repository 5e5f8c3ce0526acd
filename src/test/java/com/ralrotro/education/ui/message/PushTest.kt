/*
 * Stands in for the push SDK by calling PushMessageService's callbacks directly on a service that
 * Robolectric built and created. It checks the EventBus events the service posts and the
 * activities it starts. Events records every MessageEvent in arrival order; it is registered
 * before the first callback and unregistered in the finally block so it does not outlive the test.
 * A CustomMessage plays a silent push, and an opened NotificationMessage plays a tapped
 * notification whose extras JSON carries id, type and UUID.
 */
package com.ralrotro.education.ui.message

import android.content.Intent
import android.view.View
import app.remote.api.UserApi
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.ralrotro.education.R
import com.ralrotro.education.service.PushMessageService
import com.ralrotro.education.ui.home.ShellTestBase
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.message.fragment.MessageFragment
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.EventBusUtil
import com.ralrotro.library.utils.HttpManager
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** H8: the test plays the push service and calls PushMessageService's callbacks. */
class PushTest : ShellTestBase() {

    /**
     * Collects (messageKey, messageValue) pairs in arrival order, so a list comparison checks both
     * count and order.
     */
    class Events {
        val seen = ArrayList<Pair<String, Any?>>()

        @Subscribe
        fun on(event: MessageEvent) {
            seen += event.messageKey to event.messageValue
        }
    }

    /**
     * Only the extras are set, so the service's routing depends on that JSON alone.
     */
    private fun opened(extras: String) = NotificationMessage().apply { notificationExtras = extras }

    @Test
    fun aPushRefreshesTheMessagesAndAnOpenedNotificationOpensItsTargetAndIsRead() {
        login()
        val main = main()
        main.findViewById<View>(R.id.rl_tab_msg).performClick()
        idle()
        val tab = main.supportFragmentManager.findFragmentByTag("Msg") as MessageFragment
        waitFor("messages") { rows(tab.requireView()) == 4 }
        val events = Events().also { EventBusUtil.registEvent(it) }
        val push = Robolectric.buildService(PushMessageService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        try {
            // read elsewhere meanwhile: the push makes the tab fetch the list again
            runBlocking { HttpManager.getInstance().getService(UserApi::class.java).markMessageRead("2") }
            push.onMessage(app, CustomMessage().apply { extra = """{"type":"MEETING_PROVE"}""" })
            // A MEETING_PROVE push posts exactly these two keys, message update first, then
            // certificate update.
            assertEquals(listOf("event_message_update", "event_cert_update"), events.seen.map { it.first })
            // The update event makes the tab fetch the list again, which picks up the read flag
            // set above.
            waitFor("list fetched again") { tab.mAdapter!!.data.first { it.id == "2" }.readFlag }

            // Cleared so the next comparison sees only the events of the opened notification.
            events.seen.clear()
            push.onNotifyMessageOpened(app, opened("""{"id":"301","type":"NEWS","UUID":"m-0003"}"""))
            // Opening a notification posts a single read event whose value is the UUID from the
            // extras.
            assertEquals(listOf("event_message_read" to "m-0003"), events.seen)
            val news = started(NewsDetailActivity::class.java, "intent_news_id" to "301", "intent_news_type" to "1", "intent_forward_page" to "消息推送")
            // The service starts the activity from a non-activity context, where Android requires
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue(news.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            // The tab matches UUID m-0003 to the row with id "3", so the message is read through
            // its push id, not its row id.
            waitFor("message read by its push id") { tab.mAdapter!!.data.first { it.id == "3" }.readFlag }

            push.onNotifyMessageOpened(app, opened("""{"id":"201","type":"VIDEO","UUID":"m-0002"}"""))
            // VIDEO maps to DATA_TYPE_VIDEO, while SERIES below maps to DATA_TYPE_COURSE.
            started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_VIDEO", "intent_video_id" to "201", "intent_forward_page" to "消息推送")
            push.onNotifyMessageOpened(app, opened("""{"id":"101","type":"SERIES","UUID":"m-0001"}"""))
            started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_video_id" to "101")
            // Extras with only a type, and no id or UUID, still route MEETING_PROVE to the
            // certificate list.
            push.onNotifyMessageOpened(app, opened("""{"type":"MEETING_PROVE"}"""))
            started(MyCertsListActivity::class.java)
        } finally {
            EventBusUtil.unregistEvent(events)
        }
    }
}
