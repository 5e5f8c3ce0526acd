/*
 * Tests the first-launch path against the backend replacement. Agreeing on the splash screen
 * stores the agreement, the picture guide runs once and hands over to MainActivity with tabs from
 * the server, and a later launch goes straight to MainActivity. Declining finishes without
 * starting anything. With the agreement stored, the next launch skips the terms and goes to the
 * guide not yet seen.
 */
package com.ralrotro.education.ui

import android.view.View
import com.ralrotro.education.AppTestBase
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.guide.activity.GuideActivity
import com.ralrotro.education.ui.guide.activity.SplashActivity
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.widget.dialog.SplashAgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

class StartTest : AppTestBase() {

    @Test
    fun firstLaunchAgreeOpensMainWithTheServersModuleTabs() {
        val splash = launch(SplashActivity::class.java)
        val terms = dialog(splash) as SplashAgreementDialog
        tap(terms.requireView(), "同意")
        // The default is false, so only a stored true passes.
        assertEquals(true, store().decode(Constants.SP_AGREED_PRIVACYPOLICY, false))
        assertTrue(splash.isFinishing)

        // S2: the picture guide, once; a tap on its picture leaves for MainActivity
        val guide = follow(GuideActivity::class.java)
        waitFor("guide picture") { guide.findViewById<View>(R.id.iv_image) != null }
        guide.findViewById<View>(R.id.iv_image).performClick()
        assertTrue(guide.isFinishing)
        // The default is true, so reading false proves the guide flag was written.
        assertEquals(false, store().decode(Constants.SP_FIRST_GUIDE, true))

        val main = follow(MainActivity::class.java)
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(com.ralrotro.education.R.id.tab_home)
        waitFor("home module tabs") { tabs.tabCount > 1 }
        // The first tab's title comes from the modules the server returns.
        assertEquals("5C在线课程", tabs.getTabAt(0)!!.text)

        launch(SplashActivity::class.java)
        // Advancing the main looper by 1.5 s lets the splash move on; with both flags stored
        // above, it goes to MainActivity without terms or guide.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        follow(MainActivity::class.java)
    }

    @Test
    fun declineFinishesAndALaterLaunchSkipsTheTermsForTheGuideNotYetSeen() {
        val splash = launch(SplashActivity::class.java)
        tap((dialog(splash) as SplashAgreementDialog).requireView(), "不同意")
        assertTrue(splash.isFinishing)
        // The splash itself must have started nothing after a decline.
        assertNull(shadowOf(splash).nextStartedActivity)

        agreed()
        val again = launch(SplashActivity::class.java)
        assertNull(dialog(again))
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        follow(GuideActivity::class.java)
    }
}
