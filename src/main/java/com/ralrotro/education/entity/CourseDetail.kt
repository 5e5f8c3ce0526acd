/*
 * CourseDetail carries one course or video record with its flags, prices, share data, exam
 * settings and an optional list of VideoRecord entries, and moves it between Android components
 * through a Parcel. writeToParcel flattens every field in declaration order, and the private
 * Parcel constructor reads them back in exactly that order. The CREATOR companion is the entry
 * point Android calls to rebuild an instance or allocate an array. Booleans travel as 1/0 ints,
 * and the two nullable fields, price and videoList, are each preceded by a presence int. Adding,
 * removing or reordering a field means changing the constructor and writeToParcel at the same
 * position, or every later value is read from the wrong offset.
 */
package com.ralrotro.education.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Every property except price and videoList is non-null, so the parcel form must always supply a
 * string or number for each one. Because this is a data class, equality and copy cover all of the
 * constructor properties, including videoList.
 */
data class CourseDetail(
    val authorFlag: Boolean,
    val authorName: String,  //作者名称
    val authorTitle: String,
    val caseLabelName: String,
    val chargeType: String,
    val classHourExamFlag: Boolean,
    val collectCount: Int, //收藏数量
    val collectFlag: Boolean,
    val companyFlag: Boolean,
    val copyFromTitle: String,
    val coverPhoto: String,
    val createTime: String, //创建时间
    val dataCollectionId: String,
    val dataShowFlag: Boolean,
    val des: String, //视频简介
    val discountEndTime: String,
    val discountPrice: Double,
    val discountStartTime: String,
    val educationFlag: Boolean,
    val educationOpenFlag: Boolean,
    val enterpriseIds: String,
    val formFlag: Boolean,
    val isDiscount: Boolean,
    val isShow: Boolean,
    val labelIds: String,
    val labelNames: String,
    val leanTestFlag: Boolean,
    val likeCount: Int,
    val likeFlag: Boolean,
    val listCoverPhoto: String,
    val liveStartTime: String,
    val manySeriesFlag: Boolean,
    val offAccelerationFlag: Boolean,
    val openUserIdentity: String,
    val openUserType: String,
    val orderLimitPlayDuration: Int,
    val orderLimitPlayOpenFlag: Boolean,
    val payFlag: Boolean,
    val platform: String,
    val playFlag: Boolean,
    val playOrderFlag: Boolean,
    val playProgressShowFlag: Boolean,
    val price: Double?,
    val registerFlag: Boolean,
    val scienceIds: String,
    val scienceName: String,
    val seriesId: String,
    val shareDes: String,
    val shareImage: String,
    val shareTitle: String,
    val signFlag: Boolean,
    val signStatus: Boolean,
    val speedFlag: Boolean,
    val title: String, //视频标题
    val programId: String, //视频id
    val userId: String, //发布者id
    val userName: String, //发布者名称
    val userPic: String,
    val userTitle: String,
    val videoList: ArrayList<VideoRecord>?,
    val examCategoryId: String,
    val examClassHour: String,
    val isSee: Boolean,
    val timeSecond: Long,
    val url: String, //视频播放地址
    val videoId: String,
    val verticalFlag: Boolean,
    val examineDes: String,
    val examineFlag: Boolean,
    val examineStatus: String,
    val videoStatus: String,
    val videoType: String,
    val vrFlag: Boolean,
    val roomId: String,
    val videoSeriesType: String,
    val watchSurveyFlag: Boolean,
    val surveyMin: Int,
    val enterpriseErrorMsg: String
) : Parcelable {

    // Arguments are matched to constructor parameters purely by position, so this read sequence
    // mirrors writeToParcel line for line. Each string read uses !!, so a null string in the
    // parcel throws NullPointerException instead of yielding a null property. Booleans are decoded
    // with != 0, so any nonzero int reads as true.
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // price is preceded by a presence marker
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // The presence marker has already been read as nonzero here. A marker of 1 followed by
            // a count of 0 gives an empty list, not null, so an empty videoList survives the round
            // trip as empty.
            arrayListOf<VideoRecord>().apply {
                // The range end is evaluated once, before the first iteration, so the count int is
                // consumed before any record. For example, the stream 1, 2, record, record reads
                // the marker, then a count of 2, then two records.
                for (i in 0 until parcel.readInt()) {
                    // Each record is read from the current parcel position, right where
                    // item.writeToParcel in writeToParcel left it.
                    add(VideoRecord.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    // The write order here is the wire format. The flags value is passed unchanged to every nested
    // VideoRecord.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 for true and 0 for false, which the constructor turns back with
        // != 0.
        parcel.writeInt(if (authorFlag) 1 else 0)
        parcel.writeString(authorName)
        parcel.writeString(authorTitle)
        parcel.writeString(caseLabelName)
        parcel.writeString(chargeType)
        parcel.writeInt(if (classHourExamFlag) 1 else 0)
        parcel.writeInt(collectCount)
        parcel.writeInt(if (collectFlag) 1 else 0)
        parcel.writeInt(if (companyFlag) 1 else 0)
        parcel.writeString(copyFromTitle)
        parcel.writeString(coverPhoto)
        parcel.writeString(createTime)
        parcel.writeString(dataCollectionId)
        parcel.writeInt(if (dataShowFlag) 1 else 0)
        parcel.writeString(des)
        parcel.writeString(discountEndTime)
        // discountPrice is non-null, so it is written as a bare double with no presence marker,
        // unlike price.
        parcel.writeDouble(discountPrice)
        parcel.writeString(discountStartTime)
        parcel.writeInt(if (educationFlag) 1 else 0)
        parcel.writeInt(if (educationOpenFlag) 1 else 0)
        parcel.writeString(enterpriseIds)
        parcel.writeInt(if (formFlag) 1 else 0)
        parcel.writeInt(if (isDiscount) 1 else 0)
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeString(labelIds)
        parcel.writeString(labelNames)
        parcel.writeInt(if (leanTestFlag) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeInt(if (likeFlag) 1 else 0)
        parcel.writeString(listCoverPhoto)
        parcel.writeString(liveStartTime)
        parcel.writeInt(if (manySeriesFlag) 1 else 0)
        parcel.writeInt(if (offAccelerationFlag) 1 else 0)
        parcel.writeString(openUserIdentity)
        parcel.writeString(openUserType)
        parcel.writeInt(orderLimitPlayDuration)
        parcel.writeInt(if (orderLimitPlayOpenFlag) 1 else 0)
        parcel.writeInt(if (payFlag) 1 else 0)
        parcel.writeString(platform)
        parcel.writeInt(if (playFlag) 1 else 0)
        parcel.writeInt(if (playOrderFlag) 1 else 0)
        parcel.writeInt(if (playProgressShowFlag) 1 else 0)
        // A null price writes only the int 0, so the reader must skip readDouble. A price of 99.0
        // writes 1 followed by 99.0.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because price is a val, the null check above smart-casts it to Double here.
            parcel.writeDouble(price)
        }
        parcel.writeInt(if (registerFlag) 1 else 0)
        parcel.writeString(scienceIds)
        parcel.writeString(scienceName)
        parcel.writeString(seriesId)
        parcel.writeString(shareDes)
        parcel.writeString(shareImage)
        parcel.writeString(shareTitle)
        parcel.writeInt(if (signFlag) 1 else 0)
        parcel.writeInt(if (signStatus) 1 else 0)
        parcel.writeInt(if (speedFlag) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(programId)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userPic)
        parcel.writeString(userTitle)
        // A null list writes a single 0. A non-null list writes 1, then its size, then each
        // record, so a three-item list writes 1, 3 and three records.
        if (videoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoList.size)
            for (item in videoList) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(examCategoryId)
        parcel.writeString(examClassHour)
        parcel.writeInt(if (isSee) 1 else 0)
        // timeSecond is a Long and must be paired with readLong. Reading it as an int would shift
        // every later field.
        parcel.writeLong(timeSecond)
        parcel.writeString(url)
        parcel.writeString(videoId)
        parcel.writeInt(if (verticalFlag) 1 else 0)
        parcel.writeString(examineDes)
        parcel.writeInt(if (examineFlag) 1 else 0)
        parcel.writeString(examineStatus)
        parcel.writeString(videoStatus)
        parcel.writeString(videoType)
        parcel.writeInt(if (vrFlag) 1 else 0)
        parcel.writeString(roomId)
        parcel.writeString(videoSeriesType)
        parcel.writeInt(if (watchSurveyFlag) 1 else 0)
        parcel.writeInt(surveyMin)
        // This is the last value in the stream. A new field added after it must also be read after
        // the final readString in the constructor.
        parcel.writeString(enterpriseErrorMsg)
    }

    // Zero declares that no special objects, such as file descriptors, are flagged in this
    // parcel's contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable requires
    // for reconstruction.
    companion object CREATOR : Parcelable.Creator<CourseDetail> {
        override fun createFromParcel(parcel: Parcel): CourseDetail {
            return CourseDetail(parcel)
        }

        /**
         * The returned array is filled with nulls. The framework fills in elements afterwards,
         * which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<CourseDetail?> {
            return arrayOfNulls(size)
        }
    }
}
