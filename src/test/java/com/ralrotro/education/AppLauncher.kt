package com.ralrotro.education

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import server.BackendServer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Starts the backend replacement on the given port (default 8080) and runs the app in Robolectric,
 * its host here, from the manifest's launcher activity. It does the host's part only: it starts
 * the activities the app asks for, lets time pass, and prints which screen is showing. Input comes
 * from standard input, one command a line: `tap <text>` (the visible view showing that text, or
 * `tap #<id name>`, the visible view with that id), `back`, `quit`.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        val server = BackendServer.start(args.firstOrNull()?.toInt() ?: 8080)
        System.setProperty("api.server.url", server.baseUrl())
        System.setProperty("upload.server", server.baseUrl())
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(LauncherSession::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherSession {
    private val input = LinkedBlockingQueue<String>()
    private val screens = ArrayList<ActivityController<out Activity>>()

    @Test
    fun run() {
        Thread { generateSequence(::readLine).forEach(input::put); input.put("quit") }.apply { isDaemon = true }.start()
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var shown = ""
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { start(it) }
            while (screens.isNotEmpty() && screens.last().get().isFinishing) {
                screens.removeAt(screens.size - 1).pause().stop().destroy()
                screens.lastOrNull()?.restart()?.resume()
            }
            val top = screens.lastOrNull()?.get() ?: return println("The app has closed.")
            val dialog = (top as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filterIsInstance<DialogFragment>()?.lastOrNull { it.isAdded }
            val now = top.javaClass.simpleName + (dialog?.let { " + " + it.javaClass.simpleName } ?: "")
            if (now != shown) println("Screen: $now").also { shown = now }
            val line = input.poll(100, TimeUnit.MILLISECONDS)?.trim() ?: continue
            when {
                line == "quit" -> return
                line == "back" -> top.onBackPressed()
                line.startsWith("tap ") -> {
                    val root = dialog?.view ?: top.window.decorView
                    find(root, line.removePrefix("tap "))?.performClick() ?: println("Nothing shows '${line.removePrefix("tap ")}'.")
                }
            }
        }
    }

    private fun start(intent: android.content.Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        screens.lastOrNull()?.pause()?.stop()
        screens += Robolectric.buildActivity(cls, intent).setup()
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        // `tap #name` taps the view whose id is R.id.name (for views that show no text)
        if (text.startsWith("#") && view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == text.drop(1)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
