/*
 * Loads certificate data for the signed-in user: a certificate detail, an application-form status
 * and a paged list of certificates, each fetched inside launch and published through a private
 * MutableLiveData that is exposed as read-only LiveData. The list calls share one page counter
 * kept in requestMap, which getCertsList rewrites before each request.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.LoginHelper
import app.remote.api.CourseApi
import app.remote.api.ExamApi

import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CertsInfo
import com.ralrotro.education.entity.EduAppForm
import com.ralrotro.library.utils.ToastUtil

class MyCertsViewModel(application: Application) : MyBaseViewModel(application) {
    private val _cDetail = MutableLiveData<CertsInfo>()
    val cDetail: LiveData<CertsInfo>
        get() = _cDetail
    private val _formState = MutableLiveData<EduAppForm>()
    val formState: LiveData<EduAppForm>
        get() = _formState
    private val _cList = MutableLiveData<List<CertsInfo>>()

    val cList: LiveData<List<CertsInfo>>
        get() = _cList
    /**
     * Sent as the whole request body of the list call, so any extra key put here reaches the
     * server; pageNum must stay an Int for the casts in getCertsList.
     */
    var requestMap = mutableMapOf<String, Any>(
        "pageNum" to 1,
        "pageSize" to 20,
        "hasProve" to true
    )

    /**
     * A failure puts the view model into its error state and shows the server's message as a
     * toast.
     */
    fun getCertFormState(id: String) {
        launch {
            beanResult({ getService(ExamApi::class.java).getAppFormStatus(id, "VIDEO_SERIES") },
                onBean = {
                    _formState.value = it
                }, onError = { _, msg ->
                    setStateError()
                    ToastUtil.showShort(msg)
                })
        }
    }

    fun getCertsDetail(id: String) {
        // The detail body pairs the logged-in user's id with the given service id.
        val map = mutableMapOf<String, Any>()
        map["userId"] = LoginHelper.getUserId()
        map["serviceId"] = id
        map["serviceType"] = "VIDEO_SERIES"
        map["platform"] = "5ConLine"
        launch {
            beanResult({ getService(ExamApi::class.java).getCertsDetail(map.toRequestBody()) },
                onBean = {
                    _cDetail.value = it
                })
        }
    }

    fun getCertsList(more: Boolean) {
        launch {
            // Next page when loading more, otherwise start again from the first page
            if (more) {
                // The page number advances before the request; a failed or empty page steps it
                // back, so the next load-more asks for it again. The cast holds because pageNum is
                // only ever stored as an Int.
                requestMap["pageNum"] = requestMap["pageNum"] as Int + 1
            } else {
                requestMap["pageNum"] = 1
            }
            // Undoes only a load-more step; a first-page load has nothing to roll back.
            val pageBack = { if (more) requestMap["pageNum"] = requestMap["pageNum"] as Int - 1 }
            listResult({
                getService(CourseApi::class.java).getMyCertificates(requestMap.toRequestBody())
            }, onResult = { list ->
                if (list.errorCode == "200") {
                    // An empty first page shows the empty state, while an empty later page keeps
                    // the current list.
                    if (list.data.isNullOrEmpty()) {
                        if (more) {
                            pageBack()
                            ToastUtil.showShort("暂无更多数据")
                        } else {
                            setStateEmpty()
                        }
                    } else {
                        if (more) {
                            // Appends to a copy, so observers receive a new list, for example 20
                            // held items plus 20 fetched gives 40.
                            val cList = _cList.value?.toMutableList()
                            cList?.addAll(list.data)
                            _cList.value = cList
                        } else {
                            _cList.value = list.data
                        }
                    }
                }
            }, onError = { _, _ -> pageBack() }, onNoNet = pageBack)
        }
    }
}
