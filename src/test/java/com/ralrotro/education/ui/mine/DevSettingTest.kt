/*
 * Tests the developer settings screen: the server choice is stored as soon as it is picked, and
 * saving logs the user out, then relaunches the splash screen after a delay that clears the task.
 * Rows open system settings screens by their Settings actions. The first test opens
 * FeedbackActivity beforehand so it can check that another open activity finishes on relaunch. The
 * relaunch is checked only after advancing the main looper's clock; right after the tap, nothing
 * has been started yet.
 */
package com.ralrotro.education.ui.mine

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import app.analytics.LoginHelper
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.guide.activity.SplashActivity
import com.ralrotro.education.ui.mine.activity.DevSetting
import com.ralrotro.education.ui.mine.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** M9: developer settings, opened by its Intent. */
class DevSettingTest : MineTestBase() {

    @Test
    fun serverChoiceIsSavedThenTheAppLogsOutAndRelaunches() {
        agreed()
        loggedIn()
        val app = RuntimeEnvironment.getApplication()
        val other = launch(FeedbackActivity::class.java)
        // Passing an explicit Intent opens the screen the way an outside caller would.
        val dev = launch(DevSetting::class.java, Intent(app, DevSetting::class.java))
        assertEquals("release-1.3.4(13)", text(dev.window.decorView, R.id.tv_dev_code))
        val spinner = dev.findViewById<Spinner>(R.id.spinner)
        assertEquals(2, spinner.selectedItemPosition) // nothing saved yet: the release servers
        spinner.setSelection(0)
        idle()
        // The spinner position is written at once under SP_SWITCH_API; the -1 default tells a
        // missing value apart from position 0.
        assertEquals(0, store().decode(Constants.SP_SWITCH_API, -1))

        tap(dev.window.decorView, "保存并重启")
        // Logout happens right on the tap, before any relaunch.
        assertFalse(LoginHelper.isLogin())
        assertEquals("即将退出重启应用！", lastToast())
        assertNull(started())
        // Advancing 1200 ms releases the delayed relaunch, so the delay is at most that long.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS)
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK clears the old task, which is why the earlier FeedbackActivity
        // is finishing.
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(other.isFinishing)
    }

    @Test
    fun rowsOpenTheSystemSettings() {
        agreed()
        val dev = launch(DevSetting::class.java)
        val rows = mapOf(R.id.rl_dev_power to Settings.ACTION_APPLICATION_DETAILS_SETTINGS, R.id.rl_dev_safe to Settings.ACTION_SECURITY_SETTINGS,
            R.id.rl_dev_sys to Settings.ACTION_DEVICE_INFO_SETTINGS, R.id.rl_dev_choose to Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
        for ((id, action) in rows) {
            dev.findViewById<View>(id).performClick()
            // nextStartedActivity takes the intent out of the queue, so each loop pass sees only
            // its own row's intent.
            assertEquals(action, shadowOf(dev).nextStartedActivity.action)
        }
        dev.findViewById<View>(R.id.iv_dev_back).performClick()
        assertTrue(dev.isFinishing)
    }
}
