/*
 * Declares the content service's endpoints for Retrofit, as suspend calls that must run inside a
 * coroutine. They cover posters, banners, module tabs, news lists, hospitals, areas, title and job
 * dictionaries, labels, form details, feedback and account-deletion requests. Each relative path
 * is resolved against the base URL of the Retrofit instance that creates this interface. @Path
 * arguments fill the braces, @Query and @QueryMap entries are appended to the URL, and a @Body
 * RequestBody is sent unchanged, so the caller must encode it. The interface holds no state, so
 * calls need no particular order.
 */
package app.remote.api

import com.ralrotro.education.entity.BannerInfo
import com.ralrotro.education.entity.CityBean
import com.ralrotro.education.entity.HomePoster
import com.ralrotro.education.entity.HomeTab
import com.ralrotro.education.entity.HospitalInfo
import com.ralrotro.education.entity.JobBean
import com.ralrotro.education.entity.LogoutRecord
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.education.entity.PositionalTitle
import com.ralrotro.education.entity.TagItem
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ContentApi {

    /** 海报 */
    @GET("v2/content/open/5Conline/poster/{code}")
    suspend fun getPoster(@Path("code") code: String): BeanHttpResult<HomePoster>

    /** 医院名称列表 */
    @GET("v2/content/hospital/getHospitalName")
    suspend fun getHospitalNames(@Query("pojo") keywords: String): ListHttpResult<HospitalInfo>

    /** 地区列表 */
    @GET("v2/content/common/open/area/{parentId}")
    suspend fun getAreas(@Path("parentId") parentId: Int?): ListHttpResult<CityBean>

    /** 职称列表 */
    @POST("v2/content/title/selAccessTitleDictionaries")
    suspend fun getTitleDictionaries(): ListHttpResult<PositionalTitle>

    /** 全部职称字典 */
    @GET("v2/content/title/selAllTitleDictionaries")
    suspend fun getAllTitleDictionaries(): ListHttpResult<JobBean>

    /** 职业列表 */
    @POST("v2/content/title/selAllJob")
    suspend fun getAllJobs(@Body body: RequestBody): ListHttpResult<JobBean>

    /** 新增医院 */
    @POST("v2/content/hospital/open/add")
    suspend fun addHospital(@Body body: RequestBody): BeanHttpResult<Any>

    /** 直播标签列表 */
    @GET("v2/content/label/open/liveLabel")
    suspend fun getLiveLabels(): ListHttpResult<TagItem>

    /** 编辑我的标签 */
    @POST("v2/content/label/mine/edit")
    suspend fun editMyLabels(@Body labelIds: RequestBody): BeanHttpResult<Any>

    /** 获取表单详细信息 */
    @GET("v2/content/form/open/details/{formId}/{userId}")
    suspend fun getFormDetails(@Path("formId") formId: String, @Path("userId") userId: String): BeanHttpResult<Any>

    /** 轮播图 */
    @GET("v2/content/open/5Conline/banner")
    suspend fun getBanners(): ListHttpResult<BannerInfo>

    /** 获取模块tab列表 */
    @GET("v2/content/open/module/5Conline/getModules")
    suspend fun getModules(): ListHttpResult<HomeTab>

    /** 资讯列表 */
    @GET("v2/content/news/5Conline/open/find5CBlogList")
    suspend fun getBlogList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): ListHttpResult<NewsInfo>

    /** 图片资讯 */
    @GET("v2/content/news/open/getPicNews")
    suspend fun getPicNews(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BeanHttpResult<NewsInfo>

    /** 首页-视频资讯 */
    @GET("v2/content/home/videoNews")
    suspend fun getVideoNews(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BeanHttpResult<NewsInfo>

    /** 提交问题和建议 */
    @POST("v2/content/info/collect/feedback/submit")
    suspend fun submitFeedback(@Body body: RequestBody): BeanHttpResult<Any>

    /** 提交注销申请 */
    @POST("v2/content/info/collect/account/delete/submit")
    suspend fun submitAccountDelete(@Body body: RequestBody): BeanHttpResult<Any>

    /** 注销申请记录 */
    @GET("v2/content/info/collect/account/delete/list")
    suspend fun getAccountDeleteList(): ListHttpResult<LogoutRecord>
}
