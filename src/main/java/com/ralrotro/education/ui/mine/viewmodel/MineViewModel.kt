/*
 * Holds the user data for the "mine" screen in private mutable holders and exposes each one as
 * read-only LiveData. A call to getUserData starts work through the base class's launch and, for
 * each part selected, starts one async request. It passes each request to beanMoreResult or
 * listMoreResult, whose callbacks write into the matching holder.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.LoginHelper
import app.remote.api.ContentApi
import app.remote.api.CourseApi
import app.remote.api.LearnDurationApi
import app.remote.api.UserApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.UserInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MineViewModel(application: Application) : MyBaseViewModel(application) {


    private val _userDetail = MutableLiveData<UserInfo?>()
    private val _logoutState = MutableLiveData<Boolean>()
    private val _duration = MutableLiveData<Double>()
    private val _certs = MutableLiveData<Int>()
    val userDetail: LiveData<UserInfo?>
        get() = _userDetail
    val logoutState: LiveData<Boolean>
        get() = _logoutState
    val duration: LiveData<Double>
        get() = _duration
    val certs: LiveData<Int>
        get() = _certs


    /**
     * Loads the requested part of the user data: 0 loads everything, 1 the user info,
     * 2 the learning duration, 3 the certificate count and 4 the account deletion state.
     */
    fun getUserData(type: Int = 0) {
        launch {
            // coroutineScope gives the async requests a parent scope, so this block ends only
            // after all of them finish.
            coroutineScope {
                // Type 0 matches every branch, type 2 runs only the duration branch, and a value
                // outside 0 to 4 runs no branch.
                if (type == 0 || type == 1) {
                    // On success the info is also saved through LoginHelper. On error the holder
                    // is set to null and the stored user is cleared. With no network only the
                    // holder is set to null.
                    beanMoreResult(async {
                        getService(UserApi::class.java).getUserInfo()
                    }, onBean = {
                        _userDetail.value = it
                        LoginHelper.saveUserInfo(it)
                    }, onError = { _, _ ->
                        _userDetail.value = null
                        LoginHelper.clearUser()
                    }, onNoNet = {
                        _userDetail.value = null
                    })
                }
                // Only onBean is given here, so this holder changes only when the request
                // succeeds.
                if (type == 0 || type == 2) {
                    beanMoreResult(async {
                        getService(LearnDurationApi::class.java).getTotalLearnDuration()
                    }, onBean = {
                        _duration.value = it
                    })
                }
                if (type == 0 || type == 3) {
                    // The certificate request body holds just one platform key and is converted by
                    // toRequestBody.
                    val map = mutableMapOf<String, Any>()
                    map["platform"] = "5ConLine"
                    beanMoreResult(async {
                        getService(CourseApi::class.java).getMyMeetProveCount(toRequestBody(map))
                    }, onBean = {
                        _certs.value = it
                    })
                }
                if (type == 0 || type == 4) {
                    // The state is true only when errorCode is the string "200" and data is
                    // non-empty. A "200" response with an empty list gives false.
                    listMoreResult(async {
                        getService(ContentApi::class.java).getAccountDeleteList()
                    }, onResult = {
                        _logoutState.value = it.errorCode == "200" && !it.data.isNullOrEmpty()
                    })
                }
            }
        }

    }
}
