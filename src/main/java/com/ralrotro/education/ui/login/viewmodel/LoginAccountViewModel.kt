/*
 * Logs a user in with phone and password, then loads and saves the user's profile, and reports
 * progress through two LiveData streams. passLogin runs both requests inside supervisorScope. The
 * password request starts at once. The profile request is created lazily and is started only after
 * the token from the login response has been saved. The login step writes a code and message pair
 * to loginCode. The profile step then sets loginState and, on success, saves the user and records
 * tracking events.
 */
package com.ralrotro.education.ui.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.UserApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.library.utils.GsonUtil
import com.ralrotro.library.utils.MMKVUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import org.json.JSONObject
import app.analytics.AppUtil
import app.analytics.LoginHelper
import app.analytics.SensorsTracker

class LoginAccountViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * The first value of the pair is a status code and the second an optional message.
     */
    private val _loginCode = MutableLiveData<Pair<String?, String?>>()
    val loginCode: LiveData<Pair<String?, String?>>
        get() = _loginCode

    private val _loginState: MutableLiveData<Boolean> = MutableLiveData()
    val loginState: LiveData<Boolean>
        get() = _loginState

    fun passLogin(phone: String, pass: String) {
        launch {
            supervisorScope {
                //处理合并接口
                val param = HashMap<String, Any>()
                param["phone"] = phone
                param["pwd"] = pass
                // anonymousId is sent only when the device id is non-null and not blank; otherwise
                // the request goes out without that key.
                AppUtil.getDeviceId()?.takeIf { it.isNotBlank() }?.let {
                    param["anonymousId"] = AppUtil.getDeviceId()
                }
                // async starts eagerly, so the password request is already running before
                // beanMoreResult waits on it.
                val loginAsync = async {
                    getService(UserApi::class.java)
                        .loginByPassword(param.toRequestBody())
                }
                // started only once the login token has been stored
                val userInfo = async(start = CoroutineStart.LAZY) {
                    getService(UserApi::class.java)
                        .getUserInfo()
                }
                beanMoreResult(loginAsync, onBean = { data ->
                    try {
                        // The response is turned back into JSON text so its fields can be read by
                        // name. A missing key becomes an empty string: tokenType "Bearer" with
                        // token "abc" stores "Bearer_abc", and if both are missing it stores "_".
                        val jsonString = GsonUtil.GsonToString(data)
                        val jsonObject = JSONObject(jsonString)
                        val tokenType =
                            if (jsonObject.has("tokenType")) jsonObject.getString("tokenType") else ""
                        val token =
                            if (jsonObject.has("accessToken")) jsonObject.getString("accessToken") else ""
                        MMKVUtil.getInstance().encode("sp_user_token", "${tokenType}_$token")
                        // Success is reported here, before the profile has loaded, so observers
                        // can see "200" and later still get loginState false.
                        _loginCode.value = Pair("200", null)
                        userInfo.start()
                    } catch (e: Exception) {
                        _loginCode.value = Pair("-1", null)
                        // Every failure path cancels the lazy userInfo. An unstarted lazy child
                        // would keep supervisorScope suspended forever, and cancelling also stops
                        // the user info request from running after a failed login.
                        userInfo.cancel()
                    }

                }, onError = { error_code, error_msg ->
                    _loginCode.value = Pair(error_code, error_msg)
                    userInfo.cancel()
                }, onEmpty = {
                    _loginCode.value = Pair("-1", null)
                    userInfo.cancel()
                }, onNoNet = {
                    _loginCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    userInfo.cancel()
                })
                // This waits on userInfo after the login handlers have run. A profile error
                // overwrites the earlier "200" in loginCode with that error's code and message.
                beanMoreResult(userInfo, onBean = {
                    LoginHelper.saveUserInfo(it)
                    it.id?.let { id -> SensorsTracker.login(id, null) }
                    val map = mutableMapOf<String, String>()
                    map["login_state"] = "登录"
                    SensorsTracker.registerSuperProperties(map)
                    map["login_type"] = "账号密码"
                    trackData(R.string.login_01, map)
                    _loginState.value = true
                }, onError = { error_code, error_msg ->
                    _loginCode.value = Pair(error_code, error_msg)
                    _loginState.value = false
                }, onNoNet = {
                    _loginCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    _loginState.value = false
                })
            }
        }

    }

}
