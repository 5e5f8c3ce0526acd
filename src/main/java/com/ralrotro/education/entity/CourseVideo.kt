/*
 * Holds one video program's listing data as read-only constructor properties and derives the cover
 * image to show from its two cover photo fields.
 */
package com.ralrotro.education.entity

/**
 * This is a plain class, not a data class, so equality is by reference and there is no copy() or
 * generated toString().
 */
class CourseVideo(
        val title:String,
        val playCount:Int,
        val price:Double,
        val programId:String,
        val url:String,
        val authorName:String,
        val authorTitle:String,
        val chargeType:String,
        val collectCount:Int,
        val company:String,
        val couponAmount:Double,
        val coverPhoto:String,
        val createTime:String,
        val creditCorner:Boolean,
        val des:String,
        val discountEndTime:String,
        val discountPrice:Double,
        val discountStartTime:String,
        val eventId:String,
        val formFlag:Boolean,
        val freeShow:Boolean,
        val hotWords:String,
        val isDiscount:Boolean,
        val isPassword:Boolean,
        val isSeries:Boolean,
        val isShare:Boolean,
        val labelIds:String,
        val labelNames:String,
        val likeCount:Int,
        val listCoverPhoto:String,
        val verticalFlag:Boolean,
        val videoId:String,
        val videoType:String,
        val videoUserName:String,
        val vrFlag:Boolean,
        val videoCount:Int,
        val seriesId:String
) {
    /**
     * The getter returns listCoverPhoto unless it is blank, in which case it returns coverPhoto;
     * for example, listCoverPhoto "  " with coverPhoto "a.jpg" gives "a.jpg".
     */
    var photo: String? = null
        get() = if (listCoverPhoto.isNullOrBlank()) coverPhoto else listCoverPhoto
}
