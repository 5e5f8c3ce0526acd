/*
 * Runs an account cancellation in two steps. First, getCode requests an SMS code for the phone and
 * reports through startTime whether sending worked. Then submitData sends the phone, code and
 * reason to the deletion endpoint and reports the outcome through subData. Both steps also tell
 * the user the result with toasts.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.UserApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.library.utils.ToastUtil
import java.util.HashMap

class CancelAccountViewModel(application: Application) : MyBaseViewModel(application) {

    private val _startTime = MutableLiveData<Boolean>()
    val startTime: LiveData<Boolean>
        get() = _startTime

    /**
     * startTime gets true in onBean and false in onError, so observers also get a value when
     * sending fails.
     */
    fun getCode(phone: String) {
        launch {
            beanResult({
                getService(UserApi::class.java).sendSmsCodeWithoutImage(phone, "5Conline")
            }, onBean = {
                ToastUtil.show(R.string.change_phone_code_success)
                _startTime.value = true
            }, onError = { _, msg ->
                _startTime.value = false
                ToastUtil.showShort(msg)
            })
        }
    }

    private val _subData = MutableLiveData<Boolean>()
    val subData: LiveData<Boolean>
        get() = _subData

    fun submitData(phone: String, code: String, reason: String) {
        // These keys become the field names in the body that toRequestBody builds.
        val map = HashMap<String, Any>()
        map["mobilePhone"] = phone
        map["authCode"] = code
        map["reason"] = reason
        launch {
            // The second callback receives the whole result, so the error code is checked here
            beanResult({
                getService(ContentApi::class.java).submitAccountDelete(toRequestBody(map))
            }, {
                // Only the exact string "200" counts as success; any other code posts false and
                // shows the server's message.
                if (it.errorCode == "200") {
                    _subData.value = true
                    ToastUtil.showShort("注销账号申请提交成功")
                }else{
                    _subData.value = false
                    ToastUtil.showShort(it.msg)
                }
            })
        }
    }
}
