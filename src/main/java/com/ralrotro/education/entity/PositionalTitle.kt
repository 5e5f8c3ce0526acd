/*
 * Groups title entries under a primary name, and Gson fills subTitle from the
 * constantDictionariesList key.
 */
package com.ralrotro.education.entity

import com.google.gson.annotations.SerializedName

data class PositionalTitle (
    val primaryName: String,
    @SerializedName("constantDictionariesList")
    val subTitle: List<JobBean>
)
