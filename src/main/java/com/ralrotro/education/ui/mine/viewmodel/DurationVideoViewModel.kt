/*
 * Pages through the user's learning records for one service type and keeps the merged list in
 * recordList. requestMap holds the paging state between calls. A fresh load resets pageNum to 1
 * and replaces the list, while a load with more set asks for the next page and appends its items.
 * A fresh load should come first, because appending needs a list that is already set.
 */
package com.ralrotro.education.ui.mine.viewmodel

import app.analytics.LoginHelper
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.CourseApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.LearnRecord
import com.ralrotro.library.utils.ToastUtil

class DurationVideoViewModel(application: Application) : MyBaseViewModel(application) {
    private val _recordList = MutableLiveData<List<LearnRecord>>()
    val recordList: LiveData<List<LearnRecord>> = _recordList
    /**
     * This request body is shared by every call, and pageNum is cast back to Int, so it must stay
     * an Int.
     */
    var requestMap = mutableMapOf<String, Any>(
        "pageNum" to 1,
        "pageSize" to 20,
        "platform" to "5ConLine"
    )
    fun getRecordList(type: String, more: Boolean) {
        launch {
            if (more) {
                // For example, after pages 1 and 2 have loaded, pageNum is 2 and this call asks
                // for page 3.
                requestMap["pageNum"] = requestMap["pageNum"] as Int + 1
            } else {
                requestMap["pageNum"] = 1
            }

            requestMap["serviceType"] = type
            requestMap["userId"] = LoginHelper.getUserId()
            // A failed or empty "more" page steps the number back, so the next one asks for it again.
            val pageBack = { if (more) requestMap["pageNum"] = requestMap["pageNum"] as Int - 1 }
            listResult(
                call = {
                    getService(CourseApi::class.java).getLearnRecords(requestMap.toRequestBody())
                }, onResult = {
                    if (it.errorCode == "200") {
                        if (it.data.isNullOrEmpty()) {
                            if (more) {
                                pageBack()
                                ToastUtil.showShort("暂无更多数据")
                            } else {
                                setStateEmpty()
                            }
                        } else {
                            if (more) {
                                // If no list has been loaded yet, records is null, so recordList
                                // becomes null instead of holding the new page.
                                val records = _recordList.value?.toMutableList()
                                records?.addAll(it.data)
                                _recordList.value = records
                            } else {
                                _recordList.value = it.data
                            }
                        }
                    }
                }, onError = { _, _ -> pageBack() }, onNoNet = pageBack
            )
        }
    }
}
