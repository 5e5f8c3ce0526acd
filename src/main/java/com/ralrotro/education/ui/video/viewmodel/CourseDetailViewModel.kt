/*
 * Loads a video or series course detail, the user's watch record, and the user's test and
 * form-registration state, and exposes each result to the screen as LiveData. It also reports page
 * views and watch time to the server. When the watch-time report fails or there is no network, it
 * saves that report locally through LoginHelper. It also sends analytics events built from the
 * loaded detail. getWatchRecord, trackAddInfo, trackClick and trackOut do nothing until
 * getVideoDetail has filled cDetail without refresh, and addWatchHistory then sends an empty body.
 * getTest chains into getFormDetails when the test carries a form flag.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.CourseApi
import app.remote.api.ExamApi
import app.remote.api.UserApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.CourseRecord
import com.ralrotro.education.entity.DurationSupply
import com.ralrotro.education.entity.UserTest
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.utils.GsonUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.StringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlinx.coroutines.delay
import org.json.JSONObject
import app.analytics.AppUtil
import app.analytics.LoginHelper
import app.analytics.SensorsTracker

class CourseDetailViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Filled only by getVideoDetail with refresh false, and read by most other methods as the
     * current course.
     */
    private val _cDetail = MutableLiveData<CourseDetail>()

    /**
     * Filled by getVideoDetail with refresh true, so a refresh leaves cDetail and everything that
     * reads it unchanged.
     */
    private val _newDetails = MutableLiveData<CourseDetail>()

    private val _testInfo = MutableLiveData<UserTest>()

    private val _vRecord = MutableLiveData<CourseRecord>()

    /**
     * Seconds of watch time accepted by the server, set only when the report returns code "200".
     */
    private val _addDuration = MutableLiveData<Int>()

    private val _showTip = MutableLiveData<Boolean>()

    /**
     * True only when the form lookup returns code "200" and its entity has registerFlag set to
     * true; a missing key, another code or an error all give false.
     */
    private val _formState = MutableLiveData<Boolean>()

    /**
     * Server code and message from each detail load, posted for every code including "200".
     */
    private val _errorInfo = MutableLiveData<Pair<String, String>>()

    // 单次上报的观看时长上限（一天）
    private val maxTime = 24 * 3600 * 1000L

    val addDuration: LiveData<Int>
        get() = _addDuration

    val cDetail: LiveData<CourseDetail>
        get() = _cDetail

    val errorInfo: LiveData<Pair<String,String>>
        get() = _errorInfo

    val formState: LiveData<Boolean>
        get() = _formState

    val newDetails: LiveData<CourseDetail>
        get() = _newDetails

    val showTip: LiveData<Boolean>
        get() = _showTip

    val testInfo: LiveData<UserTest>
        get() = _testInfo

    val vRecord: LiveData<CourseRecord>
        get() = _vRecord

    /**
     * Sends one page-view report; any type other than the two handled leaves serviceType out of
     * the body, and the response is ignored.
     */
    fun addPVUV(serviceId: String,
                type: String) {
        val map = LinkedHashMap<String, Any>()
        map["serviceId"] = serviceId
        if (type == "DATA_TYPE_VIDEO") {
            map["serviceType"] = "VIDEO"
        } else if (type == "DATA_TYPE_COURSE") {
            map["serviceType"] = "SERIES"
        }
        map["sourceUnique"] = AppUtil.getDeviceId()
        map["userId"] = LoginHelper.getUserId()
        map["sourceType"] = "android"
        map["share"] = false
        launch {
            beanResult(
                {
                    getService(UserApi::class.java).reportAction(
                        map.toRequestBody()
                    )
                },
                { }
            )
        }
    }

    /**
     * Reports watch time in seconds, falls back to local storage on failure, and then sends an
     * analytics event. For example, totalTimes 90500 ms becomes ceil(90.5) = 91 seconds, and 30
     * hours is cut to 86400 seconds before conversion.
     */
    fun addWatchHistory(
        type: String,
        serviceId: String,
        seriesVideoId: String,
        section: Int,
        totalTimes: Long,
        curPoint: Long,
        prePage: String,
        finishState: Boolean,
        allFinish: Boolean
    ) {

        launch {
            delay(100)
            val utime = System.currentTimeMillis()
            // Built from the user id and the current time, the same value goes into the server
            // body, the locally saved record and the analytics event, so the three can be matched.
            val uid: String = LoginHelper.getUserId() + utime
            var vt = totalTimes
            if (vt > maxTime) {
                vt = maxTime
            }
            // Rounds up, so any fraction of a second counts as a whole one; 1 ms reports 1 second.
            var mytime = Math.ceil(vt * 1.0 / 1000).toLong()
            val map = LinkedHashMap<String, Any>()
            var strType = ""
            // Without a loaded detail the map stays empty, but the request below is still sent
            // with that empty body.
            if (cDetail.value != null) {
                map["duration"] = mytime
                map["section"] = section
                map["serviceId"] = serviceId
                if (type == "DATA_TYPE_VIDEO") {
                    strType = "VIDEO"
                    map["serviceType"] = "VIDEO"
                    map["finishReadingFlag"] = finishState
                } else if (type == "DATA_TYPE_COURSE") {
                    strType = "SERIES"
                    map["serviceType"] = "SERIES"
                    map["seriesVideoId"] = seriesVideoId
                    map["finishReadingFlag"] = finishState
                    map["videoSeriesFinishReadingFlag"] = allFinish
                }
                map["sourceType"] = "ANDROID"
                // Integer division truncates, so 125900 ms becomes time point 125.
                map["timePoint"] = curPoint / 1000
                map["createTime"] = utime
                map["userDateUuid"] = uid
            }
            LogUtil.e("totaltime=" + vt + "_" + mytime + "_" + curPoint)
            beanResult(
                {
                    getService(UserApi::class.java).reportWatchTime(
                        map.toRequestBody()
                    )
                },
                {
                    // A response with any other code leaves addDuration unchanged here.
                    if (it.errorCode == "200") {
                        _addDuration.value = mytime.toInt()
                    }
                },
                // 上报失败时先把时长保存到本地
                onError = { _, _ ->
                    val mlist = ArrayList<DurationSupply>()

                    mlist.add(
                        DurationSupply(
                            LoginHelper.getUserId(),
                            serviceId,
                            seriesVideoId,
                            uid,
                            strType,
                            "ANDROID",
                            section,
                            mytime,
                            curPoint / 1000,
                            utime,
                            finishState,
                            allFinish
                        )
                    )

                    LoginHelper.saveDurationSupplies(mlist)

                },
                onNoNet = {
                    val mlist = ArrayList<DurationSupply>()

                    mlist.add(
                        DurationSupply(
                            LoginHelper.getUserId(),
                            serviceId,
                            seriesVideoId,
                            uid,
                            strType,
                            "ANDROID",
                            section,
                            mytime,
                            curPoint / 1000,
                            utime,
                            finishState,
                            allFinish
                        )
                    )

                    LoginHelper.saveDurationSupplies(mlist)
                }
            )
            // Runs after the report call whatever its outcome, and only when a detail is loaded;
            // flush asks the analytics SDK to send queued events.
            cDetail.value?.apply {
                val dataList = LinkedHashMap<String, Any?>()
                if (type == "DATA_TYPE_VIDEO") {
                    dataList["live_type"] = "视频课程"
                    dataList["live_plate"] = videoType
                } else if (type == "DATA_TYPE_COURSE") {
                    dataList["live_type"] = "系列课程"
                    dataList["live_content_series_id"] = seriesId
                    dataList["live_plate"] = videoSeriesType
                }
                dataList["video_watch_time"] = mytime
                dataList["userDateUuid"] = uid
                dataList["live_content_id"] = serviceId
                dataList["live_title"] = title
                dataList["live_speaker"] = authorName
                dataList["sign_up_type"] = formFlag
                // True only when chargeType is exactly "yes"; null or any other text gives false.
                dataList["charge_type"] = "yes" == chargeType
                dataList["examination_type"] = educationOpenFlag
                dataList["Previous_page"] = prePage
                // Null tag strings are passed as empty strings so the split always gets a value.
                dataList.putAll(
                    SensorsTracker.splitToArrayMap(
                        "live_tag_disease",
                        caseLabelName ?: ""
                    )
                )
                dataList.putAll(
                    SensorsTracker.splitToArrayMap(
                        "live_tag",
                        labelNames ?: ""
                    )
                )
                trackData(R.string.app_course_watch, dataList)
                SensorsDataAPI.sharedInstance().flush()
            }
        }
    }

    fun getFormDetails(id: String) {
        launch {
            beanResult(
                {
                    getService(ContentApi::class.java).getFormDetails(id,LoginHelper.getUserId())
                },
                {
                    if (it.errorCode == "200") {
                        val ff: Boolean
                        // The entity is serialized back to JSON so registerFlag can be read
                        // without a typed field.
                        val jstr = GsonUtil.GsonToString(it.entity)
                        val jo = JSONObject(jstr)
                        ff = if (jo.has("registerFlag")) {
                            jo.optBoolean("registerFlag")
                        } else {
                            false
                        }
                        _formState.value = ff
                    } else {
                        _formState.value = false
                    }
                },
                onError = { _, _ ->
                    _formState.value = false
                }
            )
        }

    }

    /**
     * Maps the type to the exam service's names; an unknown type sends an empty type string.
     */
    fun getTest(type: String, id: String) {
        launch {
            var stype: String = ""
            if (type == "DATA_TYPE_VIDEO") {
                stype = "LIVE"
            } else if (type == "DATA_TYPE_COURSE") {
                stype = "VIDEO_SERIES"
            }
            beanResult(
                { getService(ExamApi::class.java).getUserTest(stype, id) },
                onBean = {
                    _testInfo.value = it
                    if (it.appFormFlag) {
                        // Chains the form lookup, so formState is only refreshed for tests that
                        // carry a form.
                        getFormDetails(it.appFormId)
                    }
                }
            )
        }
    }

    fun getVideoDetail(type: String, videoId: String, refresh: Boolean =false) {
        launch {
            // The request is made here, outside the block handed to beanResult; an unknown type
            // leaves api null.
            var api: BeanHttpResult<CourseDetail>? = null
            if (type == "DATA_TYPE_COURSE") {
                api = getService(CourseApi::class.java).getCourseSeriesDetail(videoId)
            } else if (type == "DATA_TYPE_VIDEO") {
                api = getService(CourseApi::class.java).getVideoDetail(videoId, "")
            }
            beanResult(
                { api },
                {
                    var errorMsg = ""
                    when (it.errorCode) {
                        "71006" -> {// 71006：弹企业直播错误提示内容
                            // For code 71006 an empty enterpriseErrorMsg falls back to the general
                            // message; for example, an entity message of "" gives it.msg.
                            errorMsg = if (StringUtil.isStrEmpty(it.entity.enterpriseErrorMsg)) {
                                it.msg
                            } else {
                                it.entity.enterpriseErrorMsg
                            }
                        }
                        else -> {
                            errorMsg = it.msg
                        }
                    }
                    _errorInfo.value = Pair(it.errorCode,errorMsg)
                    if(refresh) {
                        _newDetails.value = it.entity
                    }else {
                        _cDetail.value = it.entity
                    }
                    // 后端返回的code不为200时显示提示
                    if (it.errorCode != "200") {
                        // Any code other than "200", including 71006, turns the tip on.
                        _showTip.value = true
                    } else {
                        _showTip.value = false
                    }
                }
            )
        }
    }

    /**
     * The type mapping is done before launching; an unknown type sends an empty string.
     */
    fun getWatchRecord(type: String, id: String) {
        var stype = ""
        if (type == "DATA_TYPE_VIDEO") {
            stype = "VIDEO"
        } else if (type == "DATA_TYPE_COURSE") {
            stype = "SERIES"
        }
        launch {

            beanResult(
                {
                    getService(CourseApi::class.java).getCourseRecord(stype, id)
                },
                onBean = {
                    cDetail.value?.apply {
                        val videoList = this.videoList
                        // A detail without a video list is a single video, so the record's own
                        // finish flag becomes its watched state and it is posted at once.
                        if (videoList.isNullOrEmpty()) {
                            it.watchfinished = it.finishReadingFlag
                            _vRecord.value = it
                        } else {
                            val dataList = it.seriesVideoViewList
                            val section = it.section
                            // With a video list, the record is posted only when per-video views
                            // exist and section lies in 1..size; otherwise vRecord is not updated.
                            if (!dataList.isNullOrEmpty() && !videoList.isNullOrEmpty() && section > 0 && section <= videoList.size) {
                                var pos = 0
                                // For each video, the views are searched for one whose serviceId
                                // equals its videoId; newPos records the video's index in the
                                // list.
                                videoList.forEach { view ->
                                    dataList.let {
                                        it.forEach { item ->
                                            view.newPos = pos
                                            if (view.videoId == item.serviceId) {
                                                // The resume point is the larger of maxPoint and
                                                // timePoint, so a rewatch from the start does not
                                                // lose the furthest position.
                                                view.timePoint = if (item.maxPoint < item.timePoint) {
                                                    item.timePoint
                                                } else {
                                                    item.maxPoint
                                                }
                                                view.maxPoint = item.maxPoint
                                                view.section = item.section
                                                var progress = 0.0
                                                // A zero or negative length keeps progress at 0, so
                                                // such a video is never marked finished. For
                                                // example, with length 600 s, a furthest point of
                                                // 597 gives 99.5% and counts as finished, while 590
                                                // gives 98.3% and does not.
                                                if (view.timeSecond > 0) {
                                                    progress = (if (item.maxPoint < item.timePoint) {
                                                        item.timePoint
                                                    } else {
                                                        item.maxPoint
                                                    }) * 100.0 / view.timeSecond
                                                }
                                                view.watchfinished = progress >= 99
                                                // Leaves the search after the first matching view,
                                                // so any later view with the same id is ignored.
                                                return@let
                                            }
                                        }
                                    }
                                    pos++
                                }
                                // The series-level finish flag is copied after every video in the
                                // list has been updated.
                                it.watchfinished = it.finishReadingFlag
                                _vRecord.value = it
                            }

                        }
                    }
                }
            )

        }

    }

    /**
     * Sends the add-course event with the caller's education and sign-up flags, not values read
     * from the detail.
     */
    fun trackAddInfo(type: String, edu: Boolean, meet: Boolean, prePage: String) {
        cDetail.value?.apply {
            val maps = LinkedHashMap<String, Any?>()
            if (type == "DATA_TYPE_VIDEO") {
                maps["content_type"] = "视频课程"
                maps["live_plate"] = videoType
                maps["content_id"] = videoId
            } else if (type == "DATA_TYPE_COURSE") {
                maps["content_type"] = "系列课程"
                maps["live_plate"] = videoSeriesType
                maps["content_id"] = seriesId
            }

            // labelNames is sent whole here, while only the disease labels are split below.
            maps["content_tag"] = labelNames
            maps["content_topic"] = title
            maps["education"] = edu
            maps["sign_up_type"] = meet
            maps["content_speaker"] = authorName
            maps["Previous_page"] = prePage
            maps.putAll(SensorsTracker.splitToArrayMap("live_tag_disease", caseLabelName ?: ""))
            trackData(R.string.app_add_course, maps)
        }
    }

    /**
     * Sends the course-click event for the loaded detail; nothing is sent before a detail arrives.
     */
    fun trackClick(type: String, prePage: String) {
        cDetail.value?.apply {
            val maps = LinkedHashMap<String, Any?>()
            if (type == "DATA_TYPE_VIDEO") {
                maps["course_type"] = "视频课程"
                maps["live_plate"] = videoType
                maps["course_id"] = videoId
            } else if (type == "DATA_TYPE_COURSE") {
                maps["course_type"] = "系列课程"
                maps["live_plate"] = videoSeriesType
                maps["course_id"] = seriesId
            }
            maps["course_topic"] = title
            maps["charge_type"] = "yes" == chargeType
            // A missing price is reported as 0.0.
            maps["charge_amount"] = price ?: 0.0
            maps["content_speaker"] = authorName
            maps["Previous_page"] = prePage
            maps.putAll(SensorsTracker.splitToArrayMap("course_tag", labelNames ?: ""))
            maps.putAll(SensorsTracker.splitToArrayMap("course_tag_disease", caseLabelName ?: ""))
            trackData(R.string.app_course_click, maps)
        }
    }

    /**
     * Sends the leave-page event with the same content fields as the watch event, except watch
     * time and plate.
     */
    fun trackOut(type: String, prePage: String) {
        cDetail.value?.apply {
            val maps = LinkedHashMap<String, Any?>()
            if (type == "DATA_TYPE_VIDEO") {
                maps["live_type"] = "视频课程"
                maps["live_content_id"] = videoId
            } else if (type == "DATA_TYPE_COURSE") {
                maps["live_type"] = "系列课程"
                maps["live_content_id"] = seriesId

            }
            maps["live_title"] = title
            maps["charge_type"] = "yes" == chargeType
            maps["examination_type"] = educationOpenFlag
            maps["sign_up_type"] = formFlag
            maps["live_speaker"] = authorName
            maps["Previous_page"] = prePage
            maps.putAll(SensorsTracker.splitToArrayMap("live_tag", labelNames ?: ""))
            maps.putAll(
                SensorsTracker.splitToArrayMap(
                    "live_tag_disease",
                    caseLabelName ?: ""
                )
            )
            trackData(R.string.app_course_back, maps)
        }
    }
}
