/*
 * Declares the marketing service's endpoints for certificates, application-form status, exam
 * details, test papers, exam results and score submission, all as Retrofit suspend calls. Most
 * lookups take a serviceType and serviceId pair in the path. Scores are posted with a caller-built
 * RequestBody, and separate paths handle normal and overtime submissions.
 */
package app.remote.api

import com.ralrotro.education.entity.CertsInfo
import com.ralrotro.education.entity.EduAppForm
import com.ralrotro.education.entity.ExamResult
import com.ralrotro.education.entity.PaperItem
import com.ralrotro.education.entity.TestPaper
import com.ralrotro.education.entity.UserTest
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ExamApi {

    /** 获取证书详情 */
    @POST("v2/marketing/meeting/prove/detail")
    suspend fun getCertsDetail(@Body body: RequestBody): BeanHttpResult<CertsInfo>

    /** 报名表状态 */
    @GET("v2/marketing/education/appForm/user/status/{serviceType}/{serviceId}")
    suspend fun getAppFormStatus(
        @Path("serviceId") serviceId: String,
        @Path("serviceType") serviceType: String
    ): BeanHttpResult<EduAppForm>

    /** 获取考试详细信息 */
    @GET("v2/marketing/education/{serviceType}/{serviceId}")
    suspend fun getUserTest(
        @Path("serviceType") serviceType: String,
        @Path("serviceId") serviceId: String
    ): BeanHttpResult<UserTest>

    /** 获取考试试卷列表 */
    @GET("v2/marketing/education/test/paper/getAll/{serviceType}/{serviceId}")
    suspend fun getTestPapers(
        @Path("serviceType") serviceType: String,
        @Path("serviceId") serviceId: String
    ): ListHttpResult<PaperItem>

    /** 获取试卷（按 testPaperId） */
    @GET("v2/marketing/education/test/paper/get/{testPaperId}")
    suspend fun getTestPaper(@Path("testPaperId") testPaperId: Int): BeanHttpResult<TestPaper>

    /** 获取考试结果（按 projectId + testPaperId） */
    @GET("v2/marketing/education/test/paper/get/{projectId}/{testPaperId}")
    suspend fun getTestPaperResult(
        @Path("projectId") projectId: Int,
        @Path("testPaperId") testPaperId: Int
    ): BeanHttpResult<ExamResult>

    /** 提交考试结果 */
    @POST("v2/marketing/education/test/add/score")
    suspend fun submitScore(@Body body: RequestBody): BeanHttpResult<Any>

    /** 提交考试结果（超时） */
    @POST("v2/marketing/education/test/add/score/overtime")
    suspend fun submitOvertimeScore(@Body body: RequestBody): BeanHttpResult<Any>
}
