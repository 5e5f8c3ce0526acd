/*
 * Loads learning-duration records of type "month" and exposes them as a LiveData list.
 * getMonthData runs the request inside launch, and the onList callback of listResult replaces
 * durList with the returned records on each call.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.LearnRecord

import app.remote.api.LearnDurationApi

class LearnDurationViewModel(application: Application) : MyBaseViewModel(application) {


    private val _durList = MutableLiveData<List<LearnRecord>>()

    val durList: LiveData<List<LearnRecord>>
        get() = _durList

    fun getMonthData() {
        launch {

            val req = "month"


            listResult({ getService(LearnDurationApi::class.java).getLearnDurationByType(req) }, onList = {


                _durList.value = it

            })

        }

    }


}
