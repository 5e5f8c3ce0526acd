/*
 * Fetches the test papers for a type and project id through ExamApi and publishes them on papers.
 * Only this class can write the private backing LiveData. listResult passes a successful list to
 * onList and a failure to onError. On failure a short toast is shown and papers keeps its previous
 * value.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.remote.api.ExamApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.PaperItem
import com.ralrotro.library.utils.ToastUtil

/**
 * 选择类别试卷
 */
class ChoosePaperViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * 试卷列表
     */
    private val _papers: MutableLiveData<List<PaperItem>> = MutableLiveData()
    /**
     * A read-only view of _papers for observers.
     */
    val papers: LiveData<List<PaperItem>>
        get() = _papers

    /**
     * 类型不同返回的数据也不一样
     */
    fun getPaperData(type: String, projectId: String) {
        // Runs the request in the coroutine started by the base class's launch.
        launch {
            listResult(
                { getService(ExamApi::class.java).getTestPapers(type, projectId) },
                onList = {
                    _papers.value = it
                },
                onError = { _, _ ->
                    ToastUtil.showShort("暂无试题")
                }
            )
        }
    }
}
