/*
 * Loads the tag list from the content service into tagList and sends the user's chosen label ids
 * back. It reports through updateState whether the server accepted them. Both requests run inside
 * launch from the base view model, and each result is posted to its LiveData for observers.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.TagItem
import com.ralrotro.library.utils.ToastUtil

class DepartmentViewModel(application: Application) : MyBaseViewModel(application) {
    private val _tagList = MutableLiveData<List<TagItem>>()
    private val _updateState = MutableLiveData<Boolean>()

    val tagList: LiveData<List<TagItem>> = _tagList
    val updateState: LiveData<Boolean> = _updateState

    fun getLab() {
        launch {
            listResult(call = {
                getService(ContentApi::class.java).getLiveLabels()
            }, onList = {
                _tagList.value = it
            })
        }
    }

    /**
     * labIds is sent unchanged under the key labelIds. Any other error code sets updateState to
     * false and shows the server's msg as a short toast.
     */
    fun updateLab(labIds: String) {
        launch {
            val json = mutableMapOf<String, Any>()
            json["labelIds"] = labIds
            beanResult({
                getService(ContentApi::class.java).editMyLabels(json.toRequestBody())
            }, {
                // error code "200" marks a successful update
                if (it.errorCode == "200") {
                    _updateState.value = true
                } else {
                    _updateState.value = false
                    ToastUtil.showShort(it.msg)
                }
            })
        }
    }
}
