/*
 * Reads learning durations, either as a LearnRecord list for one type in the path or as a single
 * Double total.
 */
package app.remote.api

import com.ralrotro.education.entity.LearnRecord
import com.ralrotro.library.bean.BeanHttpResult
import com.ralrotro.library.bean.ListHttpResult
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Passing "total" as the type builds the same URL as getTotalLearnDuration.
 */
interface LearnDurationApi {

    /** 根据类型获取学习时长 */
    @GET("v2/datastore/duration/mine/{type}")
    suspend fun getLearnDurationByType(@Path("type") type: String): ListHttpResult<LearnRecord>

    /** 获取总学习时长 */
    @GET("v2/datastore/duration/mine/total")
    suspend fun getTotalLearnDuration(): BeanHttpResult<Double>
}
