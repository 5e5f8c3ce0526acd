/*
 * Fetches the areas for a given id through ContentApi and exposes them as the read-only LiveData
 * cityList.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CityBean

class AreaListViewModel(application: Application) : MyBaseViewModel(application) {

    private val _cityList = MutableLiveData<List<CityBean>>()
    val cityList: LiveData<List<CityBean>>
        get() = _cityList

    /**
     * Each successful call replaces the whole published list, so observers only see the latest
     * response delivered to onList.
     */
    fun getAreaData(id: Int) {
        launch {
            listResult(
                {
                    getService(ContentApi::class.java).getAreas(id)
                }, onList = {
                    _cityList.value = it
                })
        }
    }
}
