/*
 * Lets a HomeTab pass through an Android Parcel by writing its three strings in order and reading
 * them back in the same order.
 */
package com.ralrotro.education.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeTab(val id: String, val name: String, val type: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<HomeTab> {
        /**
         * Reads the strings in write order; a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): HomeTab =
            HomeTab(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<HomeTab?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HomeTab> = Creator()
    }
}
