/*
 * Declares the media service's video endpoints as Retrofit suspend calls. They cover series and
 * single-video details, series and live form fields, series lists, menus and search, joining a
 * series, the caller's joined series and proof counts, view records and live form submission. Ids
 * go into the path or query, and list filters or submitted data go in a RequestBody the caller
 * builds.
 */
package app.remote.api

import com.ralrotro.education.entity.CertsInfo
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.CourseRecord
import com.ralrotro.education.entity.CourseVideo
import com.ralrotro.education.entity.LearnRecord
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getVideoDetail always sends the password parameter, because Retrofit drops only null query
 * values. An empty string therefore yields password= in the URL.
 */
interface CourseApi {

    /** 合集详情 */
    @GET("v2/media/video/series/open/details/{seriesId}")
    suspend fun getCourseSeriesDetail(@Path("seriesId") seriesId: String): BeanHttpResult<CourseDetail>

    /** 获取单个视频详情 */
    @GET("v2/media/video/open/details/{videoId}")
    suspend fun getVideoDetail(
        @Path("videoId") videoId: String,
        @Query("password") password: String
    ): BeanHttpResult<CourseDetail>

    /** 合集表单字段 */
    @GET("v2/media/video/series/form/field/get/{videoSeriesId}")
    suspend fun getSeriesFormFields(@Path("videoSeriesId") videoSeriesId: String): ListHttpResult<MeetingInfoField>

    /** 课程合集列表 */
    @POST("v2/media/video/series/5Conline/open/list")
    suspend fun listCourseSeries(@Body body: RequestBody): ListHttpResult<CourseVideo>

    /** 置顶视频列表 */
    @POST("v2/media/top/open/video")
    suspend fun getTopVideos(@Body body: RequestBody): ListHttpResult<CourseVideo>

    /** 获取合集菜单 */
    @POST("v2/media/video/series/5Conline/open/menu")
    suspend fun getCourseSeriesMenu(@Body body: RequestBody): ListHttpResult<CourseVideo>

    /** 加入合集 */
    @POST("v2/media/video/series/member/add")
    suspend fun addSeriesMember(@Body body: RequestBody): BeanHttpResult<Any>

    /** 我加入的合集列表 */
    @POST("v2/media/video/series/member/my/list")
    suspend fun getMyCertificates(@Body body: RequestBody): ListHttpResult<CertsInfo>

    /** 我的学习证明数量 */
    @POST("v2/media/video/series/member/my/meet/prove/count")
    suspend fun getMyMeetProveCount(@Body body: RequestBody): BeanHttpResult<Int>

    // 视频浏览记录
    @GET("v2/media/video/view/get/details")
    suspend fun getCourseRecord(
        @Query("serviceType") serviceType: String,
        @Query("serviceId") serviceId: String
    ): BeanHttpResult<CourseRecord>

    /**
     * This shares the video/view prefix with getCourseRecord, but its filters travel in the body.
     * It returns a ListHttpResult of LearnRecord instead of one CourseRecord.
     */
    @POST("v2/media/video/view/page")
    suspend fun getLearnRecords(@Body body: RequestBody): ListHttpResult<LearnRecord>

    // 直播用户信息表单填写
    @GET("v2/media/live/form/{programId}")
    suspend fun getLiveFormFields(@Path("programId") programId: String): ListHttpResult<MeetingInfoField>

    /**
     * Unlike getLiveFormFields, this endpoint has no programId in its path, so the body must
     * identify the program.
     */
    @POST("v2/media/live/form/submit")
    suspend fun submitLiveForm(@Body body: RequestBody): BeanHttpResult<Any>

    /** 5C-视频搜索（分页） */
    @POST("v2/media/video/5Conline/open/search/page")
    suspend fun searchCourseVideos(@Body body: RequestBody): ListHttpResult<CourseVideo>
}
