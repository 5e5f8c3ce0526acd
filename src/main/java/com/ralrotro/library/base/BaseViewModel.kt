/*
 * A base ViewModel that gives subclasses an HTTP service lookup, a coroutine launcher tied to the
 * ViewModel's lifetime, a JSON request-body builder and four result dispatchers. Each dispatcher
 * gets one response, either by running a suspending call or by awaiting a Deferred. It always
 * calls onResult first. Then it goes to onBean/onList or onEmpty on success, or to toLogin and
 * then onError on failure. Thrown exceptions go to onNoNet or onError instead. Subclasses change
 * the failure handling by overriding toLogin, which does nothing here.
 */
package com.ralrotro.library.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import com.ralrotro.library.utils.GsonUtil
import com.ralrotro.library.utils.HttpManager
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.ResponseUtil

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Recomputed on every read. The type Application is inferred for the generic getApplication()
     * from the property type.
     */
    open val appl: Application get() = getApplication()

    /**
     * Delegates to the HttpManager singleton, so every ViewModel shares its service instances and
     * configuration.
     */
    open fun <T> getService(service: Class<T>): T {
        return HttpManager.getInstance().getService(service)
    }

    /**
     * Declared as an extension on ViewModel, so viewModelScope resolves to the receiver's scope
     * and the job is cancelled when that ViewModel is cleared. The handler only logs the message,
     * so an uncaught exception in block ends that coroutine without reaching the thread's default
     * handler.
     */
    open fun ViewModel.launch(
            block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope
                .launch(CoroutineExceptionHandler { _, throwable ->
                    LogUtil.e( "launch--->" + throwable.message)
                }, block = block)
    }

    /**
     * Returns null both when GsonUtil.GsonToString yields null and when serializing throws.
     * Callers must handle a missing body.
     */
    open fun toRequestBody(params: Map<String, *>): RequestBody? {
        try {
            return GsonUtil.GsonToString(params)?.let {
                it.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            }
        } catch (e: Exception) {
        }
        return null
    }

    public suspend fun <T> beanResult(
        call: suspend () -> BeanHttpResult<T>?,
        onResult: (BeanHttpResult<T>) -> Unit = {},
        onBean: (T) -> Unit = {},
        onEmpty: () -> Unit = {},
        onError: (errorCode: String, errorMsg: String?) -> Unit = { _, _ -> },
        onNoNet: () -> Unit = {}) {

        try {
            // A null response returns with no callback at all, not even onEmpty or onError.
            val result = call() ?: return
            onResult(result)
            // Either check is enough. For example, status "fail" with errorCode "200" still counts
            // as success.
            if ("success" == result.status || result.errorCode == "200") {
                // A successful response with no entity is reported as empty rather than as an
                // error.
                if (result.entity == null) {
                    onEmpty()
                } else {
                    onBean(result.entity)
                }
            } else {
                // toLogin always runs before onError and gets the same code. A null errorCode
                // becomes "-66" for both.
                toLogin(result.errorCode ?: "-66")
                onError(result.errorCode ?: "-66", result.msg)
            }
        } catch (e: java.lang.Exception) {
            // a cancelled caller (the screen closed) hears nothing; the cancellation goes on up
            if (e is CancellationException) throw e
            if (ResponseUtil.isNetException(e)) {
                onNoNet()
            } else {
                // Network exceptions go only to onNoNet; every other exception but a cancellation
                // reaches onError with the fixed code "-666" and a message derived from the
                // exception.
                onError("-666", ResponseUtil.getErrorMsg(e))
            }
            // Logging happens after the callback, so the log is still written even when the
            // callback already ran for this failure.
            LogUtil.e("beanResult--->" + e.message)
        }
    }

    /**
     * Takes an already started Deferred, so a caller can start several requests with async and
     * then dispatch each result in turn. Except for the cancellation check and await, it follows
     * the same path as beanResult.
     */
    suspend fun <T> beanMoreResult(
        deferred: Deferred<BeanHttpResult<T>>?,
        onResult: (BeanHttpResult<T>) -> Unit = {},
        onBean: (T) -> Unit = {},
        onEmpty: () -> Unit = {},
        onError: (errorCode: String, errorMsg: String?) -> Unit = { _, _ -> },
        onNoNet: () -> Unit = {}) {

        try {
            // 1.判断job是否已经取消
            if (deferred == null || deferred.isCancelled) {
                // A null or already cancelled Deferred returns here with no callback.
                LogUtil.e("beanMoreResult--->job isActive = false")
                return
            }

            // 2.请求接口
            val result = deferred.await()

            onResult(result)

            if ("success" == result.status || result.errorCode == "200") {
                if (result.entity == null) {
                    onEmpty()
                } else {
                    onBean(result.entity)
                }
            } else {
                toLogin(result.errorCode ?: "-66")
                onError(result.errorCode ?: "-66", result.msg)
            }
        } catch (e: java.lang.Exception) {
            // a cancelled caller (the screen closed) hears nothing; the cancellation goes on up
            if (e is CancellationException) throw e
            if (ResponseUtil.isNetException(e)) {
                onNoNet()
            } else {
                onError("-666", ResponseUtil.getErrorMsg(e))
            }
            LogUtil.e("beanMoreResult--->" + e.message)
        }
    }

    /**
     * Hook that gets every failure code from all four dispatchers, including the "-66" default. A
     * subclass decides which codes it acts on.
     */
    open fun toLogin(code : String) {}

    public suspend fun <T> listResult(
        call: suspend () -> ListHttpResult<T>?,
        onResult: (ListHttpResult<T>) -> Unit = {},
        onList: (List<T>) -> Unit = {},
        // 注意：这里的单数据bean类型的onEmpty不一样，
        // 单数据bean类型的onEmpty表示接口返回的entity对象为null，
        // 这里的onEmpty表示接口返回的data列表数据为空
        onEmpty: () -> Unit = {},
        onError: (errorCode: String, errorMsg: String?) -> Unit = { _, _ -> },
        onNoNet: () -> Unit = {}): Unit {

        try {
            val result = call() ?: return
            onResult(result)
            if ("success" == result.status || result.errorCode == "200") {
                // A null list and a zero-size list both count as empty. As a result, onList only
                // ever receives at least one element.
                if (result.data.isNullOrEmpty()) {
                    onEmpty()
                } else {
                    onList(result.data)
                }
            } else {
                toLogin(result.errorCode ?: "-66")
                onError(result.errorCode ?: "-66", result.msg)
            }
        } catch (e: java.lang.Exception) {
            // a cancelled caller (the screen closed) hears nothing; the cancellation goes on up
            if (e is CancellationException) throw e
            if (ResponseUtil.isNetException(e)) {
                onNoNet()
            } else {
                onError("-666", ResponseUtil.getErrorMsg(e))
            }
            LogUtil.e("listResult--->" + e.message)
        }
    }

    /**
     * The list counterpart of beanMoreResult, with the same null/cancelled early return and await
     * handling.
     */
    suspend fun <T> listMoreResult(
        deferred: Deferred<ListHttpResult<T>>?,
        onResult: (ListHttpResult<T>) -> Unit = {},
        onList: (List<T>) -> Unit = {},
        // 注意：这里的单数据bean类型的onEmpty不一样，
        // 单数据bean类型的onEmpty表示接口返回的entity对象为null，
        // 这里的onEmpty表示接口返回的data列表数据为空
        onEmpty: () -> Unit = {},
        onError: (errorCode: String, errorMsg: String?) -> Unit = { _, _ -> },
        onNoNet: () -> Unit = {}) {

        try {
            // 1.判断job是否已经取消
            if (deferred == null || deferred.isCancelled) {
                LogUtil.e("listMoreResult--->job isActive = false")
                return
            }

            // Failures of the Deferred are rethrown here and handled by the catch, as in
            // beanMoreResult.
            val result = deferred.await()

            onResult(result)

            if ("success" == result.status || result.errorCode == "200") {
                // As in listResult, a null or empty data list on success calls onEmpty and never
                // calls onList.
                if (result.data.isNullOrEmpty()) {
                    onEmpty()
                } else {
                    onList(result.data)
                }
            } else {
                toLogin(result.errorCode ?: "-66")
                onError(result.errorCode ?: "-66", result.msg)
            }
        } catch (e: java.lang.Exception) {
            // a cancelled caller (the screen closed) hears nothing; the cancellation goes on up
            if (e is CancellationException) throw e
            if (ResponseUtil.isNetException(e)) {
                onNoNet()
            } else {
                onError("-666", ResponseUtil.getErrorMsg(e))
            }
            LogUtil.e("listMoreResult--->" + e.message)
        }
    }


}
