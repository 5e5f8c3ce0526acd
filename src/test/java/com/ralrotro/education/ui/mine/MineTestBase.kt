package com.ralrotro.education.ui.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.LoginHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.ralrotro.education.AppTestBase
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.mine.fragment.MineFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Mine tests' shared steps: a session, backend state made by other screens, the host's picker. */
abstract class MineTestBase : AppTestBase() {
    private val http = OkHttpClient()
    private var token = ""

    /** Logs in as the app's login does: token stored as tokenType_accessToken, profile saved. */
    fun loggedIn() {
        val e = api("v2/users/auth/loginByPwd", """{"phone":"$PHONE","pwd":"$PASSWORD"}""")
        token = e["tokenType"].asString + "_" + e["accessToken"].asString
        store().encode(Constants.SP_USER_TOKEN, token)
        LoginHelper.saveUserInfo(Gson().fromJson(api("v2/users/account/info/detail"), UserInfo::class.java))
    }

    /** A backend call in the user's name (as another screen of the app makes it); returns the entity. */
    fun api(path: String, json: String? = null): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
        json?.let { req.post(it.toRequestBody("application/json".toMediaType())) }
        val reply = JsonParser.parseString(http.newCall(req.build()).execute().body!!.string()).asJsonObject
        assertEquals(reply.toString(), "200", reply["errorCode"].asString)
        return reply["entity"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    }

    /** The player reported [seconds] of watching video 201 today. */
    fun watched(seconds: Int) {
        api("v2/users/report/watchTimeReport", """{"serviceType":"VIDEO","serviceId":"201","duration":$seconds,"timePoint":$seconds}""")
    }

    /** The user signed up for series 101 and passed its paper 1, which gives its certificate. */
    fun certified() {
        api("v2/media/video/series/member/add", """{"videoSeriesId":"101","valueList":[{"fieldId":1,"value":"张明"},
            {"fieldId":2,"value":"男"},{"fieldId":3,"value":"$PHONE"},{"fieldId":4,"value":"北京协和医院"},{"fieldId":5,"value":"心内科"}]}""")
        api("v2/marketing/education/test/add/score", """{"testPaperId":1,"scoreQueList":[{"questionId":11,"userAnswer":"硝酸甘油"},
            {"questionId":12,"userAnswer":"≥140/90 mmHg"},{"questionId":13,"userAnswer":"呼吸困难@kzsjx@下肢水肿@kzsjx@乏力"},
            {"questionId":14,"userAnswer":"吸烟@kzsjx@高血压@kzsjx@血脂异常"},{"questionId":15,"userAnswer":"60-100"}]}""")
    }

    lateinit var main: MainActivity

    /** The app from its main shell, switched to the Mine tab; returns the tab's view. */
    fun mineTab(): View {
        main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.rl_tab_mine).performClick()
        idle()
        while (started() != null) Unit // the spotlight overlays (HomeLeadActivity) each tab opens
        return mine().requireView()
    }

    fun mine(): MineFragment = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()

    /** The class the app last asked to start (taken off the queue), or null. */
    fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Hands a finished screen's result back to the one that opened it, as the system does. */
    fun returnResult(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    fun dialogIn(fm: FragmentManager): DialogFragment? =
        fm.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isAdded }

    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.ralrotro.library.R.id.tv_toast_msg)?.text?.toString()

    /** PictureSelector opens nothing within 600 ms of its last opening; the test clock restarts each test. */
    fun pickerReady() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    }

    /** The host's picker: answers the app's request 188 with the picked file, as PictureSelector returns it. */
    fun pick(activity: Activity, file: File) {
        val asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == 188 }
            ?: throw AssertionError("no picker opened")
        val media = LocalMedia.generateLocalMedia(activity, file.absolutePath)
        media.compressPath = file.absolutePath
        media.isCompressed = true
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        idle()
    }

    /** A picture file on the device, to be picked. */
    fun photo(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also { f ->
        javaClass.getResourceAsStream("/server/media/teal.png")!!.use { f.writeBytes(it.readBytes()) }
    }
}
