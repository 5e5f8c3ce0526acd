/*
 * Keeps the login session in the MMKV store: a non-blank token means logged in, the profile is a
 * Parcelable under its own key, and pending watch-time records are one JSON array string. logout
 * removes the token, then the profile, and only then posts the logged-out event. toLoginIfNeeded
 * joins the token check with opening LoginCodeActivity.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.entity.DurationSupply
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.EventBusUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.MMKVUtil

/**
 * The login session: the token stored under sp_user_token (written by the login screens), the
 * saved profile, the login gate, and the watch-time records queued for a later upload.
 */
object LoginHelper {

    private fun store() = MMKVUtil.getInstance()

    /**
     * A token made only of spaces counts as logged out, and the saved profile is not consulted.
     */
    fun isLogin(): Boolean = (store().decode(Constants.SP_USER_TOKEN, "") as String).isNotBlank()

    private fun user(): UserInfo? = MMKVUtil.decodeParcelable(Constants.SP_USER_INFO, UserInfo::class.java)

    /**
     * Empty string when no profile is saved or its id is null.
     */
    fun getUserId(): String = user()?.id ?: ""

    fun getMobile(): String = user()?.mobilePhone ?: ""

    fun saveUserInfo(user: UserInfo) {
        MMKVUtil.encodeParcelable(Constants.SP_USER_INFO, user)
    }

    fun clearUser() {
        store().removeKey(Constants.SP_USER_INFO)
    }

    /**
     * 退出登录：清除会话并通知各页面
     */
    fun logout() {
        store().removeKey(Constants.SP_USER_TOKEN)
        clearUser()
        EventBusUtil.postEventMsg(MessageEvent(Constants.EVENT_LOGINOUT_SUCCESS))
    }

    fun toLogin(activity: Activity?, bundle: Bundle?) {
        // With a null activity nothing opens, yet toLoginIfNeeded still returns true.
        activity?.let { IntentUtil.toActivity(it, LoginCodeActivity::class.java, bundle) }
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    fun toLoginIfNeeded(activity: Activity?, bundle: Bundle?): Boolean {
        if (isLogin()) return false
        toLogin(activity, bundle)
        return true
    }

    fun getBackStatues(activity: Activity): String =
        activity.intent?.getStringExtra(Constants.INTENT_BACK_STATUS) ?: ""

    fun getWatchRecords(): ArrayList<DurationSupply>? {
        val json = store().decode(Constants.SP_VIDEO_SUPPLY, "") as String
        if (json.isBlank()) return null
        // The anonymous TypeToken keeps the element type, so Gson builds DurationSupply objects
        // rather than maps.
        return Gson().fromJson(json, object : TypeToken<ArrayList<DurationSupply>>() {}.type)
    }

    /**
     * 追加到待补传的观看记录
     */
    fun saveDurationSupplies(list: ArrayList<DurationSupply>) {
        // Read, append, write back: with 2 stored records and 3 new ones, 5 are saved, and
        // duplicates are not removed.
        val all = getWatchRecords() ?: ArrayList()
        all.addAll(list)
        store().encode(Constants.SP_VIDEO_SUPPLY, Gson().toJson(all))
    }

    fun clearWatchRecords() {
        store().removeKey(Constants.SP_VIDEO_SUPPLY)
    }
}
