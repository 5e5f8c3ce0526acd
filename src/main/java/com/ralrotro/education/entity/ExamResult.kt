package com.ralrotro.education.entity

/**
 * 考试结果
 */
data class ExamResult(
    val createTime: String,
    val memberId: Int,
    val passingFlag: Boolean,
    val scorePaperId: Int,
    val status: String,
    val testPaperId: Int,
    val testPaperTitle: String,
    val userScore: Float,
    val memberType: String,
    val overtimeFlag: Boolean,
    val resitNum: Int
)
