/*
 * Holds a user's answer text for one question, keyed by question id.
 */
package com.ralrotro.education.entity

data class Answer (
    val questionId: Int,
    val userAnswer: String? = ""
)
