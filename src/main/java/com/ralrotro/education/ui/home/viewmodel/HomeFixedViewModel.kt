/*
 * Loads a paged list of course videos for a type code into LiveData, either starting over at page
 * one or appending the next page. loadData edits the shared requestMap, sends it through
 * listResult, and each outcome callback updates the list or calls a state method.
 */
package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.CourseApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.library.utils.ToastUtil

class HomeFixedViewModel(application: Application) : MyBaseViewModel(application) {
    private val _courseList = MutableLiveData<List<CourseVideo>>()
    val courseList: LiveData<List<CourseVideo>> = _courseList

    /**
     * This map persists across calls, so pageNum always holds the page most recently requested.
     */
    var requestMap = mutableMapOf<String, Any>("pageNum" to 1, "pageSize" to 20)

    fun loadData(type: String, more: Boolean = false) {
        launch {
            if (more) {
                // For example, after page 1 has loaded, a "more" call asks for page 2.
                requestMap["pageNum"] = requestMap["pageNum"] as Int + 1
            } else {
                requestMap["pageNum"] = 1
                // A fresh load clears the list first, so it starts empty rather than showing the
                // old results.
                _courseList.value = ArrayList()
            }
            requestMap["code"] = type
            // A failed or empty "more" page steps the number back, so the next one asks for it again.
            val pageBack = { if (more) requestMap["pageNum"] = requestMap["pageNum"] as Int - 1 }
            listResult({
                getService(CourseApi::class.java).getCourseSeriesMenu(requestMap.toRequestBody())
            }, onList = {
                if (more) {
                    val list = _courseList.value?.toMutableList()
                    // The new page is appended after the items already shown.
                    list?.addAll(it)
                    _courseList.value = list
                } else {
                    _courseList.value = it
                }
                setStateMain()
            },
                onEmpty = {
                    //数据为空
                    if (more) {
                        pageBack()
                        ToastUtil.showShort("暂无更多数据")
                    } else {
                        setStateEmpty()
                    }
                },
                onError = { _, _ ->
                    //失败
                    if (more) {
                        pageBack()
                        setStateMain()
                    } else {
                        setStateEmpty()
                    }
                },
                onNoNet = pageBack)
        }
    }
}
