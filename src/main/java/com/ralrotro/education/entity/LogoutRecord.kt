package com.ralrotro.education.entity

/**
 * 注销记录实体类
 */
data class LogoutRecord(
    val applyTime: String,
    val authCode: String,
    val id: String,
    val mobilePhone: String,
    val reason: String,
    val remark: String,
    val userId: String,
    val userName: String
)
