/*
 * Requests an upload token for the bucket named in bucketName and returns the result untyped, as
 * Any.
 */
package app.remote.api

import com.ralrotro.library.bean.BeanHttpResult
import retrofit2.http.GET
import retrofit2.http.Query

interface FileTokenApi {

    /** 获取上传凭证 */
    @GET("v2/file/sevenCow/app/getToken")
    suspend fun getUploadToken(@Query("bucketName") bucketName: String): BeanHttpResult<Any>
}
