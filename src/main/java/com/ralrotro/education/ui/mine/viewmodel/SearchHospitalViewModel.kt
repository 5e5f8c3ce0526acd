/*
 * Runs a hospital-name search through the content API and publishes the result as LiveData: an
 * errorCode of "200" posts the returned list, and any other code clears the list to null and shows
 * the server message as a toast.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.HospitalInfo
import com.ralrotro.library.utils.ToastUtil

class SearchHospitalViewModel(application: Application) : MyBaseViewModel(application) {
    private val _hosList = MutableLiveData<List<HospitalInfo>?>()
    val hosList: LiveData<List<HospitalInfo>?> get() = _hosList

    /**
     * 搜索相关医院
     */
    fun getHospital(content: String) {
        launch {
            listResult({ getService(ContentApi::class.java).getHospitalNames(content) }, {
                // The errorCode is compared as a string, so a missing code also takes the failure
                // branch.
                if (it.errorCode == "200") {
                    _hosList.value = it.data
                } else {
                    _hosList.value = null
                    ToastUtil.showShort(it.msg)
                }
            })
        }
    }
}
