package com.ralrotro.education.entity

/**
 * 报名表单。
 */
data class EduAppForm(
    val appFormFlag: Boolean,
    val appFormId: String,
    val registerFlag: Boolean
)
