package com.ralrotro.education

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.analytics.HeaderInterceptor
import com.ralrotro.education.consts.Constants
import com.ralrotro.library.utils.HttpManager
import com.ralrotro.library.utils.MMKVUtil
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import server.BackendServer
import java.net.ServerSocket

/**
 * Runs the app the way it runs here: the real MyApplication (created lazily, after the backend
 * replacement is up and the api.server.url setting points at it) inside Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTestBase {

    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also {
                System.setProperty("api.server.url", it.baseUrl())
                System.setProperty("upload.server", it.baseUrl())
            }
        }
        const val PHONE = "13800138000"
        const val PASSWORD = "Test1234"
    }

    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun startBackend() {
        server.reset()
    }

    @After
    fun closeApp() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        MMKVUtil.getInstance().clearAll()
    }

    fun store(): MMKVUtil {
        RuntimeEnvironment.getApplication()
        return MMKVUtil.getInstance()
    }

    /** The terms were agreed on an earlier launch. */
    fun agreed() {
        store().encode(Constants.SP_AGREED_PRIVACYPOLICY, true)
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        idle()
        return controller.get()
    }

    /** Starts the activity the app asked for last (as the system would), or fails. */
    fun <T : Activity> follow(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: fail("no activity started").let { throw AssertionError() }
        if (intent.component?.className != cls.name) fail("started ${intent.component?.className}, not ${cls.name}")
        return launch(cls, intent)
    }

    /**
     * Points the app's HTTP client at [url], each reply taking [latencyMs] as over a network: the
     * screens show their loading dialog before the reply comes.
     */
    fun pointAt(url: String, latencyMs: Long = 50) {
        val headers = HeaderInterceptor()
        HttpManager.setHttpManager(url) { Thread.sleep(latencyMs); headers.intercept(it) }
        HttpManager::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** An address on this machine where nothing listens: every request to it fails. */
    fun closedPort() = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper run until [done] holds (network replies arrive on other threads). */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun dialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    /** The visible view showing exactly [text] under [root]. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun tap(root: View, text: String) {
        (viewWithText(root, text) ?: fail("no view with text '$text'").let { throw AssertionError() }).performClick()
        idle()
    }
}
