/*
 * Backs a search screen with two loaders that share one LiveData, searchList. getSearchData sends
 * three requests (course series, course videos, blog list) for one keyword and merges the answers
 * into a single list. In that list each section is a header row followed by at most four item
 * rows. getSearchList pages through one category at a time, replacing or appending to the same
 * LiveData, so whichever load finishes last decides what is shown. requestMap is used only by the
 * merged search and reqMap only by paging. Keys such as keyword and pojo stay in these maps from
 * one call to the next.
 */
package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.CourseApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.entity.HeadItem
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.education.entity.SearchResult
import com.ralrotro.library.bean.ListHttpResult
import com.ralrotro.library.utils.ToastUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class SearchResultViewModel(application: Application) : MyBaseViewModel(application) {

    val courseList: LiveData<List<CourseVideo>>
        get() = _courseList
    private val _courseList = MutableLiveData<List<CourseVideo>>()

    val videoList: LiveData<List<CourseVideo>>
        get() = _videoList
    private val _videoList = MutableLiveData<List<CourseVideo>>()


    val newsList: LiveData<List<NewsInfo>>
        get() = _newsList
    private val _newsList = MutableLiveData<List<NewsInfo>>()

    val searchList: LiveData<List<SearchResult>>
        get() = _searchList
    /**
     * Both loaders write to this. The merged search always replaces it, while paging replaces it
     * on a first page and appends to it on a later one.
     */
    val _searchList = MutableLiveData<List<SearchResult>>()

    /**
     * A page size of 5 with only four rows shown lets a fifth result reveal that more exist. For
     * example, 5 results give a header whose flag is true plus 4 rows, and 3 results give a false
     * flag plus 3 rows.
     */
    var requestMap = mutableMapOf<String,Any>(
        "pageNum" to 1,
        "pageSize" to 5
    )

    /**
     * This holds the paging state for getSearchList. pageNum is raised before a "more" request and
     * lowered again if that page fails or comes back empty.
     */
    var reqMap = mutableMapOf<String,Any>(
        "pageNum" to 1,
        "pageSize" to 20
    )

    fun getSearchData(content : String){
        launch {
            // supervisorScope keeps a failure in one async block from cancelling the other two.
            // Sections are added to sList in the order of the listMoreResult calls below: courses,
            // then videos, then news.
            supervisorScope {
                // All three blocks write into the shared requestMap. The two course calls set the
                // same keyword, and the news call adds pojo, so once pojo has been set it stays in
                // the map.
                val sCApi = async {
                    requestMap["keyword"] = content
                    getService(CourseApi::class.java).listCourseSeries(toRequestBody(requestMap))
                }
                val sVApi = async {
                    requestMap["keyword"] = content
                    getService(CourseApi::class.java).searchCourseVideos(toRequestBody(requestMap))
                }
                val newsApi = async<ListHttpResult<NewsInfo>> {
                    requestMap["pojo"] = content
                    getService(ContentApi::class.java).getBlogList(requestMap)
                }
                // Each flag starts false and changes only inside its callback. If a callback is
                // never invoked, that section counts as not empty, so the empty state is not
                // shown.
                var cEmpty = false
                var vEmpty = false
                var nEmpty = false
                val sList = arrayListOf<SearchResult>()
                listMoreResult(sCApi,{
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            cEmpty = true
                        }else{
                            var head = SearchResult()
                            // The header carries the section title, whether there are more than
                            // four results, and the server total.
                            head.head = HeadItem("课程",it.data.size > 4,it.total)
                            // itemType values: 1 marks a header, 2 a course, 3 a video and 4 news.
                            // getSearchList takes the same numbers as its type argument.
                            head.itemType = 1
                            sList.add(head)
                            // subList returns a view of the first four elements of the response
                            // data, not a copy.
                            val subList = if(it.data.size > 4) it.data.subList(0,4) else it.data
                            for(one in subList){
                                var result = SearchResult()
                                result.course = one
                                result.itemType = 2
                                sList.add(result)
                            }
                            cEmpty = false
                        }
                    }else{
                        cEmpty = true
                    }
                })

                listMoreResult(sVApi,{
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            vEmpty = true
                        }else{
                            var head = SearchResult()
                            head.head = HeadItem("视频",it.data.size > 4,it.total)
                            head.itemType = 1
                            sList.add(head)
                            val subList = if(it.data.size > 4) it.data.subList(0,4) else it.data
                            for(one in subList){
                                var result = SearchResult()
                                result.video = one
                                result.itemType = 3
                                sList.add(result)
                            }
                            vEmpty = false
                        }
                    }else{
                        vEmpty = true
                    }
                })

                listMoreResult(newsApi,{
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            nEmpty = true
                        }else{
                            var head = SearchResult()
                            head.head = HeadItem("新闻",it.data.size > 4,it.total)
                            head.itemType = 1
                            sList.add(head)
                            val subList = if(it.data.size > 4) it.data.subList(0,4) else it.data
                            for(one in subList){
                                var result = SearchResult()
                                result.news = one
                                result.itemType = 4
                                sList.add(result)
                            }
                            nEmpty = false
                        }
                    }else{
                        nEmpty = true
                    }
                })
                // The empty state is shown only when all three sections are empty or came back
                // with a code other than "200". Otherwise the merged list is published, and it may
                // hold as few as one section.
                if(cEmpty && vEmpty && nEmpty){
                    setStateEmpty()
                }else{
                    setStateMain()
                    _searchList.value = sList
                }
            }
        }
    }

    /**
     * Here type selects one category using the itemType numbers, and more chooses between
     * appending the next page and restarting at page 1.
     */
    fun getSearchList(type : Int,content: String,more : Boolean){
        // pageSize is reset to 20 on every call.
        reqMap["pageSize"] = 20
        if(more){
            // The map stores values as Any, so pageNum is cast back to Int before it is raised.
            // Starting from page 1, a call with more set asks for page 2, and a failure brings it
            // back to 1.
            reqMap["pageNum"] = reqMap["pageNum"] as Int + 1
        }else{
            reqMap["pageNum"] = 1
        }
        launch {
            // stays null for an unknown type; the request is made inside listResult, so a failed
            // one reaches onError or onNoNet
            var api: (suspend () -> ListHttpResult<*>)? = null
            // Any type other than 2, 3 or 4 leaves api null, so the lambda passed to listResult
            // yields null.
            when(type){
                2 -> {
                    reqMap["keyword"] = content
                    api = { getService(CourseApi::class.java).listCourseSeries(toRequestBody(reqMap)) }
                }
                3 -> {
                    reqMap["keyword"] = content
                    api = { getService(CourseApi::class.java).searchCourseVideos(toRequestBody(reqMap)) }
                }
                4 -> {
                    reqMap["pojo"] = content
                    api = { getService(ContentApi::class.java).getBlogList(reqMap) }
                }
            }
            // sList collects only this page's rows. It is then either published as the whole list
            // or added onto the existing one.
            val sList = arrayListOf<SearchResult>()
            // A failed or empty "more" page steps the number back, so the next one asks for it again.
            val pageBack = { if (more) reqMap["pageNum"] = reqMap["pageNum"] as Int - 1 }
            // The callback checks type again because the response is typed ListHttpResult<*>. Each
            // branch casts its elements to the class that its request returns.
            listResult({ api?.invoke() },{
                if(type == 2){
                    // A response whose errorCode is not "200" changes nothing in this branch, and
                    // pageNum is not stepped back.
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            // An empty "more" page keeps the rows already shown and only shows a
                            // toast. An empty first page switches to the empty state.
                            if(more) { pageBack(); ToastUtil.showShort("暂无更多数据") }
                            else setStateEmpty()
                        }else{
                            for(one in it.data){
                                var result = SearchResult()
                                result.course = one as CourseVideo
                                result.itemType = 2
                                sList.add(result)
                            }
                            if(more){
                                // New rows are appended to a mutable copy of the current list, and
                                // the copy is published as a new value. If no list has been
                                // published yet, the value stays null.
                                _searchList.value = _searchList.value?.toMutableList()?.apply { addAll(sList) }
                            }else{
                                _searchList.value = sList
                            }
                        }
                    }
                }else if(type == 3){
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            if(more) { pageBack(); ToastUtil.showShort("暂无更多数据") }
                            else setStateEmpty()
                        }else{
                            for(one in it.data){
                                var result = SearchResult()
                                result.video = one as CourseVideo
                                result.itemType = 3
                                sList.add(result)
                            }
                            if(more){
                                _searchList.value = _searchList.value?.toMutableList()?.apply { addAll(sList) }
                            }else{
                                _searchList.value = sList
                            }
                        }
                    }
                }else if(type == 4){
                    if(it.errorCode == "200"){
                        if(it.data.isNullOrEmpty()){
                            if(more) { pageBack(); ToastUtil.showShort("暂无更多数据") }
                            else setStateEmpty()
                        }else{
                            for(one in it.data){
                                var result = SearchResult()
                                result.news = one as NewsInfo
                                result.itemType = 4
                                sList.add(result)
                            }
                            if(more){
                                _searchList.value = _searchList.value?.toMutableList()?.apply { addAll(sList) }
                            }else{
                                _searchList.value = sList
                            }
                        }
                    }
                }
            }, onError = { _, _ -> pageBack() }, onNoNet = pageBack)
        }
    }
}
