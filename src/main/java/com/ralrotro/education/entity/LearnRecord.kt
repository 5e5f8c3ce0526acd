/*
 * Immutable value with fourteen fields for one learning record, including days, sumDuration, title
 * and viewUserCount. Equality and copy come from the data class.
 */
package com.ralrotro.education.entity

/**
 * Every field is required, since none has a default.
 */
data class LearnRecord(val days: String,
                       val sumDuration: Int,
                       val authorName: String,
                       val coverPhoto: String,
                       val remindFlag: Boolean,
                       val section: Int,
                       val serviceId: String,
                       val serviceType: String,
                       val timePoint: Int,
                       val timeSecond: Int,
                       val title: String,
                       val updateTime: String,
                       val viewId: Int,
                       val viewUserCount: Int)
