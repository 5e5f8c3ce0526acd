/*
 * View model base that turns parameter maps into JSON request bodies, exposes read-only empty and
 * error flags for list screens as LiveData, and forwards analytics events to SensorsTracker.
 */
package com.ralrotro.education.appl

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.SensorsTracker
import com.ralrotro.library.base.BaseViewModel
import com.ralrotro.library.utils.GsonUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * App-wide view model base: JSON request bodies, the list screens' empty/error state and
 * analytics.
 */
open class MyBaseViewModel(application: Application) : BaseViewModel(application) {

    // true: 空页面；false: 显示内容
    private val _stateEmpty = MutableLiveData<Boolean>()
    val stateEmpty: LiveData<Boolean> = _stateEmpty

    private val _stateError = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here; nothing in this class clears it.
     */
    val stateError: LiveData<Boolean> = _stateError

    fun setStateEmpty() {
        // postValue may be called off the main thread; values posted in quick succession reach
        // observers as the last one only.
        _stateEmpty.postValue(true)
    }

    fun setStateMain() {
        _stateEmpty.postValue(false)
    }

    fun setStateError() {
        _stateError.postValue(true)
    }

    override fun toRequestBody(params: Map<String, *>): RequestBody =
        GsonUtil.GsonToString(params).toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * The JVM name avoids a clash: as an extension this compiles to toRequestBody(Map), the same
     * signature as the override above.
     */
    @JvmName("mapToRequestBody")
    fun Map<String, *>.toRequestBody(): RequestBody = toRequestBody(this)

    fun trackData(@StringRes id: Int, params: Map<String, Any?>) {
        SensorsTracker.trackEvent(id, params)
    }
}
