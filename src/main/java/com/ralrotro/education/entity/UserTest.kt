package com.ralrotro.education.entity

/**
 * 用于当前用户考试状态
 */
data class UserTest(
    val overFlag: Boolean,
    val paperId: Int,
    val paperNumFlag: Boolean,
    val playDoneFlag: Boolean,
    val projectId: Int,
    val regFlag: Boolean,
    val resitFlag: Boolean,
    val signFlag: Boolean,
    val testFlag: Boolean,
    val appFormFlag: Boolean,
    val appFormId: String
)
