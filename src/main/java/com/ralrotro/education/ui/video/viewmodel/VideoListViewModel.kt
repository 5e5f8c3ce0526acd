/*
 * Fetches a room's videos page by page with orderType playCount and publishes the growing list
 * through vList. loadList resets to page one and clears the list; loadMoreList advances the page.
 * Both then call getVideoList, which replaces or appends the result. The page number lives only in
 * requestMap, so each request uses whatever value the last call left there.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.remote.api.CourseApi

import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.library.utils.ToastUtil

class VideoListViewModel(application: Application) : MyBaseViewModel(application) {
    private val _vList = MutableLiveData<List<CourseVideo>>()
    val vList: LiveData<List<CourseVideo>>
        get() = _vList
    /**
     * Shared, mutable request body; pageNum must stay an Int because every read casts it.
     */
    var requestMap: MutableMap<String, Any> = mutableMapOf(
        "pageNum" to 1,
        "pageSize" to 20
    )

    private fun getVideoList(roomId: String) {
        launch({
            requestMap["roomId"] = roomId
            requestMap["orderType"] = "playCount"
            // A failed or empty later page steps the number back, so the next one asks for it again.
            val pageBack = { if (requestMap["pageNum"] as Int > 1) requestMap["pageNum"] = requestMap["pageNum"] as Int - 1 }
            listResult({
                getService(CourseApi::class.java).getTopVideos(requestMap.toRequestBody())
            }, onList = {
                // An empty list means a fresh load; otherwise the page is appended to a copy
                if (_vList.value?.isEmpty() == true) {
                    _vList.value = it
                } else {
                    _vList.value = _vList.value?.toMutableList()?.apply { addAll(it) }
                }
            }, onEmpty = {
                if (vList.value.isNullOrEmpty().not()) {
                    pageBack()
                    ToastUtil.showShort("暂无更多数据")
                } else {
                    setStateEmpty()
                }
            }, onError = { _, _ -> pageBack() }, onNoNet = pageBack)
        })
    }

    fun loadList(roomId: String) {
        requestMap["pageNum"] = 1
        // Setting an empty list here makes onList take the replace branch.
        _vList.value = ArrayList()
        getVideoList(roomId)
    }

    fun loadMoreList(roomId: String) {
        // For example, page 2 becomes 3; if page 3 fails, pageBack returns it to 2.
        requestMap["pageNum"] = (requestMap["pageNum"] as Int) + 1
        getVideoList(roomId)
    }
}
