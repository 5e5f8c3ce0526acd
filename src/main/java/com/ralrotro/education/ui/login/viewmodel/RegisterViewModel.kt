/*
 * Drives the phone registration and password reset screens: it requests SMS codes, falls back to
 * an image captcha when the server asks for one, registers the user, stores the returned token and
 * then loads the profile. Each action reports its outcome through a private MutableLiveData that
 * the view observes through a read-only LiveData. The captcha path starts with getSmsCode. If the
 * server answers with code 11021, showImg turns true, the view calls getIMGCode for a bitmap, and
 * then calls getSmsCodeWithImage with the typed text. Registration chains two requests, and the
 * profile fetch starts only after the token has been saved.
 */
package com.ralrotro.education.ui.login.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.UserApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.library.utils.GsonUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.ResponseUtil
import com.ralrotro.library.utils.ToastUtil
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import app.analytics.AppUtil
import app.analytics.LoginHelper

/**
 * Implementing ImageCodeModel lets a captcha view work with imgCode, imgState, getIMGCode and
 * getSmsCodeWithImage without knowing which screen it is on.
 */
class RegisterViewModel (application: Application) : MyBaseViewModel(application), ImageCodeModel {

    /**
     * Pairs a result code with an optional message. "200" means registered, "-1" means the reply
     * was empty or could not be read, and "-666" comes with the no-network text. Anything else is
     * the server's own code and message.
     */
    private val _registCode = MutableLiveData<Pair<String, String?>>()
    val registCode: LiveData<Pair<String, String?>> = _registCode

    private val _registState = MutableLiveData<Boolean>()
    val registState: LiveData<Boolean> = _registState

    private val _resetState = MutableLiveData<Boolean>()
    val resetState: LiveData<Boolean> = _resetState

    /**
     * True asks the view to show the image captcha step, and false hides it. Only getSmsCode sets
     * it.
     */
    private val _showImg = MutableLiveData<Boolean>()
    val showImg: LiveData<Boolean> = _showImg

    /**
     * Set true after an SMS code was sent and false after a send failed.
     */
    private val _downTime = MutableLiveData<Boolean>()
    val downTime: LiveData<Boolean> = _downTime

    private val _imgCode = MutableLiveData<Bitmap?>()
    override val imgCode: LiveData<Bitmap?> = _imgCode

    private val _imgState = MutableLiveData<Boolean>()
    override val imgState: LiveData<Boolean> = _imgState

