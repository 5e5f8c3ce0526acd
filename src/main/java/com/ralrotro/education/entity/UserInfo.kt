/*
 * Keeps a user's profile as mutable, nullable fields that Android can send between components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Adding, removing or reordering a field in one list without
 * the other would shift every later value. The CREATOR companion calls that constructor to rebuild
 * instances. uName is not stored in the parcel: its getter works out a display name from name and
 * nickName each time it is read.
 */
package com.ralrotro.education.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Lint would otherwise flag the class, but the companion object named CREATOR below supplies the
 * creator.
 */
@SuppressLint("ParcelCreator")
class UserInfo() : Parcelable {
    var id: String? = null //用户id
    var userPic: String? = null //用户头像链接
    var name: String? = null //真实姓名
    var nickName: String? = null //昵称
    var des: String? = null //个人简介
    var province: String? = null // 省份区域码
    var provinceName: String? = null
    var city: String? = null // 城市区域码
    var cityName: String? = null
    var county: String? = null // 县/区区域码
    var countyName: String? = null
    var company: String? = null // 工作单位
    var department: String? = null // 科室
    var postion: String? = null //职位
    var title: String? = null //职称
    var diploma: String? = null //学历
    var entranceDate: String? = null //入学时间
    var sex: String? = null //性别
    var email: String? = null //邮箱
    var mobilePhone: String? = null //手机号
    var confirmNumber: String? = null // 验证码
    var phone: String? = null // 办公室电话
    var idCode: String? = null
    var openId: String? = null //微信
    var qqOpenId: String? = null //qq
    var authenStatus: String? = null //认证状态
    var medical: String? = null
    var tobPortStatus: String? = null // 医学生 10，医学工作者20
    var tocPortStatus: String? = null //是否有无TOC资质
    // 显示名：优先真实姓名，其次昵称，都为空时返回空串
    var uName: String? = null
        get() {
            // isNullOrBlank treats null, "" and whitespace-only text alike. For example, name " "
            // with nickName "Li" returns "Li", and both blank returns "".
            if (name.isNullOrBlank()) {
                if (nickName.isNullOrBlank()) {
                    return ""
                }
                return nickName
            } else {
                return name
            }
        }
    var userLabels: String? = null //科室标签
    var pwdFlag: Boolean = false
    var wechatNotifyOpenId: String? = null //回国通知需要的OpenId
    var privacyAgreement: Boolean = false // 同意隐私协议
    var homeStyle: String? = null //背景图
    var note: String? = null //点赞/报名会,赞过的会议

    /**
     * Reads 33 strings and 2 bytes in exactly the order writeToParcel wrote them. Any mismatch
     * hands values to the wrong fields rather than failing.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        userPic = parcel.readString()
        name = parcel.readString()
        nickName = parcel.readString()
        des = parcel.readString()
        province = parcel.readString()
        provinceName = parcel.readString()
        city = parcel.readString()
        cityName = parcel.readString()
        county = parcel.readString()
        countyName = parcel.readString()
        company = parcel.readString()
        department = parcel.readString()
        postion = parcel.readString()
        title = parcel.readString()
        diploma = parcel.readString()
        entranceDate = parcel.readString()
        sex = parcel.readString()
        email = parcel.readString()
        mobilePhone = parcel.readString()
        confirmNumber = parcel.readString()
        phone = parcel.readString()
        idCode = parcel.readString()
        openId = parcel.readString()
        qqOpenId = parcel.readString()
        authenStatus = parcel.readString()
        medical = parcel.readString()
        tobPortStatus = parcel.readString()
        tocPortStatus = parcel.readString()
        userLabels = parcel.readString()
        // Booleans travel as one byte, so any nonzero byte reads back as true.
        pwdFlag = parcel.readByte() != 0.toByte()
        wechatNotifyOpenId = parcel.readString()
        privacyAgreement = parcel.readByte() != 0.toByte()
        homeStyle = parcel.readString()
        note = parcel.readString()
    }

    /**
     * Lists every stored field except uName, which has no stored value of its own.
     */
    override fun toString(): String {
        return "UserInfo(id=$id, userPic=$userPic, name=$name, nickName=$nickName, des=$des, province=$province, provinceName=$provinceName, city=$city, cityName=$cityName, county=$county, countyName=$countyName, company=$company, department=$department, postion=$postion, title=$title, diploma=$diploma, entranceDate=$entranceDate, sex=$sex, email=$email, mobilePhone=$mobilePhone, confirmNumber=$confirmNumber, phone=$phone, idCode=$idCode, openId=$openId, qqOpenId=$qqOpenId, authenStatus=$authenStatus, medical=$medical, tobPortStatus=$tobPortStatus, tocPortStatus=$tocPortStatus, userLabels=$userLabels, pwdFlag=$pwdFlag, wechatNotifyOpenId=$wechatNotifyOpenId, privacyAgreement=$privacyAgreement, homeStyle=$homeStyle, note=$note)"
    }

    /**
     * flags is not consulted. Null strings are written as null and read back as null by the
     * matching readString calls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userPic)
        parcel.writeString(name)
        parcel.writeString(nickName)
        parcel.writeString(des)
        parcel.writeString(province)
        parcel.writeString(provinceName)
        parcel.writeString(city)
        parcel.writeString(cityName)
        parcel.writeString(county)
        parcel.writeString(countyName)
        parcel.writeString(company)
        parcel.writeString(department)
        parcel.writeString(postion)
        parcel.writeString(title)
        parcel.writeString(diploma)
        parcel.writeString(entranceDate)
        parcel.writeString(sex)
        parcel.writeString(email)
        parcel.writeString(mobilePhone)
        parcel.writeString(confirmNumber)
        parcel.writeString(phone)
        parcel.writeString(idCode)
        parcel.writeString(openId)
        parcel.writeString(qqOpenId)
        parcel.writeString(authenStatus)
        parcel.writeString(medical)
        parcel.writeString(tobPortStatus)
        parcel.writeString(tocPortStatus)
        parcel.writeString(userLabels)
        // This byte sits between userLabels and wechatNotifyOpenId, which is the same slot the
        // constructor reads it from.
        parcel.writeByte(if (pwdFlag) 1 else 0)
        parcel.writeString(wechatNotifyOpenId)
        parcel.writeByte(if (privacyAgreement) 1 else 0)
        parcel.writeString(homeStyle)
        parcel.writeString(note)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Kotlin exposes it as the static CREATOR field
     * that Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * Gives the framework an array of the requested size with every slot null, for it to fill.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
