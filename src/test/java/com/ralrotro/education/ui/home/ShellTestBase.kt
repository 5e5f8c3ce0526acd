package com.ralrotro.education.ui.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.LoginHelper
import app.remote.api.UserApi
import com.google.gson.Gson
import com.ralrotro.education.AppTestBase
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.home.fragment.HomeFragment
import com.ralrotro.education.ui.home.fragment.HomeListFragment
import com.ralrotro.library.utils.HttpManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The main shell as a returning user opens it, and what the login screens leave behind. */
abstract class ShellTestBase : AppTestBase() {

    /** What the login screens do: the server's token stored as <tokenType>_<accessToken>, the profile saved. */
    fun login() {
        store()
        val api = HttpManager.getInstance().getService(UserApi::class.java)
        runBlocking {
            val body = """{"phone":"$PHONE","pwd":"$PASSWORD"}""".toRequestBody("application/json".toMediaType())
            val token = JSONObject(Gson().toJson(api.loginByPassword(body).entity))
            store().encode(Constants.SP_USER_TOKEN, token.getString("tokenType") + "_" + token.getString("accessToken"))
            LoginHelper.saveUserInfo(api.getUserInfo().entity!!)
        }
    }

    /** MainActivity after the terms, the guide and both spotlights were seen on earlier launches. */
    fun main(): MainActivity {
        agreed()
        store().encode(Constants.SP_FIRST_GUIDE, false)
        store().encode(Constants.SP_HOME_GUIDE, false)
        store().encode("sp_mine_guide", false)
        return launch(MainActivity::class.java)
    }

    fun home(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("Home") as HomeFragment

    /** The home page of the module tab of [type], once its first load is in. */
    fun page(main: MainActivity, type: String): HomeListFragment {
        val home = home(main)
        waitFor("home page $type") { home.childFragmentManager.fragments.any { (it as HomeListFragment).tabInfo?.type == type } }
        val page = home.childFragmentManager.fragments.map { it as HomeListFragment }.first { it.tabInfo?.type == type }
        waitFor("page $type loaded") { rows(page.requireView()) > 0 || emptyShown(page.requireView()) }
        return page
    }

    fun list(root: View): RecyclerView = root.findViewById(R.id.rv_list)

    /** Taps row [position] of the screen's list (or of the list [id]), as a finger would. */
    fun tapRow(root: View, position: Int, id: Int = R.id.rv_list) {
        val rv = root.findViewById<RecyclerView>(id)
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 4000)
        }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Pull to refresh ([more] false) or pull up for more, as the list's refresh layout reports it. */
    fun pull(root: View, more: Boolean) {
        val srl = list(root).parent.parent as SmartRefreshLayout
        if (more) srl.autoLoadMore() else srl.autoRefresh()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
    }

    fun rows(root: View) = list(root).adapter?.itemCount ?: 0

    fun emptyShown(root: View) = root.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE

    fun loginPromptShown(root: View) = emptyShown(root) && root.findViewById<View>(R.id.tv_login).visibility == View.VISIBLE

    /** The activity the app asked for last, with its extras; fails if it is another. */
    fun started(cls: Class<*>, vararg extras: Pair<String, Any?>): Intent {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertNotNull("nothing started", intent)
        assertEquals(cls.name, intent.component?.className)
        extras.forEach { (k, v) -> assertEquals(k, v, intent.extras?.get(k)) }
        return intent
    }

    fun nothingStarted() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null

    fun forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
        else -> null
    }
}