    override fun getIMGCode() {
        // A new captcha round: the last round's success must not close the dialog again.
        _imgState.value = false
        launch {
            // Both this request and sendSmsCode pass AppUtil.getDeviceId(), so the captcha image
            // and the later check are tied to the same id. The timestamp goes along as a query
            // value on each call.
            getService(UserApi::class.java).getImageCode(AppUtil.getDeviceId(), System.currentTimeMillis()).enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                    // A null bitmap tells observers that the fetch failed, so they never keep
                    // showing a stale image.
                    _imgCode.postValue(null)
                    ResponseUtil.setThrowableMsg(t, t.message)
                }
                override fun onResponse(call: retrofit2.Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        if (response.isSuccessful) {
                            // A null body throws here and is caught, which publishes null. A
                            // non-successful response publishes null too.
                            val bm = BitmapFactory.decodeStream(response.body()!!.byteStream())
                            _imgCode.postValue(bm)
                        } else {
                            _imgCode.postValue(null)
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                        _imgCode.postValue(null)
                    }
                }
            })
        }
    }

    /**
     * First attempt, sent without a captcha. The server may answer with an error that calls for
     * the image step.
     */
    fun getSmsCode(phone: String) {
        launch {
            beanResult(call = {
                getService(UserApi::class.java).sendSmsCodeWithoutImage(phone, "5Conline")
            }, onBean = {
                ToastUtil.show(R.string.sim_send_ok)
                _downTime.value = true
                _showImg.value = false

                trackData(R.string.track_register_sms_get, mutableMapOf(
                    "service_scene" to "注册",
                    "is_success" to true
                ))
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                _downTime.value = false
                if(code=="11021"){
                    //图形验证码
                    _showImg.value = true
                }else{
                    // Only code 11021 turns the image step on. Any other error hides it, so a
                    // retry goes back to the plain request.
                    _showImg.value = false
                }
                trackData(R.string.track_register_sms_get, mutableMapOf(
                    "service_scene" to "注册",
                    "is_success" to false,
                    "fail_reason" to "$msg"
                ))
            }, onNoNet = {
                ToastUtil.show(R.string.Throwable_UnknownHost)
                _downTime.value = false
            })
        }
    }

    /**
     * Called after the user types the captcha text. On success, imgState true tells the dialog it
     * may close and downTime true reports the code as sent.
     */
    override fun getSmsCodeWithImage(phone:String, img:String) {
        launch {
            // The captcha text travels in the body together with the phone number and the platform
            // value, while the device id is passed as a separate argument.
            beanResult(call = {
                val body = hashMapOf<String, Any>()
                body["phone"] = phone
                body["imgCode"] = img
                body["platFrom"] = "5Conline"
                getService(UserApi::class.java).sendSmsCode(AppUtil.getDeviceId(), body)
            }, onBean = {
                ToastUtil.show(R.string.sim_send_ok)
                _imgState.value = true
                _downTime.value = true
                trackData(R.string.track_register_sms_get, mutableMapOf(
                    "service_scene" to "注册",
                    "is_success" to true
                ))
            }, onError = { _, msg ->
                _imgState.value = false
                msg?.let {
                    // Nothing happens here when msg is null, apart from the tracking below. A
                    // message matching the code_error or code_expire string loads a fresh image,
                    // since the shown one can no longer pass.
                    ToastUtil.showShort(msg)
                    if (msg.contains(MyApplication.getMyContext().getString(R.string.code_error))){
                        //验证不通过
                        getIMGCode()
                    }else if (msg.contains(MyApplication.getMyContext().getString(R.string.code_expire))){
                        //验证过期
                        getIMGCode()
                    }
                }
                trackData(R.string.track_register_sms_get, mutableMapOf(
                    "service_scene" to "注册",
                    "is_success" to false,
                    "fail_reason" to "$msg"
                ))
            }, onNoNet = {
                ToastUtil.show(R.string.Throwable_UnknownHost)
                _imgState.value = false
            })
        }
    }

    fun registLogin(phone: String, code: String, pass: String) {
        launch {
            // supervisorScope keeps a failed or cancelled child from cancelling its sibling or the
            // launch that encloses it.
            supervisorScope {
                val body = hashMapOf<String, Any?>()
                body["phone"] = phone
                body["code"] = code
                body["password"] = pass
                body["platformType"] = "android"
                // registerUser starts at once. getUserInfo is LAZY, so it never runs before the
                // token is stored, and every failure path of the first call cancels it.
                val registerBean = async {
                    getService(UserApi::class.java).registerUser(body.toRequestBody())
                }
                val userInfo = async(start = CoroutineStart.LAZY) {
                    getService(UserApi::class.java).getUserInfo()//获取个人信息
                }
                beanMoreResult(registerBean, onBean = {
                    try {
                        // The register bean is turned back into JSON to read tokenType and
                        // accessToken. A malformed result throws and is reported as "-1".
                        val js = JSONObject(GsonUtil.GsonToString(it))
                        // The token is stored as tokenType + "_" + accessToken, and a missing
                        // field becomes empty. For example, "Bearer" and "abc" give "Bearer_abc",
                        // and a reply with only accessToken "abc" gives "_abc".
                        MMKVUtil.getInstance().encode(
                            "sp_user_token",
                            (if (js.has("tokenType")) js.getString("tokenType") else "") + "_" +
                                (if (js.has("accessToken")) js.getString("accessToken") else "")
                        )
                        _registCode.value = Pair("200", null)
                        // The "200" result is published before the profile fetch, so an observer
                        // may see success on registCode before registState arrives.
                        userInfo.start()
                    }catch (e: Exception) {
                        _registCode.value = Pair("-1", null)
                        userInfo.cancel()
                    }
                }, onError = { code, msg ->
                    _registCode.value = Pair(code, msg)
                    userInfo.cancel()
                }, onEmpty = {
                    _registCode.value = Pair("-1", null)
                    userInfo.cancel()
                }, onNoNet = {
                    _registCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    userInfo.cancel()
                })
                // Awaits the profile fetch. Saving it through LoginHelper completes the login. A
                // failure here overwrites the earlier "200" on registCode and sets registState
                // false.
                beanMoreResult(userInfo, onBean = {
                    LoginHelper.saveUserInfo(it)
                    _registState.value = true
                }, onError = { code, msg ->
                    _registCode.value = Pair(code, msg)
                    _registState.value = false
                }, onNoNet = {
                    _registCode.value = Pair("-666", appl.getString(R.string.Throwable_UnknownHost))
                    _registState.value = false
                })
            }
        }
    }

    /**
     * Sends the phone, the SMS code and the new password to resetPassword and reports the result
     * through resetState.
     */
    fun resetPass(phone: String, code: String, pass: String) {
        launch {
            supervisorScope {
                val body = hashMapOf<String, Any?>()
                body["phone"] = phone
                body["code"] = code
                body["password"] = pass
                beanResult(call = {
                    getService(UserApi::class.java).resetPassword(body.toRequestBody())
                }, onResult = {
                    if (it.errorCode == "200") {
                        ToastUtil.showShort("密码修改成功")
                        _resetState.value = true
                    }
                }, onError = { _, msg ->
                    // a refused reset and a failed request alike
                    ToastUtil.showShort(msg)
                    _resetState.value = false
                }, onNoNet = {
                    ToastUtil.show(R.string.Throwable_UnknownHost)
                    _resetState.value = false
                })
            }
        }
    }
}
