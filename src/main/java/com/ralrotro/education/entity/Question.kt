/*
 * Holds one test question with its options and answer keys, and extends BaseObservable so data
 * binding can watch the typed answer.
 */
package com.ralrotro.education.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ralrotro.education.BR

/**
 *  Question 习题
 */
data class Question(
    val caseImage:String,
    val analysisContent:String,
    val correctId:String,
    val createTime:String,
    val number:Int,
    val optionList:MutableList<Option>,
    val questionId:Int,
    val status:String,
    val testPaperId:Int,
    val title:String,
    val type:String,
    val updateTime:String,
    var selectedOptionId:Int,
    val maxCount:Int,
):BaseObservable() {
    /**
     * The bindable getter plus the notify call in the setter keep bound views in step with
     * answerText.
     */
    @get:Bindable
    var answerText = ""
    set(value) {
        field = value
        // binding id of answerText
        notifyPropertyChanged(BR.answerText)
    }

    /**
     * Any type other than ANSWER or MANY, including an empty one, gets the single-choice label.
     */
    fun getMaxNumStr(): String =
        when (type) {
            "ANSWER" -> " (简答题)"
            "MANY" -> " (多选)"
            else -> " (单选)"
        }


}
