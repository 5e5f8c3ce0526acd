/*
 * Immutable record of one system message, holding its text, dates, push fields and a read flag.
 */
package com.ralrotro.education.entity

data class SystemMessage(
    val id:String,
    val title:String,
    val content:String,
    val createDate:String,
    val status:String,
    val pushType:String,
    val pushId:String,
    val pushUrl:String,
    val readFlag:Boolean
)
