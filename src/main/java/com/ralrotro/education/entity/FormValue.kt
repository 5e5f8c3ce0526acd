package com.ralrotro.education.entity

/**
 * 表单字段值
 */
data class FormValue(
    val fieldId: Int,
    val value: String?
)
