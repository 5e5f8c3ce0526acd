/*
 * Lets a user send feedback and upload one image to Qiniu storage, and reports the outcomes
 * through LiveData. uploadImage fetches an upload token for "webbucket" and passes it to
 * upLoadFileToQiNiu, which posts the stored image URL, or an empty string, to imagePath.
 * submitData builds a request map from the text, the optional contact and the image URLs, then
 * posts true or false to result.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.library.utils.StringUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.consts.Constants
import com.qiniu.android.storage.UploadOptions

import app.analytics.LoginHelper
import app.remote.api.ContentApi
import app.remote.api.FileTokenApi

class FeedbackViewModel(application: Application) : MyBaseViewModel(application) {


    private val _imagePath = MutableLiveData<String>()

    val imagePath: LiveData<String>
        get() = _imagePath


    private val _result = MutableLiveData<Boolean>()

    val result: LiveData<Boolean>
        get() = _result


    //投诉
    fun submitData(content: String, imgs: List<String>, phone: String = "") {
        launch {
            val map = mutableMapOf<String, Any>()

            map["userId"] = LoginHelper.getUserId()
            map["content"] = content

            // contactWay is left out when phone is empty, and picture is left out when the list is
            // empty; images go as one comma-joined string, so ["a", "b"] becomes "a,b".
            if (!StringUtil.isStrEmpty(phone)) {
                map["contactWay"] = phone
            }

            if (!StringUtil.isListEmpty(imgs)) {
                map["picture"] = imgs.joinToString(",")
            }

            beanResult({ getService(ContentApi::class.java).submitFeedback(map.toRequestBody()) }, {
                // Only errorCode "200" counts as success. Any other code posts false, and onError
                // below shows the server's message.
                if (it.errorCode == "200") {
                    _result.value = true

                } else {
                    _result.value = false
                }
            }, onError = { _, msg ->
                _result.value = false
                ToastUtil.showShort(msg)
            })
        }
    }


    fun uploadImage(path: String) {

        launch {
            // A new token is requested on each call. The file is sent only when errorCode is "200"
            // and the path is not blank; otherwise a toast is shown and imagePath stays as it was.
            beanResult({ getService(FileTokenApi::class.java).getUploadToken("webbucket") }, {

                if (it.errorCode == "200") {

                    if (path.isNullOrBlank()) {

                        ToastUtil.showShort("图片上传失败，请重新上传")
                    } else {
                        upLoadFileToQiNiu(path, "${it.entity}")
                    }

                } else {
                    ToastUtil.showShort(it.msg)
                }
            })

        }

    }


    fun upLoadFileToQiNiu(path: String, token: String) {
        val uploadManager = MyApplication.uploadManager()
        //上传
        val options = UploadOptions(null, null, false, { key: String?, percent: Double ->
            println(percent.toString())
        }, null)
        // The object key is the current time in milliseconds plus "_upload.png". On success
        // imagePath becomes Constants.PICSTORE_SERVICE_PATH + key; on failure it becomes "", so
        // observers must read an empty value as a failed upload.
        uploadManager.put(path, System.currentTimeMillis().toString() + "_upload.png", token,
                { key, info, response ->
                    if (info.isOK) {
                        _imagePath.value = Constants.PICSTORE_SERVICE_PATH + key
                    } else {
                        _imagePath.value = ""
                        ToastUtil.showShort("图片上传失败，请重新上传")
                    }
                }, options)
    }


}
