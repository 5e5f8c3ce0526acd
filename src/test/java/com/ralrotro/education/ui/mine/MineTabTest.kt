/*
 * Exercises the Mine tab inside MainActivity, both logged out and logged in. Logged out, every
 * gated entry starts the login screen, while the privacy entry opens the web page without a login.
 * Logged in, the test seeds watch time and a certificate through the api helpers, then waits for
 * the tab to show them. It also checks that the total is read again after returning from the hours
 * screen. The remaining tests cover a rejected token, log out and clear cache; the last two
 * confirm through a dialog found in the Mine fragment's child fragment manager.
 */
package com.ralrotro.education.ui.mine

import android.view.View
import app.analytics.LoginHelper
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.education.ui.mine.activity.CancellationActivity
import com.ralrotro.education.ui.mine.activity.EditUserInfoActivity
import com.ralrotro.education.ui.mine.activity.LearnDurationActivity
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** M1-M3: the Mine tab, its login gate, log out and clear cache. */
class MineTabTest : MineTestBase() {

    @Test
    fun loggedOutTabPromptsLoginAndEachGatedItemOpensLogin() {
        agreed()
        val root = mineTab()
        assertEquals("立即登录/注册", text(root, R.id.tv_nick))
        // Without a session both counters read 0.
        assertEquals("0", text(root, R.id.tv_my_duration))
        assertEquals("0", text(root, R.id.tv_my_cert))
        // These entries are hidden when logged out, yet they are still clicked below, because
        // performClick does not depend on visibility.
        for (id in listOf(R.id.ll_my_feedback, R.id.ll_my_cancel, R.id.ll_my_cache, R.id.tv_logout)) {
            assertEquals(View.GONE, root.findViewById<View>(id).visibility)
        }
        for (id in listOf(R.id.ll_login, R.id.rl_my_duration, R.id.rl_my_cert, R.id.ll_my_info, R.id.ll_my_cancel, R.id.ll_my_cache)) {
            root.findViewById<View>(id).performClick()
            // started() takes the intent off the queue, so each click is checked on its own.
            assertEquals(LoginCodeActivity::class.java.name, started())
        }
        // privacy needs no login
        root.findViewById<View>(R.id.ll_my_privacy).performClick()
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("隐私声明", web.getStringExtra("intent_web_title"))
    }

    @Test
    fun loggedInTabShowsProfileHoursCertificatesAndOpensEachScreen() {
        agreed()
        loggedIn()
        // 5400 s shows as 1.50 hours; the 1800 s added later brings it to 7200 s, shown as 2.00.
        watched(5400)
        // Passing one paper yields exactly one certificate.
        certified()
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        assertEquals("北京协和医院", text(root, R.id.tv_des))
        waitFor("hours") { text(root, R.id.tv_my_duration) == "1.50" }
        waitFor("certificates") { text(root, R.id.tv_my_cert) == "1" }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_logout).visibility)

        // back from the learning-hours screen the total is read again
        root.findViewById<View>(R.id.rl_my_duration).performClick()
        val hours = follow(LearnDurationActivity::class.java)
        watched(1800)
        hours.finish()
        // Robolectric does not hand the result back on finish, so returnResult delivers it to
        // main, which makes the tab reload the total.
        returnResult(main, hours)
        waitFor("hours reloaded") { text(root, R.id.tv_my_duration) == "2.00" }

        val opens = mapOf(R.id.rl_my_cert to MyCertsListActivity::class.java, R.id.ll_my_info to EditUserInfoActivity::class.java,
            R.id.ll_my_cancel to CancellationActivity::class.java)
        for ((id, cls) in opens) {
            root.findViewById<View>(id).performClick()
            assertEquals(cls.name, started())
        }
    }

    @Test
    fun expiredSessionShowsTheLoggedOutTab() {
        agreed()
        loggedIn()
        // Replaces the stored token with one the server rejects; opening the tab must then clear
        // the saved user.
        store().encode(Constants.SP_USER_TOKEN, "Bearer_expired")
        val root = mineTab()
        waitFor("saved user cleared") { LoginHelper.getUserId().isEmpty() }
        assertEquals("立即登录/注册", text(root, R.id.tv_nick))
    }

    @Test
    fun logOutAsksFirstThenShowsTheLoggedOutTab() {
        agreed()
        loggedIn()
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.tv_logout).performClick()
        idle()
        // The confirmation dialog lives in the Mine fragment's child fragment manager, so it is
        // looked up there.
        val ask = dialogIn(mine().childFragmentManager)!!
        assertEquals("确定要退出当前账号？", text(ask.requireView(), R.id.tv_message))
        ask.requireView().findViewById<View>(R.id.tv_yes).performClick()
        idle()
        assertFalse(LoginHelper.isLogin())
        assertEquals("立即登录/注册", text(root, R.id.tv_nick))
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_logout).visibility)
    }

    @Test
    fun clearCacheAsksFirstThenEmptiesTheCache() {
        agreed()
        loggedIn()
        // A 2048-byte file in the cache dir, so the amount in the toast starts with 2 and the file
        // must be gone afterwards.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "page.bin").apply { writeBytes(ByteArray(2048)) }
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.ll_my_cache).performClick()
        idle()
        val ask = dialogIn(mine().childFragmentManager)!!
        assertEquals("确定要清除缓存？", text(ask.requireView(), R.id.tv_message))
        ask.requireView().findViewById<View>(R.id.tv_yes).performClick()
        idle()
        assertTrue(lastToast()!!, lastToast()!!.startsWith("已清理缓存2"))
        assertFalse(cached.exists())
        // Once confirmed, no dialog remains added.
        assertNull(dialogIn(mine().childFragmentManager))
    }
}
