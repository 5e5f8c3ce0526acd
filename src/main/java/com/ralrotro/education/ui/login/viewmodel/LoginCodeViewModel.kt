/*
 * Runs login by phone number and SMS code and exposes each outcome as LiveData. getSmsCode asks
 * for a code without a captcha. When the server answers with error code 11021, showImg turns true
 * and the captcha path takes over: getIMGCode loads an image into imgCode through ImgCodeCallback,
 * and getSmsCodeWithImage resends with the typed captcha. codeLogin trades phone and code for a
 * token, stores it in MMKV, and only then fetches the user profile. Send and login results are
 * also reported through trackData.
 */
package com.ralrotro.education.ui.login.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.library.utils.GsonUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.ToastUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import app.remote.api.UserApi
import app.analytics.AppUtil
import app.analytics.LoginHelper
import app.analytics.SensorsTracker
import org.json.JSONObject

/**
 *  验证码登录相关方法
 * */
class LoginCodeViewModel(application: Application) : MyBaseViewModel(application), ImageCodeModel {
    /**
     * Status pair for login: "200" once the token is stored, "-1" when the token cannot be parsed
     * or the reply is empty, "-666" with the no-network text, otherwise the server's code and
     * message; a failed profile fetch overwrites it.
     */
    private val _loginCode: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    /**
     * True only after the profile is saved and the login tracked; false when the profile fetch
     * errors or has no network.
     */
    private val _loginState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only when the plain send fails with code 11021; success or any other error sets false,
     * and no network leaves it unchanged.
     */
    private val _showImg: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Either send route sets true on success; only the plain route sets false on failure.
     */
    private val _downTime: MutableLiveData<Boolean> = MutableLiveData()
    internal val _imgCode: MutableLiveData<Bitmap?> = MutableLiveData()
    /**
     * False when a captcha load starts and when the captcha send fails; true only when that send
     * succeeds.
     */
    private val _imgState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取验证码
     * */
    fun getSmsCode(phone: String) {
        launch {
            beanResult(call = {
                getService(UserApi::class.java).sendSmsCodeWithoutImage(
                    phone,
                    "5Conline"
                )
            }, onBean = {
                ToastUtil.show(R.string.sended_code)
                _downTime.value = true
                _showImg.value = false
                trackData(R.string.event_data_sms_send, mutableMapOf<String, Any>().apply {
                    put("service_scene", "登录")
                    put("is_success", true)
                })
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                _downTime.value = false
                if (code == "11021") {
                    _showImg.value = true
                } else
                    _showImg.value = false
                trackData(R.string.event_data_sms_send, mutableMapOf<String, Any>().apply {
                    put("service_scene", "登录")
                    put("is_success", false)
                    // "$msg" records a null message as the text "null".
                    put("fail_reason", "$msg")
                })
            }, onNoNet = {
                ToastUtil.show(R.string.Throwable_UnknownHost)
                _downTime.value = false
            });
        }
    }

    override val imgState: LiveData<Boolean>
        get() = _imgState

    val showImg: LiveData<Boolean>
        get() = _showImg

    override fun getSmsCodeWithImage(phone: String, img: String) {
        launch {
            // Unlike the plain route, this request carries the device id plus a body map of phone,
            // typed captcha and platform tag.
            val map = HashMap<String, Any>()
            map["phone"] = phone
            map["imgCode"] = img
            map["platFrom"] = "5Conline"
            beanResult(call = {
                getService(UserApi::class.java).sendSmsCode(AppUtil.getDeviceId(), map)
            }, onBean = {
                ToastUtil.show(R.string.sended_code)
                _imgState.value = true
                _downTime.value = true
                trackData(R.string.event_data_sms_send, mutableMapOf<String, Any>().apply {
                    put("service_scene", "登录")
                    put("is_success", true)
                })
            }, onError = { code, msg ->
                _imgState.value = false
                if (msg != null) {
                    ToastUtil.showShort(msg)
                    // The server text is matched by substring against the app's code_expire and
                    // code_error strings; either match loads a fresh captcha, any other message
                    // only shows the toast.
                    if (msg.contains(MyApplication.getMyContext().getString(R.string.code_expire))) {
                        getIMGCode()
                    } else if (msg.contains(MyApplication.getMyContext().getString(R.string.code_error))) {
                        getIMGCode()
                    }
                }
                trackData(R.string.event_data_sms_send, mutableMapOf<String, Any>().apply {
                    put("service_scene", "登录")
                    put("is_success", false)
                    put("fail_reason", "$msg")
                })
            }, onNoNet = {
                ToastUtil.show(R.string.Throwable_UnknownHost)
                _imgState.value = false
            });
        }
    }

