/*
 * Loads system messages page by page and marks single messages read, publishing results to the UI
 * through LiveData. getMsgList sends the UserApi call through listResult, whose outcome callbacks
 * replace or extend msgList and switch the page state. clearMsg sends its call through beanResult
 * and publishes a true or false outcome to msgState. pageNum is shared across getMsgList calls, so
 * each call continues from the page the previous one left.
 */
package com.ralrotro.education.ui.message.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.UserApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.SystemMessage
import com.ralrotro.library.utils.ToastUtil

class MessageViewModel(application: Application) : MyBaseViewModel(application) {

    private val _msgList = MutableLiveData<List<SystemMessage>>()
    val msgList: LiveData<List<SystemMessage>> = _msgList

    private val _msgState = MutableLiveData<Boolean>()
    val msgState: LiveData<Boolean> = _msgState

    /**
     * Starting at 0 means a first non-refresh call also requests page 1 (0 becomes 1).
     */
    var pageNum = 0
    var pageSize = 20

    /**
     * refresh reloads page 1 and replaces the list; otherwise the next page is appended. pageNum
     * changes before the request; a failed or empty next page steps it back.
     */
    fun getMsgList(refresh: Boolean) {
        launch {
            if (refresh) {
                pageNum = 1
            } else {
                pageNum++
            }

            listResult(
                { getService(UserApi::class.java).getSystemMessages(pageNum, pageSize) },
                onList = {
                    if (refresh) {
                        _msgList.value = it
                    } else {
                        // Builds a copy with the new page appended instead of changing the list
                        // observers already hold; for example, 20 held plus 20 fetched gives 40.
                        val newList = _msgList.value?.toMutableList()
                        newList?.addAll(it)
                        _msgList.value = newList
                    }
                    setStateMain()
                },
                onEmpty = {
                    if (refresh) {
                        // A refresh with no data clears any earlier messages before the empty
                        // state is shown.
                        _msgList.value = listOf()
                        setStateEmpty()
                    } else {
                        pageNum--
                        ToastUtil.showShort("暂无更多数据")
                    }
                },
                onError = { _, _ ->
                    if (refresh) {
                        _msgList.value = listOf()
                        setStateEmpty()
                    } else {
                        // Stepping back keeps pageNum on the last page that actually loaded, so
                        // the next call asks for the same page again; for example, at page 2 a
                        // failed request for page 3 leaves it at 2.
                        pageNum--
                        setStateMain()
                    }
                },
                onNoNet = { if (!refresh) pageNum-- }
            )
        }
    }

    fun clearMsg(id: String, notice: Boolean = false) {
        launch {
            // notice picks which endpoint marks the message read; the request runs inside
            // beanResult, so a failed one reaches onError or onNoNet.
            val result = suspend {
                if (!notice) {
                    getService(UserApi::class.java).markMessageRead(id)
                } else {
                    getService(UserApi::class.java).markMessageReadById(id)
                }
            }

            // msgState becomes true only when errorCode is exactly the string "200"; any other
            // code, an error or no network gives false.
            beanResult(
                result,
                onResult = {
                    _msgState.value = it.errorCode == "200"
                },
                onError = { _, _ ->
                    _msgState.value = false
                },
                onNoNet = {
                    _msgState.value = false
                }
            )
        }
    }
}
