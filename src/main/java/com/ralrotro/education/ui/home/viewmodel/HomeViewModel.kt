package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.BannerInfo
import com.ralrotro.education.entity.HomeTab
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class HomeViewModel(application: Application) : MyBaseViewModel(application) {
    private val _bannerList = MutableLiveData<List<BannerInfo>>()
    val bannerList: LiveData<List<BannerInfo>>
        get() = _bannerList

    private val _tabList = MutableLiveData<List<HomeTab>>()
    val tabList: LiveData<List<HomeTab>>
        get() = _tabList

    fun getHomeData() {
        launch {
            // banners and tabs are loaded in parallel; one failing does not cancel the other
            supervisorScope {
                var banners = async {
                    getService(ContentApi::class.java).getBanners()
                }
                var tabs = async {
                    getService(ContentApi::class.java).getModules()
                }
                // Empty and error both post null, so bannerList observers must treat null as no
                // banners.
                listMoreResult(banners, onList = {
                    _bannerList.value = it
                }, onEmpty = {
                    _bannerList.value = null
                }, onError = { code, msg ->
                    _bannerList.value = null
                })
                // A response whose errorCode is not "200" still posts a list holding only the
                // course tab; only a call that got no response posts null, which drops that tab too.
                var answered = false
                listMoreResult(tabs, onResult = {
                    answered = true
                    // the course tab is always shown first
                    var list = arrayListOf<HomeTab>()
                    list.add(HomeTab("0", "5C在线课程", "COURSE"))
                    if (it.errorCode.equals("200")) {
                        // Fetched tabs are appended after the fixed course tab, keeping it at
                        // index 0.
                        if (null != it.data && !it.data.isNullOrEmpty()) {
                            list.addAll(it.data)
                        }

                    }
                    _tabList.value = list
                }, onError = { code, msg ->
                    if (!answered) _tabList.value = null
                })
            }
        }
    }

}
