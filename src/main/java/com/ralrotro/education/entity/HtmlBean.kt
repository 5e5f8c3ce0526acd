/*
 * Value type pairing a text string with an imgs list.
 */
package com.ralrotro.education.entity

data class HtmlBean(
    val text:String,
    val imgs:List<String>
)
