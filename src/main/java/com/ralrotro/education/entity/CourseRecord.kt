/*
 * Parcelable progress record for one course item: section, service id and type, play position, and
 * finish flag, plus optional per-video records and a watchfinished flag defaulting to false.
 */
package com.ralrotro.education.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourseRecord(
    val section: Int,
    val serviceId: Int, /*直播/点播id*/
    val serviceType: String,
    val timePoint: Int, /*播放位置*/
    val finishReadingFlag: Boolean, /*true为看完*/
    var seriesVideoViewList: List<VideoRecord>?,
    var watchfinished: Boolean = false/*播放完标记为true*/
) : Parcelable
