/*
 * Drives MainActivity end to end against the test server through ShellTestBase. It covers the
 * first-launch spotlight overlays for each tab, the two-press back exit, the home poster dialog
 * with both of its outcomes, and the queued watch-duration records sent at start or after login.
 * Each test first sets stored flags or server data, then launches the screen. It uses waitFor and
 * idle to let asynchronous work settle before asserting. The watch-record tests read the server's
 * total learned duration, so a record counts as sent only if the server really added its seconds.
 */
package com.ralrotro.education.ui.home

import android.view.View
import app.analytics.LoginHelper
import app.remote.api.LearnDurationApi
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.entity.DurationSupply
import com.ralrotro.education.ui.home.activity.HomeLeadActivity
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.login.activity.LoginAccountActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.widget.dialog.HomeActiveDialog
import com.ralrotro.library.utils.HttpManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** S3 main shell, S4 home poster, S5 background sync. */
class MainShellTest : ShellTestBase() {

    @Test
    fun tabsSwitchWithTheSpotlightsOnceAndBackTwiceLeaves() {
        // Only agreed() is called, not main(). So SP_HOME_GUIDE and "sp_mine_guide" are not preset
        // to false, and the home tab's spotlight is expected to appear.
        agreed()
        val main = launch(MainActivity::class.java)
        val lead = follow(HomeLeadActivity::class.java)
        // whichPage 1 is the home tab's spotlight; the mine tab's spotlight further down is page
        // 2.
        assertEquals(1, lead.whichPage)
        // The home overlay needs two taps on its background before it finishes; the mine overlay
        // below closes after one.
        repeat(2) { lead.findViewById<View>(R.id.iv_bg).performClick() }
        assertTrue(lead.isFinishing)
        // Decoding with a default of true proves the flag was actually written as false, not
        // merely left absent.
        assertEquals(false, store().decode(Constants.SP_HOME_GUIDE, true))

        main.findViewById<View>(R.id.rl_tab_msg).performClick()
        idle()
        // Tabs are fragments in one manager, found by tag; switching shows one and hides the
        // other, so the previous tab stays added but hidden.
        val tags = main.supportFragmentManager
        assertTrue(tags.findFragmentByTag("Msg")!!.isVisible)
        assertTrue(tags.findFragmentByTag("Home")!!.isHidden)
        // no spotlight for this tab: no overlay starts
        assertTrue(nothingStarted())

        main.findViewById<View>(R.id.rl_tab_mine).performClick()
        idle()
        assertTrue(tags.findFragmentByTag("Mine")!!.isVisible)
        // Opening the mine tab for the first time brings up its own spotlight overlay, separate
        // from the home one.
        val mine = follow(HomeLeadActivity::class.java)
        assertEquals(2, mine.whichPage)
        mine.findViewById<View>(R.id.iv_bg).performClick()
        assertTrue(mine.isFinishing)

        main.findViewById<View>(R.id.rl_tab_home).performClick()
        idle()
        // Returning to home reuses the hidden Home fragment; SP_HOME_GUIDE is already false, so
        // its spotlight must not open again.
        assertTrue(tags.findFragmentByTag("Home")!!.isVisible)
        // the spotlights were seen: no overlay starts
        assertTrue(nothingStarted())

        // The first back press only shows the toast and keeps the activity alive; the second press
        // finishes it.
        main.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun posterOpensItsCourseAndClosesOrJustCloses() {
        // A SERIES poster with serviceId 101 and an empty link, so tapping its image should open
        // course detail 101.
        server.reset("""{"poster":{"code":"HOME","coverPhoto":"/media/blue.png","title":"新课","serviceId":"101","serviceType":"SERIES","link":""}}""")
        val main = main()
        // The poster dialog is shown only after the server answers, so the test polls until the
        // dialog is a HomeActiveDialog.
        waitFor("poster") { dialog(main) is HomeActiveDialog }
        dialog(main)!!.requireView().findViewById<View>(R.id.iv_bg).performClick()
        idle()
        // started() takes the recorded intent and checks its extras; tapping the image must also
        // dismiss the dialog.
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_video_id" to "101", "intent_forward_page" to "首页活动")
        assertNull(dialog(main))

        // This time the poster is a LINK poster, and only its close button is tapped.
        server.reset("""{"poster":{"code":"HOME","coverPhoto":"/media/blue.png","title":"指南","serviceId":"","serviceType":"LINK","link":"http://127.0.0.1/a"}}""")
        // A fresh MainActivity is launched so it fetches the new poster response.
        val again = launch(MainActivity::class.java)
        waitFor("poster") { dialog(again) is HomeActiveDialog }
        // Drains intents started by the launch itself, so nothingStarted() below judges only the
        // close tap.
        forgetStarted()
        dialog(again)!!.requireView().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertNull(dialog(again))
        assertTrue(nothingStarted())
    }

    /**
     * Builds one VIDEO watch record for user 10001. The id fills two fields, and the uuid
     * identifies the record in the queue checks. Each record sent is expected to raise the server
     * total by 30.
     */
    private fun record(id: String, uuid: String) =
        DurationSupply("10001", id, id, uuid, "VIDEO", "android", 1, 30, 30, System.currentTimeMillis(), false, false)

    /**
     * Reads the total learned duration from the server, treating a missing entity as 0.0 so a new
     * user compares from zero.
     */
    private fun learnedSeconds() = runBlocking {
        HttpManager.getInstance().getService(LearnDurationApi::class.java).getTotalLearnDuration().entity ?: 0.0
    }

    @Test
    fun queuedWatchRecordsGoAtStartAndOnlyTheSentLeaveTheQueue() {
        // Logs in first, so the queued records can go out as soon as the main screen starts.
        login()
        val before = learnedSeconds()
        // the first names a video the server does not know: refused, so it stays queued
        LoginHelper.saveDurationSupplies(arrayListOf(record("999", "u-1"), record("201", "u-2")))
        main()
        // Only u-2 (video 201) is accepted, so the queue shrinks from two records to one.
        waitFor("the sent record to leave the queue") { LoginHelper.getWatchRecords()?.size == 1 }
        assertEquals("u-1", LoginHelper.getWatchRecords()!![0].uuid)
        // The total rises by exactly one record's 30, showing the refused record added nothing;
        // the 0.1 delta absorbs double rounding.
        assertEquals(before + 30, learnedSeconds(), 0.1)
        // push alias set to the user id
        waitFor("push alias") { store().decode(Constants.SP_JPUSH_ID, false) == true }
    }

    @Test
    fun afterLoginTheQueueIsSentAndLogoutFreesTheAliasForTheNextUser() {
        store()
        LoginHelper.saveDurationSupplies(arrayListOf(record("201", "u-3")))
        val main = main()
        // With no user logged in, the queued record is not sent when the main screen starts.
        assertEquals(1, LoginHelper.getWatchRecords()?.size)
        val login = launch(LoginAccountActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.et_phone).setText(PHONE)
        login.findViewById<android.widget.EditText>(R.id.et_pass).setText(PASSWORD)
        // iv_select ticks the terms box; without it, LoginTest shows, the login stops with the
        // agreement toast.
        login.findViewById<View>(R.id.iv_select).performClick()
        login.findViewById<View>(R.id.tv_go_login).performClick()
        // After login the whole queue is sent, and getWatchRecords() then returns null rather than
        // an empty list.
        waitFor("queue sent after login") { LoginHelper.getWatchRecords() == null }
        waitFor("push alias") { store().decode(Constants.SP_JPUSH_ID, false) == true }

        LoginHelper.logout()
        idle()
        // The default of true shows that logout actually wrote false, which frees the push alias
        // for the next user.
        assertEquals(false, store().decode(Constants.SP_JPUSH_ID, true))
        // Logging out leaves the main shell open on its home tab.
        assertTrue(main.supportFragmentManager.findFragmentByTag("Home")!!.isVisible)
    }
}