    val downTime: LiveData<Boolean>
        get() = _downTime

    /**
     * 获取图片验证码
     * */
    override fun getIMGCode() {
        // A new captcha round: the last round's success must not close the dialog again.
        _imgState.value = false
        // The coroutine only queues the call; the result reaches ImgCodeCallback later. The
        // current time in milliseconds makes each request's second argument differ.
        launch {
            getService(UserApi::class.java).getImageCode(
                AppUtil.getDeviceId(),
                System.currentTimeMillis()
            )
                .enqueue(ImgCodeCallback(this@LoginCodeViewModel))
        }
    }

    override val imgCode: LiveData<Bitmap?>
        get() = _imgCode

    /**
     * 验证码登录
     * @param phone 手机号
     * @param code 验证码
     * */
    fun codeLogin(phone: String, code: String) {
        launch {
            // supervisorScope keeps a failure in one request from cancelling the other or the
            // enclosing coroutine.
            supervisorScope {
                val map = HashMap<String, Any>()
                map["phone"] = phone
                map["code"] = code
                map["source"] = "android"
                map["webAuthenType"] = "APP"
                // anonymousId is sent only when the device id is non-blank.
                if (!AppUtil.getDeviceId().isNullOrBlank()) {
                    map["anonymousId"] = "${AppUtil.getDeviceId()}"
                }
                val tok = async {
                    getService(UserApi::class.java).loginByCode(map.toRequestBody())
                }
                // Lazy, so the profile request starts only after the token is stored; every other
                // token branch cancels it.
                val user = async(start = CoroutineStart.LAZY) {
                    getService(UserApi::class.java).getUserInfo()
                }
                beanMoreResult(tok, onBean = {
                    //返回成功
                    try {
                        // The reply is re-serialized with Gson and read as JSON; a missing field
                        // becomes "", so "Bearer" and "abc" store "Bearer_abc", while both missing
                        // store "_".
                        val tokenJson =
                            JSONObject(GsonUtil.GsonToString(it))
                        val tokenType = if (tokenJson.has("tokenType")) tokenJson.getString("tokenType") else ""
                        val accessToken = if (tokenJson.has("accessToken")) tokenJson.getString("accessToken") else ""
                        MMKVUtil.getInstance().encode(
                            "sp_user_token",
                            "$tokenType" + "_" + "$accessToken"
                        )
                        // Published before the profile arrives, so loginCode reports 200 ahead of
                        // loginState.
                        _loginCode.value = Pair("200", null)
                        user.start()
                    } catch (e: Exception) {//解析token失败
                        _loginCode.value = Pair("-1", null)
                        user.cancel()
                    }
                }, onError = { errorCode, errorMessage ->
                    _loginCode.value = Pair(errorCode, errorMessage)
                    user.cancel()
                }, onEmpty = {
                    _loginCode.value = Pair("-1", null)
                    user.cancel()
                }, onNoNet = {
                    //异常处理
                    _loginCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    user.cancel()
                })

                // The profile is saved first and the tracker login uses its id only when non-null;
                // the properties map registers login_state as a super property, then gains
                // login_type for the login event.
                beanMoreResult(user, onBean = {
                    //返回成功
                    LoginHelper.saveUserInfo(it)
                    it.id?.let {
                        SensorsTracker.login(it, null)
                    }
                    val properties = mutableMapOf<String, Any>()
                    properties["login_state"] = "登录"
                    SensorsTracker.registerSuperProperties(properties)
                    properties["login_type"] = "手机号验证码"
                    trackData(R.string.event_data_user_login, properties)
                    _loginState.value = true
                }, onError = { errorCode, errorMessage ->
                    _loginCode.value = Pair(errorCode, errorMessage)
                    _loginState.value = false
                }, onNoNet = {
                    _loginCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    _loginState.value = false
                    //异常处理
                })
            }
        }
    }

    val loginCode: LiveData<Pair<String, String?>>
        get() = _loginCode

    val loginState: LiveData<Boolean>
        get() = _loginState
}
