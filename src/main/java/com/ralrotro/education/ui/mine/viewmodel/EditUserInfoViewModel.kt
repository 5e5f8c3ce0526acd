/*
 * Backs a profile-editing screen by loading the user, title and job lists, uploading an avatar to
 * Qiniu storage and submitting profile edits. Each result is written to a private MutableLiveData
 * and exposed read-only for the UI to observe. An avatar upload goes in two steps: uploadImage
 * fetches an upload token, then upLoadFileToQiNiu sends the file and publishes the final image
 * URL.
 */
package com.ralrotro.education.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.LoginHelper
import app.remote.api.ContentApi
import app.remote.api.FileTokenApi
import app.remote.api.UserApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.JobBean
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.consts.Constants
import com.qiniu.android.storage.UploadOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class EditUserInfoViewModel(application: Application) : MyBaseViewModel(application) {
    private val _userDetail = MutableLiveData<UserInfo>()
    private val _imagePath = MutableLiveData<String>()
    private val _titleList = MutableLiveData<List<JobBean>>()
    private val _jobList = MutableLiveData<List<JobBean>>()
    private val _editState = MutableLiveData<Boolean>()

    /**
     * On success imagePath becomes the storage base path plus the key. On failure it becomes an
     * empty string and a toast is shown, so observers must treat "" as a failed upload.
     */
    private fun upLoadFileToQiNiu(path: String, token: String) {
        //创建上传类
        val uploadManager = MyApplication.uploadManager()
        // The key is unique only per millisecond, e.g. 1700000000000_upload.png, so two uploads in
        // the same millisecond would share a key.
        val key = "${System.currentTimeMillis()}_upload.png"
        uploadManager.put(path, key, token,
            { key, it, _ ->
                if (it.isOK) {
                    _imagePath.value = Constants.PICSTORE_SERVICE_PATH + key
                } else {
                    _imagePath.value=""
                    ToastUtil.showShort("图片上传失败，请重新上传")
                }
            }, UploadOptions(null, null, false, { key, p ->
                println("" + p)

            }, null)
        )
    }
    /**
     * The map is sent as the request body, and success means errorCode is exactly the string
     * "200". editState receives true or false on every reply that reaches the handler.
     */
    fun editUserInfo(map:Map<String, Any>){
        launch {
            beanResult({
                getService(UserApi::class.java).editUserInfo(map.toRequestBody())
            },{
                if(it.errorCode=="200"){
                    ToastUtil.showShort("资料修改成功")
                    _editState.value=true
                }else{
                    ToastUtil.showShort(it.msg)
                    _editState.value=false
                }
            })
        }
    }

    val editState: LiveData<Boolean>
        get() = _editState
    val imagePath: LiveData<String>
        get() = _imagePath
    val jobList:LiveData<List<JobBean>>
        get() =_jobList

    fun getTitleJobs(){
        launch {
            // supervisorScope starts the three requests concurrently, and one failing does not
            // cancel the others. Their results are then handled in order: user, titles, jobs.
            supervisorScope {
                val user=async { getService(UserApi::class.java).getUserInfo() }
                val title=async { getService(ContentApi::class.java).getAllTitleDictionaries() }
                // This map stays empty, so the jobs request carries no fields.
                val map=mutableMapOf<String,Any>()
                val job=async { getService(ContentApi::class.java).getAllJobs(map.toRequestBody()) }
                beanMoreResult(user, onBean = {
                   _userDetail.value=it
                    LoginHelper.saveUserInfo(it)
                })
                listMoreResult(title, onList = {
                    _titleList.value=it
                })
                listMoreResult(job, onList = {
                  _jobList.value=it
                })
            }
        }
    }
    val titleList:LiveData<List<JobBean>>
        get() =_titleList
    val userDetail:LiveData<UserInfo>
        get() =_userDetail

    /**
     * The token for the "webbucket" bucket is fetched before the path is checked, so a blank path
     * still costs one token request.
     */
    fun uploadImage(path:String){
        launch {
            beanResult({
                getService(FileTokenApi::class.java).getUploadToken("webbucket")
            },{
              if (it.errorCode=="200"){
                  if(path.isBlank()){
                        ToastUtil.showShort("图片上传失败，请重新上传")
                      return@beanResult}
                  upLoadFileToQiNiu(path,""+it.entity)
              }else{
                  ToastUtil.showShort(it.msg)
              }
            })
        }
    }

}
