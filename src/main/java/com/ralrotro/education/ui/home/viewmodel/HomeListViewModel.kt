/*
 * Loads paged lists of courses, course videos or news and publishes each kind through a read-only
 * LiveData backed by a private mutable one. loadData sets the page number in the shared
 * requestMap, picks an API call by type and passes the result to listResult callbacks. These
 * callbacks replace or append to the matching list and set the screen state. All three types share
 * one page number in requestMap, so each call builds on what the previous call left there.
 */
package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.CourseApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.library.utils.ToastUtil

class HomeListViewModel(application: Application):MyBaseViewModel(application) {
    private val _courseList= MutableLiveData<MutableList<CourseVideo>>()
    private val _videoList= MutableLiveData<MutableList<CourseVideo>>()
    val courseList: LiveData<MutableList<CourseVideo>>
        get() = _courseList
    val videoList: LiveData<MutableList<CourseVideo>>
        get() = _videoList
    private val _newsList= MutableLiveData<MutableList<NewsInfo>>()
    val newsList: LiveData<MutableList<NewsInfo>>
        get() = _newsList

    //设置默认参数值
    var requestMap:MutableMap<String,Any> = mutableMapOf("pageNum" to 1,"pageSize" to 20)

    /**
     * "COURSE", "VIDEO" or "NEWS" picks the request, and any other type only changes the page
     * number. With more=true the next page is appended; with more=false the load restarts at page
     * 1.
     */
    fun loadData(type:String,label:String="",more:Boolean){
        launch {
            if (more){
                // Example: after a first load pageNum is 1, so a more call asks for page 2, and if
                // that page comes back empty, pageBack sets it to 1 again.
                val pageNum= requestMap["pageNum"] as Int
                requestMap["pageNum"]=pageNum+1
            }else{
                requestMap["pageNum"]=1
                // Clearing all three lists, not just the one for type, leaves each with a non-null
                // list for the append branches to copy from later.
                _courseList.value= mutableListOf()
                _videoList.value= mutableListOf()
                _newsList.value= mutableListOf()
            }
            // A failed or empty "more" page steps the number back, so the next one asks for it again.
            val pageBack = { if (more) requestMap["pageNum"] = requestMap["pageNum"] as Int - 1 }

            if (type== "COURSE"){
                // code and label are written only here and never removed, so later VIDEO and NEWS
                // requests from this instance still send them.
                requestMap["code"]="ONLINE"
                requestMap["label"]=label
                // onNoNet reuses pageBack, which does nothing on a refresh because more is false.
                listResult({
                    getService(CourseApi::class.java).getCourseSeriesMenu(requestMap.toRequestBody())
                },onList = {
                    if (more){
                        // Appends to a copy of the current list, so observers get a new list
                        // instance; if no refresh has set a list yet, the value stays null.
                        _courseList.value= _courseList.value?.toMutableList()?.apply { addAll(it) }
                    }else{
                        _courseList.value=it.toMutableList()
                    }
                    setStateMain()
                },onEmpty = {
                    if(more){
                        pageBack()
                        ToastUtil.showShort("暂无更多数据")
                    }else{
                        setStateEmpty()
                    }
                },onError = {_,_->
                    if (more){
                        pageBack()
                        setStateMain()
                    }else{
                        setStateEmpty()
                    }
                },onNoNet = pageBack)
            }else if (type== "VIDEO"){
                listResult({
                    getService(CourseApi::class.java).searchCourseVideos(requestMap.toRequestBody())
                },onList = {
                    if (more){
                        _videoList.value= _videoList.value?.toMutableList()?.apply { addAll(it) }
                    }else{
                        _videoList.value=it.toMutableList()
                    }
                    setStateMain()
                },onEmpty = {
                    if(more){
                        pageBack()
                        ToastUtil.showShort("暂无更多数据")
                    }else{
                        setStateEmpty()
                    }
                },onError = {_,_->
                    if (more){
                        pageBack()
                        setStateMain()
                    }else{
                        setStateEmpty()
                    }
                },onNoNet = pageBack)
            }else if (type== "NEWS"){
                listResult({
                    // This call takes the map itself, while the two course calls send a request
                    // body built from it.
                    getService(ContentApi::class.java).getBlogList(requestMap)
                },onList = {
                    if (more){
                        _newsList.value= _newsList.value?.toMutableList()?.apply { addAll(it) }
                    }else{
                        _newsList.value=it.toMutableList()
                    }
                    setStateMain()
                },onEmpty = {
                    if(more){
                        pageBack()
                        ToastUtil.showShort("暂无更多数据")
                    }else{
                        setStateEmpty()
                    }
                },onError = {_,_->
                    if (more){
                        pageBack()
                        setStateMain()
                    }else{
                        setStateEmpty()
                    }
                },onNoNet = pageBack)
            }
        }
    }
}
