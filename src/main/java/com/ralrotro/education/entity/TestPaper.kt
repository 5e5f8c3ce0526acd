/*
 * Holds one test paper's identifiers, title, time limit, extra text, analysis flag and question
 * list.
 */
package com.ralrotro.education.entity

data class TestPaper(
    val projectId: Int,
    val questionList: List<Question>,
    val seriesId: Int,
    val testPaperId: Int,
    val testTime: Int,
    val title: String,
    val extra: String,
    val analysisFlag: Boolean //分析是否反馈
)
