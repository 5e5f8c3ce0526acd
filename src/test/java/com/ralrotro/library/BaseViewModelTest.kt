/*
 * Checks how BaseViewModel routes an HTTP result to its callbacks, using a subclass that records
 * every callback and every toLogin call, in order, in one list. routeBean and routeList clear that
 * list, run the call under runBlocking and return a copy, so each assertion sees the calls made
 * for one request only. The cases cover success, an empty body, a server error, a network failure,
 * other exceptions and a null result.
 */
package com.ralrotro.library

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrotro.library.base.BaseApplication
import com.ralrotro.library.base.BaseViewModel
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseViewModelTest {

    private class RecordingViewModel(app: Application) : BaseViewModel(app) {
        val calls = mutableListOf<String>()
        /**
         * Records the code instead of opening any login screen, so the order against the other
         * callbacks can be asserted.
         */
        override fun toLogin(code: String) {
            calls += "toLogin:$code"
        }
    }

    private val vm = RecordingViewModel(RuntimeEnvironment.getApplication())

    private fun bean(json: String): BeanHttpResult<String> =
        Gson().fromJson(json, object : TypeToken<BeanHttpResult<String>>() {}.type)

    private fun list(json: String): ListHttpResult<String> =
        Gson().fromJson(json, object : TypeToken<ListHttpResult<String>>() {}.type)

    /**
     * On the bean path "result" comes from onResult and is recorded before bean, empty or error.
     */
    private fun routeBean(call: suspend () -> BeanHttpResult<String>?): List<String> = runBlocking {
        vm.calls.clear()
        vm.beanResult(call,
            onResult = { vm.calls += "result" },
            onBean = { vm.calls += "bean:$it" },
            onEmpty = { vm.calls += "empty" },
            onError = { code, msg -> vm.calls += "error:$code:$msg" },
            onNoNet = { vm.calls += "noNet" })
        vm.calls.toList()
    }

    private fun routeList(json: String): List<String> = runBlocking {
        vm.calls.clear()
        vm.listResult({ list(json) },
            onList = { vm.calls += "list:${it.size}" },
            onEmpty = { vm.calls += "empty" },
            onError = { code, _ -> vm.calls += "error:$code" })
        vm.calls.toList()
    }

    @Test
    fun successIsTheStatusOrTheErrorCode200() {
        assertEquals(listOf("result", "bean:a"), routeBean { bean("""{"status":"success","entity":"a"}""") })
        // An errorCode of "200" counts as success even when status is "fail".
        assertEquals(listOf("result", "bean:b"), routeBean { bean("""{"status":"fail","errorCode":"200","entity":"b"}""") })
        assertEquals(listOf("list:2"), routeList("""{"status":"success","data":["x","y"]}"""))
    }

    @Test
    fun nullEntityOrEmptyListGoesToOnEmpty() {
        assertEquals(listOf("result", "empty"), routeBean { bean("""{"status":"success"}""") })
        assertEquals(listOf("empty"), routeList("""{"errorCode":"200","data":[]}"""))
        assertEquals(listOf("empty"), routeList("""{"errorCode":"200"}"""))
    }

    @Test
    fun serverErrorCallsToLoginThenOnError() {
        // A server error first calls onResult, then toLogin with the errorCode, then onError with
        // the code and msg.
        assertEquals(listOf("result", "toLogin:11035", "error:11035:refused"),
            routeBean { bean("""{"status":"fail","errorCode":"11035","msg":"refused"}""") })
        // With neither success nor an errorCode, the list path reports -66.
        assertEquals(listOf("toLogin:-66", "error:-66"), routeList("""{"status":"fail"}"""))
    }

    @Test
    fun networkFailureGoesToOnNoNetAndOtherExceptionsToMinus666() {
        // UnknownHostException reaches onNoNet only, another exception becomes error -666 with its
        // message, and a null result calls nothing, not even onResult.
        assertEquals(listOf("noNet"), routeBean { throw UnknownHostException("no host") })
        assertEquals(listOf("error:-666:broken"), routeBean { throw IllegalStateException("broken") })
        assertEquals(emptyList<String>(), routeBean { null })
    }
}
