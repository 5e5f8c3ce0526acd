package com.ralrotro.education.entity

/**
 * 首页海报。
 */
data class HomePoster(
    val code: String,
    val coverPhoto: String,
    val createTime: String,
    val endTime: String,
    val link: String,
    val openFlag: Boolean,
    val platform: String,
    val posterId: String,
    val serviceId: String,
    val serviceType: String,
    val sort: Int,
    val startTime: String,
    val status: String,
    val title: String
)
