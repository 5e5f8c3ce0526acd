package com.ralrotro.education.ui.video

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.analytics.LoginHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralrotro.education.AppTestBase
import com.ralrotro.education.registerHostDecoder
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.android.exoplayer2.ExoPlayer
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Helpers of the course/video tests: a logged-in user, the host's H.264 decoder, the detail screen, time passing. */
abstract class VideoTestBase : AppTestBase() {
    private val http = OkHttpClient()
    private val screens = ArrayList<ActivityController<*>>()

    /** The device's decoder for the replacement's clip (H.264), as the host (AppLauncher) registers it. */
    @Before
    fun registerDecoder() = registerHostDecoder()

    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** What the app's password login does: token as "<tokenType>_<accessToken>", then the profile. */
    fun login() {
        agreed()
        val login = api("v2/users/auth/loginByPwd", """{"phone":"$PHONE","pwd":"$PASSWORD"}""")
        store().encode(Constants.SP_USER_TOKEN, "${login["tokenType"].asString}_${login["accessToken"].asString}")
        LoginHelper.saveUserInfo(Gson().fromJson(api("v2/users/account/info/detail"), UserInfo::class.java))
    }

    /** The entity (or the whole reply when it has none) of a call to the replacement as the logged-in user. */
    fun api(path: String, body: String? = null): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path)
            .header("Authorization", store().decode(Constants.SP_USER_TOKEN, "") as String)
        if (body != null) req.post(body.toRequestBody("application/json".toMediaType()))
        http.newCall(req.build()).execute().use {
            val env = JsonParser.parseString(it.body!!.string()).asJsonObject
            return env["entity"]?.takeIf { e -> e.isJsonObject }?.asJsonObject ?: env
        }
    }

    /** The user's watch record of a series or video on the server (CourseRecord). */
    fun record(type: String, id: String) = api("v2/media/video/view/get/details?serviceType=$type&serviceId=$id")

    /** A screen kept under the test's control (paused, resumed, rotated like the system would). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it; idle() }

    /** The detail screen with the extras startCourseDetail puts, once its detail has loaded. */
    private val players = ArrayList<com.ralrotro.education.util.exoplayer.ExoPlayerView>()

    fun detail(type: String, id: String): ActivityController<CourseDetailActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity::class.java)
            .putExtra("intent_video_type", type).putExtra("intent_video_id", id).putExtra("intent_forward_page", "首页")
        return open(CourseDetailActivity::class.java, intent).also { c ->
            players += c.get().vBinding.pvVideo
            waitFor("detail $id") { c.get().courseDetail != null }
        }
    }

    /** Lets time pass in 20 ms steps, the player's own thread catching up after each, until [done]. */
    fun playUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            players.forEach { runCatching { shadowOf((it.player as ExoPlayer).playbackLooper).idle() } }
            idle()
        }
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.ralrotro.library.R.id.tv_toast_msg)?.text?.toString()
}
