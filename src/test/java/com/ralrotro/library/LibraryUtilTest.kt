/*
 * Covers library helpers without a network: the header interceptor's headers, MMKVUtil's typed
 * storage, and the RegularUtil input checks. initStore runs before each test and empties the
 * store, so the token test starts with no token and values stored in one test never reach another.
 */
package com.ralrotro.library

import org.robolectric.RuntimeEnvironment
import app.analytics.HeaderInterceptor
import com.ralrotro.library.base.BaseApplication
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.RegularUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LibraryUtilTest {

    @Before
    fun initStore() {
        MMKVUtil.init(RuntimeEnvironment.getApplication())
        // binds the store to this test's application (an earlier test may have bound it to its own)
        MMKVUtil().clearAll()
    }

    /** Sends one request through HeaderInterceptor and returns the request that left it. */
    private fun sentRequest(): Request {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(Interceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("{}".toResponseBody()).build()
            }).build()
        client.newCall(Request.Builder().url("http://127.0.0.1:1/v2/x").build()).execute().close()
        return seen!!
    }

    @Test
    fun headersCarryTheStoredTokenOrNothing() {
        val anonymous = sentRequest()
        assertEquals("", anonymous.header("Authorization"))
        assertEquals("android", anonymous.header("source-platform"))
        assertTrue(anonymous.header("User-Agent")!!.startsWith("5C/1.3.4_release (Linux; Android "))

        // The token is read from the store on each request, so storing one changes the next
        // request's Authorization header without building a new client.
        MMKVUtil.getInstance().encode("sp_user_token", "bearer_abc")
        assertEquals("bearer_abc", sentRequest().header("Authorization"))
    }

    @Test
    fun storedValuesSurviveANewInstanceAndKeepTheirType() {
        val store = MMKVUtil.getInstance()
        store.encode("s", "text")
        store.encode("i", 7)
        store.encode("b", true)
        store.encode("l", 9L)
        store.encode("gone", "x")
        store.removeKey("gone")

        // A fresh MMKVUtil reads the same store: every type comes back as written, and a removed
        // key gives the default.
        val again = MMKVUtil()
        assertEquals("text", again.decode("s", ""))
        assertEquals(7, again.decode("i", 0))
        assertEquals(true, again.decode("b", false))
        assertEquals(9L, again.decode("l", 0L))
        assertEquals("none", again.decode("gone", "none"))
    }

    @Test
    fun inputRulesAcceptTheRightFormAndRefuseTheRest() {
        // Eleven digits with an accepted second digit pass; a "12" prefix, ten digits and null are
        // each refused, with null giving false rather than throwing.
        assertTrue(RegularUtil.isMobileExact("13812345678"))
        assertFalse(RegularUtil.isMobileExact("12812345678"))
        assertFalse(RegularUtil.isMobileExact("1381234567"))
        assertFalse(RegularUtil.isMobileExact(null))

        // isContainAll needs both letters and digits; all digits or all letters fail.
        assertTrue(RegularUtil.isContainAll("abc12345"))
        assertFalse(RegularUtil.isContainAll("12345678"))
        assertFalse(RegularUtil.isContainAll("abcdefgh"))

        assertTrue(RegularUtil.isEmail("doc.li@example.com"))
        assertFalse(RegularUtil.isEmail("doc.li@example"))

        // The two IDs differ only in the last character, which is checked: X is accepted and Y
        // refused.
        assertTrue(RegularUtil.isIDCard("11010519491231002X"))
        assertFalse(RegularUtil.isIDCard("11010519491231002Y"))

        // Two Chinese characters, or names joined by a middle dot, pass; a single character or a
        // Latin name is refused.
        assertTrue(RegularUtil.correctName("李明"))
        assertTrue(RegularUtil.correctName("买买提·艾力"))
        assertFalse(RegularUtil.correctName("李"))
        assertFalse(RegularUtil.correctName("Li Ming"))
    }
}
