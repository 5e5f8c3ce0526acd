/*
 * Holds a header's title, a show-more flag and a number.
 */
package com.ralrotro.education.entity

data class HeadItem(
    val title: String,
    val showMore: Boolean,
    val num: Int
)
