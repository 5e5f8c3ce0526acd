/*
 * Backs a sign-up form for a video program or a video series. Creating it loads the title and job
 * lists; getFormData fetches the user profile and the form fields side by side, then prefills the
 * fields from the profile and publishes them. uploadImage gets an upload token and hands the file
 * to the upload manager, whose callback writes the stored image URLs back into the field's text as
 * one comma-joined string. submitInfo sends the filled values to one of two endpoints chosen by
 * type and reports the outcome through subSuccess and a toast.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ContentApi
import app.remote.api.CourseApi
import app.remote.api.FileTokenApi
import app.remote.api.UserApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.FormValue
import com.ralrotro.education.entity.JobBean
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.education.entity.PositionalTitle
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.consts.Constants
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.analytics.LoginHelper

/**
 * - Class: JoinMeetingViewModel
 * - Description: 报名
 */
class JoinMeetingViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Holds the same MeetingInfoField objects that the upload callback later changes in place, so
     * the list and uploadImageSuccess share field instances.
     */
    private val _fields: MutableLiveData<List<MeetingInfoField>> = MutableLiveData()
    /**
     * Starts as null and stays null when the form response's extra is not a String, because of the
     * as? cast.
     */
    private val _tips = MutableLiveData<String?>(null)
    private val _showAgreement = MutableLiveData<Boolean>()
    private val _userInfo = MutableLiveData<UserInfo>()
    private val _titleList = MutableLiveData<List<PositionalTitle>>()
    private val _jobList = MutableLiveData<List<JobBean>>()
    private val _subSuccess = MutableLiveData<Boolean>()
    /**
     * A null value tells observers that an upload or its token request failed; a field value means
     * its text now holds the new URLs.
     */
    private val _uploadImageSuccess = MutableLiveData<MeetingInfoField?>()

    init {
        // Runs once per view model instance, so the title and job lists are requested before any
        // form is loaded.
        getTitleJobs() //执业，职称信息
    }
    //配置字段控件信息
    private fun setFieldCode(fList: List<MeetingInfoField>, userInfo: UserInfo?) {
        fList.forEach { field ->
            field.showArrow = field.contentType == "select" ||
                    field.contentType == "more-select" ||
                    field.contentType == "address" ||
                    field.contentType == "date"
            field.disabled = field.contentType == "select" ||
                    field.contentType == "more-select" ||
                    field.contentType == "address" ||
                    field.contentType == "date"
            //配置默认值
            when (field.fieldCode) {
                "sex" -> {
                    field.text = userInfo?.sex
                    field.showArrow = true
                    field.disabled = true
                }
                "name" -> {
                    // Falls back to nickName only when name is null.
                    field.text = userInfo?.name ?: userInfo?.nickName
                }
                "identity" -> {
                    field.text = userInfo?.idCode
                }
                "position" -> {
                    field.text = userInfo?.title
                    field.showArrow = true
                    field.disabled = true
                }
                "phone" -> {
                    field.text = userInfo?.mobilePhone
                    field.disabled = true
                }
                "company" -> {
                    field.text = userInfo?.company
                    field.showArrow = true
                    field.disabled = true
                }
                "department" -> {
                    field.text = userInfo?.department
                    field.showArrow = true
                    field.disabled = true
                }
                "education" -> {
                    field.text = userInfo?.diploma
                    field.showArrow = true
                    field.disabled = true
                }
                "job" -> {
                    field.text = userInfo?.postion
                    field.showArrow = true
                    field.disabled = true
                }
            }
            // For picture fields the text is the comma-joined URL string. A "physician" field gets
            // an empty SparseArray when the text is blank and otherwise keeps its imageList. Other
            // picture fields split the text, so "a,b" becomes ["a","b"].
            when (field.contentType) {
                "picture" -> {
                    if (field.fieldCode == "physician") {
                        if (field.text.isNullOrBlank()) field.imageList = SparseArray()
                        else field.imageList = field.imageList
                    } else {
                        if (field.text.isNullOrBlank()) field.imagePathList = listOf()
                        else field.imagePathList = field.text!!.split(",")
                    }
                }
            }
        }
        // This is a setValue, so LiveData requires it to run on the main thread.
        _fields.value = fList
    }

    val tips: LiveData<String?>
        get() = _tips
    val showAgreement: LiveData<Boolean>
        get() = _showAgreement
    val userInfo: LiveData<UserInfo>
        get() = _userInfo
    val titleList: LiveData<List<PositionalTitle>>
        get() = _titleList
    val jobList: LiveData<List<JobBean>>
        get() = _jobList
    val subSuccess: LiveData<Boolean>
        get() = _subSuccess
    val uploadImageSuccess: LiveData<MeetingInfoField?>
        get() = _uploadImageSuccess

    fun addHospitalName(hosName: String) {
        // Only a call is given to beanResult, so nothing in this view model reacts to the
        // response.
        launch {
            val map = mutableMapOf<String, Any>()
            map["name"] = hosName
            beanResult(
                call = {
                    getService(ContentApi::class.java).addHospital(
                        map.toRequestBody()
                    )
                }
            )
        }
    }

    val fields: LiveData<List<MeetingInfoField>>
        get() = _fields

    fun getFormData(programId: String, type: String?) {
        launch {
            // Both requests start at once inside coroutineScope. For any type other than "VIDEO"
            // or "SERIES_VIDEO" the field request is null and is passed on as null.
            coroutineScope {
                val deferredUserInfo = async { getService(UserApi::class.java).getUserInfo() }
                val deferredFormFields = when (type) {
                    "VIDEO" -> {
                        async {
                            getService(CourseApi::class.java).getLiveFormFields(programId)
                        }
                    }

                    "SERIES_VIDEO" -> {
                        async {
                            getService(CourseApi::class.java).getSeriesFormFields(programId)
                        }
                    }

                    else -> null
                }
                // The user info is handled before the field list, so _userInfo.value is already
                // set when setFieldCode reads it for the prefill.
                beanMoreResult(
                    deferred = deferredUserInfo,
                    onBean = {
                        _userInfo.value = it
                        LoginHelper.saveUserInfo(it)
                    },
                )

                listMoreResult(
                    deferredFormFields,
                    {
                        // Tips, the agreement flag and the fields change only when errorCode is
                        // "200"; any other code leaves them as they were.
                        if (it.errorCode == "200") {
                            _tips.value = it.extra as? String
                            _showAgreement.value = true
                            setFieldCode(it.data, _userInfo.value) //配置字段控件信息
                        }
                    },
                )
            }
        }
    }

    fun getTitleJobs() {
        launch {
            coroutineScope {
                // The title and job requests run concurrently; the job request sends an empty map
                // as its body.
                val deferredTitle =
                    async { getService(ContentApi::class.java).getTitleDictionaries() }
                val map = mutableMapOf<String, Any>()
                val deferredJobs =
                    async { getService(ContentApi::class.java).getAllJobs(map.toRequestBody()) }
                listMoreResult(
                    deferred = deferredTitle,
                    onList = {
                        _titleList.value = it
                    },
                )
                listMoreResult(
                    deferred = deferredJobs,
                    onList = {
                        _jobList.value = it
                    },
                )
            }
        }
    }

    fun submitInfo(programId: String, type: String?, valueList: List<FormValue>) {
        launch {
            // Any type other than the two handled leaves api null, and the call lambda below then
            // returns null.
            var api: BeanHttpResult<*>? = null
            val map = mutableMapOf<String, Any?>()
            when (type) {
                "VIDEO" -> {
                    // The live form gets programId plus sourceType; the series request below uses
                    // videoSeriesId and has no sourceType.
                    map["programId"] = programId
                    map["sourceType"] = type
                    map["valueList"] = valueList
                    api = getService(CourseApi::class.java).submitLiveForm(
                        map.toRequestBody()
                    )
                }

                "SERIES_VIDEO" -> {
                    map["videoSeriesId"] = programId
                    map["valueList"] = valueList
                    api = getService(CourseApi::class.java).addSeriesMember(
                        map.toRequestBody()
                    )
                }
            }
            beanResult(
                call = {
                    api
                },
                onResult = {
                    if (it.errorCode == "200") {
                        _subSuccess.value = true
                        ToastUtil.showShort("报名成功")
                    } else {
                        _subSuccess.value = false
                        ToastUtil.showShort(it.msg)
                    }
                }
            )
        }
    }

    /**
     * A type of -1 appends the image to imagePathList; any other value is used as the key in
     * imageList. A token is requested for the "webbucket" bucket first.
     */
    fun uploadImage(type: Int, meetingInfoField: MeetingInfoField, path: String) {
        launch {
            beanResult(
                call = {
                    getService(FileTokenApi::class.java).getUploadToken(bucketName = "webbucket")
                },
                onResult = {
                    if (it.errorCode == "200") {
                        // A blank path only shows a toast, and uploadImageSuccess is left
                        // unchanged, unlike the token failure branch.
                        if (path.isNullOrBlank()) {
                            ToastUtil.showShort("图片上传失败，请重新上传")
                        } else {
                            // The token passed on is the response entity converted with toString.
                            upLoadFileToQiNiu(type, meetingInfoField, path, it.entity.toString())
                        }
                    } else {
                        _uploadImageSuccess.value = null
                        ToastUtil.showShort("图片上传失败，请重新上传！")
                    }
                }
            )
        }
    }

    private fun upLoadFileToQiNiu(
        type: Int,
        meetingInfoField: MeetingInfoField,
        path: String,
        uploadToken: String
    ) {
        // The stored name is the current time in milliseconds plus "_upload.png". The callback's
        // key is that stored name, which is prefixed with PICSTORE_SERVICE_PATH to form the URL.
        MyApplication.uploadManager().put(
            path,
            (System.currentTimeMillis().toString() + "_upload.png"),
            uploadToken,
            { key, info, _ ->
                if (info.isOK) {
                    // Adds the URL to a copy of the list, then joins the list with a trailing
                    // comma and cuts from the last comma onward, so ["u1","u2"] gives "u1,u2," and
                    // then "u1,u2".
                    if (type == -1) {
                        meetingInfoField.imagePathList =
                            meetingInfoField.imagePathList.toMutableList().apply {
                                add(
                                    Constants.PICSTORE_SERVICE_PATH + key
                                )
                            } //上传图片七牛云返回的key放到集合中
                        val builder = StringBuilder()
                        for (i in meetingInfoField.imagePathList) {
                            builder.append("$i,")
                        }
                        meetingInfoField.text =
                            builder.removeRange(builder.lastIndexOf(","), builder.length).toString()
                    } else {
                        // newArr is the same SparseArray instance. append stores the URL under the
                        // key type, replacing any earlier value for that key. Values are read back
                        // in ascending key order, so URLs at keys 2 and 0 give text "url0,url2"
                        // whatever order they were uploaded in.
                        val newArr = meetingInfoField.imageList
                        newArr.append(type, Constants.PICSTORE_SERVICE_PATH + key)
                        meetingInfoField.imageList = newArr
                        val sb = StringBuffer()
                        for (i in 0 until meetingInfoField.imageList.size()) {
                            val value = meetingInfoField.imageList.valueAt(i)
                            sb.append("$value,")
                        }
                        meetingInfoField.text =
                            sb.removeRange(sb.lastIndexOf(","), sb.length).toString()
                    }
                    // Publishes the changed field so observers can refresh that field's images.
                    _uploadImageSuccess.value = meetingInfoField
                    ToastUtil.showShort("图片上传成功")
                } else {
                    _uploadImageSuccess.value = null
                    ToastUtil.showShort("图片上传失败,请重新上传")
                }

            },
            UploadOptions(
                null, null, false, { _, _ ->
                }, null
            )
        )
    }
}
