/*
 * Loads one news item's detail into observable state and reports a news view record; both requests
 * run inside launch from the base view model and have their responses handled by beanResult.
 */
package com.ralrotro.education.ui.home.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AppUtil
import app.analytics.LoginHelper
import app.remote.api.ContentApi
import app.remote.api.UserApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.NewsInfo

class NewsDetailViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Written only by the success callback in getNewsDetail and exposed read-only by the
     * no-argument getNewsDetail.
     */
    private val _newsDetail = MutableLiveData<NewsInfo>()

    /** 请求资讯详情 */
    fun getNewsDetail(newsId: String, type: String) {
        val body = mutableMapOf<String, Any>()
        body["blogId"] = newsId//文章ID
        launch {
            val api = getService(ContentApi::class.java)
            // 先请求，再交给 beanResult 处理结果
            val result = if (TextUtils.equals(type, "3")) {
                api.getVideoNews(body)
            } else {
                api.getPicNews(body)
            }
            // The request has already completed here, so the block only hands back its response.
            beanResult({
                result
            }, { _newsDetail.value = it.entity })
        }
    }
    fun getNewsDetail(): LiveData<NewsInfo> = _newsDetail

    /**  上传PvUvRecord*/
    fun addPVUV(serviceId: String) {
        val body = mutableMapOf<String, Any>()
        body["serviceId"] = serviceId//访问内容类型ID
        body["serviceType"] = "NEWS"//访问内容类型
        body["sourceUnique"] = AppUtil.getDeviceId()//设备唯一ID
        body["userId"] = LoginHelper.getUserId()//用户id
        body["sourceType"] = "android"//客户端类型
        body["share"] = false//是否分享
        launch {
            // The success callback is empty, so the report's response is discarded.
            beanResult({
                val api = getService(UserApi::class.java)
                api.reportAction(body.toRequestBody())
            }, {})
        }
    }
}
