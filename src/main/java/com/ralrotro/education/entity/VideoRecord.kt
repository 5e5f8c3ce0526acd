/*
 * A mutable holder for one video's listing and playback-progress values that can be passed through
 * an Android Parcel. Every property has a default: null for strings, 0 for ints and false for
 * booleans. That lets the no-argument constructor make a blank record, which createFromParcel then
 * fills in. writeToParcel and CREATOR.createFromParcel must stay in step, writing and reading the
 * same sixteen values in the same order, with each boolean carried as an int.
 */
package com.ralrotro.education.entity

import android.os.Parcel
import android.os.Parcelable

class VideoRecord() : Parcelable {
    var examCategoryId: String? = null
    var examClassHour: Int = 0
    var isSee: Boolean = false
    var listCoverPhoto: String? = null
    var timeSecond: Int = 0

    /**
     * æ›æ°l¶!
     */
    var title: String? = null
    var url: String? = null
    var videoId: Int = 0

    /**
     * æ¯å¦Ž1§5žr­
     */
    var isWatch: Boolean = false

    /**
     * 8®čµyßć!
     */
    var timePoint: Int = 0

    /**
     * Ô"§ć 
     */
    var newPos: Int = 0

    /**
     * æĺç
     */
    var section: Int = 0

    /**
     * žV&üÅ 
     */
    var serviceId: Int = 0

    /**
     * HD£Wčµy¸&7ÅØ
     */

    var finishReadingFlag: Boolean = false

    /**
     * Üzr­
     */
    var maxPoint: Int = 0

    /**
     * 6ä¨¹¦£ (132kåú5åž>͏)
     */
    var watchfinished: Boolean = false

    /**
     * Lists all sixteen properties, so a new property needs adding here as well as to both parcel
     * methods.
     */
    override fun toString(): String {
        return "VideoRecord(examCategoryId=$examCategoryId, examClassHour=$examClassHour, isSee=$isSee, listCoverPhoto=$listCoverPhoto, timeSecond=$timeSecond, title=$title, url=$url, videoId=$videoId, isWatch=$isWatch, timePoint=$timePoint, newPos=$newPos, section=$section, serviceId=$serviceId, finishReadingFlag=$finishReadingFlag, maxPoint=$maxPoint, watchfinished=$watchfinished)"
    }


    /**
     * No property holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Every field, in declaration order; createFromParcel reads them back in the same order
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(examCategoryId)
        dest.writeInt(examClassHour)
        // Each boolean is written as 1 for true or 0 for false, and only 1 is read back as true.
        dest.writeInt(if (isSee) 1 else 0)
        dest.writeString(listCoverPhoto)
        dest.writeInt(timeSecond)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(videoId)
        dest.writeInt(if (isWatch) 1 else 0)
        dest.writeInt(timePoint)
        dest.writeInt(newPos)
        dest.writeInt(section)
        dest.writeInt(serviceId)
        dest.writeInt(if (finishReadingFlag) 1 else 0)
        dest.writeInt(maxPoint)
        dest.writeInt(if (watchfinished) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoRecord> {
        override fun createFromParcel(parcel: Parcel): VideoRecord {
            return VideoRecord().apply {
                // Reads must match writes one to one; swapping two reads of the same type, such as
                // timePoint and newPos, would silently swap their values rather than fail.
                examCategoryId = parcel.readString()
                examClassHour = parcel.readInt()
                isSee = parcel.readInt() == 1
                listCoverPhoto = parcel.readString()
                timeSecond = parcel.readInt()
                title = parcel.readString()
                url = parcel.readString()
                videoId = parcel.readInt()
                isWatch = parcel.readInt() == 1
                timePoint = parcel.readInt()
                newPos = parcel.readInt()
                section = parcel.readInt()
                serviceId = parcel.readInt()
                finishReadingFlag = parcel.readInt() == 1
                maxPoint = parcel.readInt()
                watchfinished = parcel.readInt() == 1
            }
        }

        /**
         * Used when a Parcel reads an array of records; every slot starts as null.
         */
        override fun newArray(size: Int): Array<VideoRecord?> {
            return arrayOfNulls(size)
        }
    }
}
