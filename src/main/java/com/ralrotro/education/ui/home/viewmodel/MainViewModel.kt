/*
 * Backs the home screen by loading the home poster into LiveData, re-sending locally queued
 * watch-duration records to the server, and sending ad, menu, login and logout analytics events.
 * Each queued record is posted in its own launch. A success rewrites the stored queue without that
 * record. trackRegist records the current login state for analytics and, when logged in, also
 * calls trackLogin.
 */
package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.UserApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.DurationSupply
import com.ralrotro.education.entity.HomePoster
import app.analytics.LoginHelper
import app.analytics.SensorsTracker

class MainViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Written only from getPoster's success callback; observers read it through poster.
     */
    private val _poster = MutableLiveData<HomePoster>()
    val poster: LiveData<HomePoster>
        get() = _poster


    /**
     * Copies one stored record into the request fields and posts it. Only an errorCode of "200"
     * changes the queue, and the trailing lambda is empty.
     */
    private fun supplyWatchData(record: DurationSupply) {
        val params = mutableMapOf<String, Any>()
        params["duration"] = record.duration
        params["section"] = record.section
        params["serviceId"] = record.serviceId
        params["serviceType"] = record.serviceType
        params["seriesVideoId"] = record.videoId
        params["sourceType"] = record.sourceType
        params["userDateUuid"] = record.uuid
        params["timePoint"] = record.timePoint
        params["createTime"] = record.createTime
        params["finishReadingFlag"] = record.finishReadingFlag
        params["videoSeriesFinishReadingFlag"] = record.videoSeriesFinishReadingFlag

        launch {
            beanResult(
                { getService(UserApi::class.java).reportDurationSupply(params.toRequestBody()) },
                {
                    if (it.errorCode == "200") {
                        // Only this record leaves the stored queue; records whose request failed
                        // stay for the next start or login.
                        LoginHelper.getWatchRecords()?.let { all ->
                            all.remove(record)
                            // The queue is cleared and then rebuilt from the reduced list. For
                            // example, three stored records with one succeeding leaves two saved.
                            // When none remain, it stays cleared instead of saving an empty list.
                            LoginHelper.clearWatchRecords()
                            if (all.isNotEmpty()) LoginHelper.saveDurationSupplies(all)
                        }
                    }
                }) {}
        }
    }

    /**
     * 上传未完成的观看历史
     */
    fun supplyWatchRecord() {
        // Each record gets its own request. A null queue sends nothing.
        val list = LoginHelper.getWatchRecords()
        list?.forEach { record ->
            supplyWatchData(record)
        }
    }

    /**
     * 上传广告点击数据
     */
    fun trackClickAd(adInfo: HomePoster) {
        val map = mutableMapOf<String, Any>()
        map["popup_window_id"] = adInfo.serviceId
        map["popup_window_name"] = adInfo.title
        map["popup_window_type"] = adInfo.serviceType
        // Click events also carry serviceType, which the exposure event below leaves out.
        SensorsTracker.trackEvent(R.string.app_ad_click, map)
    }

    /**
     * 上传广告曝光数据
     */
    fun trackExposureAd(adInfo: HomePoster) {
        val map = mutableMapOf<String, Any>()
        map["popup_window_id"] = adInfo.serviceId
        map["popup_window_name"] = adInfo.title
        SensorsTracker.trackEvent(R.string.app_ad_view, map)
    }

    /**
     * 上传登录数据
     */
    fun trackLogin() {
        // Identifies the analytics user by the id held in LoginHelper.
        SensorsTracker.login(LoginHelper.getUserId(), null)
    }

    /**
     * 上传登出数据
     */
    fun trackLogout() {
        SensorsTracker.logout()
    }

    /**
     * 上传点击菜单
     */
    fun trackMenu(menuName: String) {
        val map = mutableMapOf<String, Any>()
        map["menu_name"] = menuName
        SensorsTracker.trackEvent(R.string.app_menu_click, map)
    }

    fun trackRegist() {
        val map = mutableMapOf<String, Any?>()
        val isLoggedIn = LoginHelper.isLogin()
        // login_state is registered as a super property either way. Only the logged-in branch also
        // calls trackLogin.
        if (isLoggedIn) {
            map["login_state"] = "登录"
            trackLogin()
        } else {
            map["login_state"] = "未登录"
        }
        SensorsTracker.registerSuperProperties(map)
    }

    /**
     * Requests the poster for the "HOME" position. Only a successful result updates poster, so a
     * failed call keeps the previous value.
     */
    fun getPoster() {
        launch {
            // Assigning value requires the main thread, so onBean must run there.
            beanResult({ getService(ContentApi::class.java).getPoster("HOME") }, onBean = {
                _poster.value = it
            })
        }
    }
}
