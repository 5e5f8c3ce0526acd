/*
 * Parcelable report of one viewing session for a user: ids, section, watched duration, play
 * position, creation time, and two finish flags, one for the item and one for its video series.
 */
package com.ralrotro.education.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DurationSupply(
    val userId:String,
    val serviceId:String,/*直播/点播id*/
    val videoId:String,
    val uuid:String,
    val serviceType:String,
    val sourceType:String,
    val section:Int,/*节*/
    val duration:Long,
    val timePoint:Long,/*播放位点*/
    val createTime:Long,
    val finishReadingFlag:Boolean,/*是否看完*/
    val videoSeriesFinishReadingFlag:Boolean/*是否看完*/
) : Parcelable
