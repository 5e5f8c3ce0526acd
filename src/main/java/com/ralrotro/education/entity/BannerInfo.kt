/*
 * Holds one banner's fields, each a non-null string, including its title, link and sort.
 */
package com.ralrotro.education.entity

data class BannerInfo(
    val banner: String,
    val bannerId: String,
    val createTime: String,
    val sort: String,
    val title: String,
    val type: String,
    val typeId: String,
    val url: String
)
