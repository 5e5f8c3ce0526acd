/*
 * Declares the user service's endpoints. They cover image and SMS verification codes, code or
 * password login, registration, password reset, account info, duration, action and watch-time
 * reports, and system messages. Every call is a Retrofit suspend function except the image-code
 * fetch. Request data goes in caller-built RequestBody objects, query maps or path ids, and the
 * interface keeps no state between calls.
 */
package app.remote.api

import com.ralrotro.education.entity.SystemMessage
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getImageCode is not suspend. It returns a raw Call<ResponseBody>, which the caller must execute
 * or enqueue, and whose bytes no converter parses. A null t drops the v parameter from the URL.
 * Both getImageCode and sendSmsCode carry a uuid header. sendSmsCodeWithoutImage sends its
 * platform under the key platFrom. getSystemMessages pages with pageNum and pageSize, so page 2 of
 * 20 adds pageNum=2&pageSize=20.
 */
interface UserApi {

    /** 获取图片验证码 */
    @GET("v2/users/auth/getImgCode")
    fun getImageCode(@Header("uuid") uuid: String, @Query("v") t: Long?): Call<ResponseBody>

    /** 发送验证码 */
    @GET("v2/users/auth/sendMsgCode")
    suspend fun sendSmsCode(@Header("uuid") uuid: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): BeanHttpResult<Any>

    /** 验证码登录 */
    @POST("v2/users/auth/loginByCode")
    suspend fun loginByCode(@Body body: RequestBody): BeanHttpResult<Any>

    /** 密码登录 */
    @POST("v2/users/auth/loginByPwd")
    suspend fun loginByPassword(@Body body: RequestBody): BeanHttpResult<Any>

    /** 注册提交 */
    @POST("v2/users/auth/app/register")
    suspend fun registerUser(@Body body: RequestBody): BeanHttpResult<Any>

    /** 重置密码提交 */
    @POST("v2/users/auth/app/resetPwd")
    suspend fun resetPassword(@Body body: RequestBody): BeanHttpResult<Any>

    /** 发送验证码（无需图片验证码） */
    @GET("v2/users/auth/sendMsgCode/withoutImgCode")
    suspend fun sendSmsCodeWithoutImage(
        @Query("phone") phone: String,
        @Query("platFrom") platform: String
    ): BeanHttpResult<Any>

    /** 获取当前用户信息 */
    @GET("v2/users/account/info/detail")
    suspend fun getUserInfo(): BeanHttpResult<UserInfo>

    /** 修改我的信息 */
    @PUT("v2/users/account/info/edit")
    suspend fun editUserInfo(@Body body: RequestBody): BeanHttpResult<Any>

    /** 学习时长补报 */
    @POST("v2/users/report/durationSupply")
    suspend fun reportDurationSupply(@Body body: RequestBody): BeanHttpResult<Any>

    /** 行为上报 */
    @POST("v2/users/report/actionReport")
    suspend fun reportAction(@Body body: RequestBody): BeanHttpResult<Any>

    /** 观看时长上报 */
    @POST("v2/users/report/watchTimeReport")
    suspend fun reportWatchTime(@Body body: RequestBody): BeanHttpResult<Any>

    /** 系统消息列表 */
    @GET("v2/users/5C/push/message/page")
    suspend fun getSystemMessages(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): ListHttpResult<SystemMessage>

    /** 标记某条消息已读 */
    @GET("v2/users/5C/push/message/read/{id}")
    suspend fun markMessageRead(@Path("id") id: String): BeanHttpResult<Any>

    /** 按 messageId 标记消息已读 */
    @GET("v2/users/5C/push/message/read/messageId/{messageId}")
    suspend fun markMessageReadById(@Path("messageId") messageId: String): BeanHttpResult<Any>
}
