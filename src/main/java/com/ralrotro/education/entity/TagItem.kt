/*
 * Models a label with an optional list of nested child labels, both made Parcelable. Each
 * writeToParcel writes a single int, and each CREATOR reads exactly one int before returning a
 * freshly constructed instance, so the write and read counts stay matched; fields start as null or
 * zero.
 */
package com.ralrotro.education.entity

import android.os.Parcel
import android.os.Parcelable

class TagItem : Parcelable {
    var createTime:String? = null
    var iconUrl:String? = null
    var id = 0
    var labelLevel = 0
    var labelList:MutableList<SubTagItem>? = null
    var labelName:String? = null
    var parentId = 0
    var searchCount = 0
    var shortName:String? = null
    var sort = 0
    var useCount = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class SubTagItem : Parcelable {
        var createTime:String? = null
        var id = 0
        var labelName:String? = null
        var parentId = 0
        var searchCount = 0
        var shortName:String? = null
        var sort = 0
        var labelLevel:Int = 0
        var useCount:Int = 0
        var selectTag:Boolean = false
        var iconUrl:String? = null

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        /**
         * A companion named CREATOR becomes the static field the Parcelable contract looks up;
         * readInt consumes the one int that writeToParcel wrote.
         */
        companion object CREATOR : Parcelable.Creator<SubTagItem> {
            override fun createFromParcel(source: Parcel): SubTagItem {
                source.readInt()
                return SubTagItem()
            }

            override fun newArray(size: Int): Array<SubTagItem?> = arrayOfNulls(size)

        }
    }

    companion object CREATOR : Parcelable.Creator<TagItem> {
        override fun createFromParcel(source: Parcel): TagItem {
            source.readInt()
            return TagItem()
        }

        /**
         * arrayOfNulls gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TagItem?> = arrayOfNulls(size)

    }

}
