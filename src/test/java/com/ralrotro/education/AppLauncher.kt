package com.ralrotro.education

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.ralrotro.education.service.PushMessageService
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import server.BackendServer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Starts the backend replacement on the given port (default 8080) and runs the app in Robolectric,
 * its host here, from the manifest's launcher activity. It does the host's part only: it starts
 * the activities the app asks for (handing a finished one's result to the screen below), lets time
 * pass, and prints which screen is showing and each toast. Input comes from standard input, one
 * command a line, each taken a second after the last one or the last new screen: `tap <text>` (the
 * visible view showing that text, or `tap #<id name>`, the visible view with that id),
 * `type #<id name> <text>`, `show`, `wait <seconds>`, `push <extras json>`, `open <extras json>`,
 * `back`, `quit`.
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
    /** Each started screen with the request code it was started with (-1: no result wanted). */
    private val screens = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private val push by lazy { Robolectric.buildService(PushMessageService::class.java).create().get() }

    @Test
    fun run() {
        Thread { generateSequence(::readLine).forEach(input::put); input.put("quit") }.apply { isDaemon = true }.start()
        registerHostDecoder()
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        var shown = ""
        var toasts = 0
        var next = 0L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screens.lastOrNull()?.let { shadowOf(it.first.get()).nextStartedActivityForResult }?.let { start(it.intent, it.requestCode) }
            while (screens.isNotEmpty() && screens.last().first.get().isFinishing) {
                val (done, request) = screens.removeAt(screens.size - 1)
                done.pause().stop()
                screens.lastOrNull()?.first?.restart()?.also {
                    if (request >= 0) shadowOf(it.get()).callOnActivityResult(request, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                }?.resume()
                done.destroy()
            }
            shadowOf(app).shownToasts.drop(toasts).forEach { println("Toast: " + it.view?.findViewById<TextView>(com.ralrotro.library.R.id.tv_toast_msg)?.text) }
            toasts = shadowOf(app).shownToasts.size
            val top = screens.lastOrNull()?.first?.get() ?: return println("The app has closed.")
            val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ownedBy(it, top) }
            val fragment = dialog?.let { (top as? FragmentActivity)?.supportFragmentManager?.let { fm -> shownBy(fm, it) } }
            val now = top.javaClass.simpleName + ((fragment ?: dialog)?.let { " + " + it.javaClass.simpleName } ?: "")
            // a user reads a new screen for a second before the next command
            if (now != shown) println("Screen: $now").also { shown = now; next = System.currentTimeMillis() + 1000 }
            if (System.currentTimeMillis() < next) { Thread.sleep(100); continue }
            val line = input.poll(100, TimeUnit.MILLISECONDS)?.trim() ?: continue
            next = System.currentTimeMillis() + 1000
            val root = dialog?.window?.decorView ?: top.window.decorView
            val (name, text) = line.substringAfter(' ').let { it.substringBefore(' ') to it.substringAfter(' ', "") }
            when {
                line == "quit" -> return
                line == "back" -> top.onBackPressed()
                line == "show" -> texts(root).forEach { println("  $it") }
                line.startsWith("wait ") -> next += (line.removePrefix("wait ").toDouble() * 1000).toLong()
                line.startsWith("push ") -> push.onMessage(app, CustomMessage().apply { extra = line.removePrefix("push ") })
                line.startsWith("open ") -> push.onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = line.removePrefix("open ") })
                line.startsWith("type ") -> (find(root, name) as? EditText)?.setText(text) ?: println("No field shows '$name'.")
                line.startsWith("tap ") -> find(root, line.removePrefix("tap "))?.let(::touch) ?: println("Nothing shows '${line.removePrefix("tap ")}'.")
            }
        }
    }

    private fun start(intent: android.content.Intent, request: Int) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        screens.lastOrNull()?.first?.pause()?.stop()
        screens += Robolectric.buildActivity(cls, intent).setup() to request
    }

    private fun ownedBy(dialog: Dialog, activity: Activity): Boolean {
        var context = dialog.context
        while (context is ContextWrapper && context !== activity) context = context.baseContext
        return context === activity
    }

    /** The dialog fragment, at any depth, whose dialog [dialog] is. */
    private fun shownBy(fm: FragmentManager, dialog: Dialog): Fragment? =
        fm.fragments.firstNotNullOfOrNull { if ((it as? DialogFragment)?.dialog === dialog) it else shownBy(it.childFragmentManager, dialog) }

    /** A touch goes to the nearest view up from [view] that takes clicks; a list's row gets an item click. */
    private fun touch(view: View) {
        var v = view
        while (!v.isClickable) {
            val parent = v.parent as? View ?: return
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                return
            }
            v = parent
        }
        if (v.isEnabled) v.performClick()
    }

    /** The texts of the visible views under [view]; a field also shows its id name (for `type`). */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("#" + idName(view) + ": " + view.text.ifEmpty { view.hint ?: "" })
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        // `tap #name` taps the view whose id is R.id.name (for views that show no text)
        if (text.startsWith("#") && idName(view) == text.drop(1)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun idName(view: View) = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
}

/** The device's decoder for the replacement's clip (H.264), the host's part: Robolectric's codec passes samples through. */
fun registerHostDecoder() {
    val name = "c2.host.avc.decoder"
    ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/avc") }
    val level = MediaCodecInfo.CodecProfileLevel().apply {
        profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline; level = MediaCodecInfo.CodecProfileLevel.AVCLevel62
    }
    val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setProfileLevels(arrayOf(level))
        .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps).build())
}
