/*
 * Loads one exam paper by id, publishes its questions, extra string and display flags through
 * LiveData, and runs a per-second countdown when the paper has a time limit. getQuestion must run
 * first: it fills the questions and extra values that submitInfo later reads to build its request,
 * and it starts the timer. When the timer expires it calls submitInfo with the overtime flag.
 * submitInfo then sets the result flag, while onCleared and cancelCountDownTimer stop the timer.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application
import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.remote.api.ExamApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.Answer
import com.ralrotro.education.entity.Question
import com.ralrotro.library.utils.DateUtil
import com.ralrotro.library.utils.ToastUtil

class EducationExamViewModel(application: Application) : MyBaseViewModel(application) {
    private val _questions = MutableLiveData<List<Question>>()
    private val _extraStr = MutableLiveData<String>()
    private val _timeStr = MutableLiveData<String>()
    private val _toResult = MutableLiveData<Boolean>()
    private val _showDiscount = MutableLiveData<Boolean>()
    private val _showAnalysis = MutableLiveData<Boolean>()
    private var countDownTimer: CountDownTimer? = null

    private fun startTicker(testTime: Int, paperId:Int) {
        // testTime is in minutes; 30 becomes 30 * 60 * 1000L = 1,800,000 ms, ticking every 1000
        // ms, and the Long literal makes the final multiplication run in Long.
        countDownTimer = object : CountDownTimer(testTime * 60 * 1000L, 1000) {
            override fun onFinish() {
                _timeStr.value = DateUtil.getGapTime(0)
                ToastUtil.showShort("答题超时，本场作答无效")
                // Expiry submits with isOverTime true, so the overtime endpoint is used and the
                // success toast is skipped.
                submitInfo(paperId, true)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds are cut to whole seconds before formatting, so 59,999
                // becomes 59.
                _timeStr.value = DateUtil.getGapTime(millisUntilFinished / 1000)
            }
        }
        countDownTimer?.start()
    }

    fun cancelCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun getExtraStr(): LiveData<String> {
        return _extraStr
    }

    fun getQuestion(paperId: Int) {
        launch {
            beanResult({
                getService(ExamApi::class.java).getTestPaper(paperId)
            }, onBean = {
                _showAnalysis.value = it.analysisFlag
                _extraStr.value = it.extra
                _questions.value = it.questionList
                if (it.testTime > 0) {//有时间显示时钟
                    // Only a positive testTime shows the clock and starts the ticker; for zero or
                    // less, no automatic submission ever happens.
                    _showDiscount.value = true
                    startTicker(it.testTime, it.testPaperId)
                } else {
                    _showDiscount.value = false
                }
            }, onError = { _, msg ->
                ToastUtil.showShort(msg)
            })
        }
    }

    fun getQuestions(): LiveData<List<Question>> {
        return _questions
    }

    fun getShowAnalysis(): LiveData<Boolean> {
        return _showAnalysis
    }

    fun getShowDiscount(): LiveData<Boolean> {
        return _showDiscount
    }


    fun getTimeStr(): LiveData<String> {
        return _timeStr
    }


    fun getToResult(): LiveData<Boolean> {
        return _toResult
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops onFinish from submitting after the ViewModel is gone.
        cancelCountDownTimer()
    }

    fun submitInfo(paperId: Int, isOverTime:Boolean = false) {
        launch {
            beanResult({
                val answers = mutableListOf<Answer>()
                // Each question adds one Answer to answers, with only the id when answerText is
                // null or blank. The list is filled inside the lambda, and it stays empty if no
                // questions were loaded.
                getQuestions().value?.flatMap { question ->
                    if (question.answerText.isNullOrBlank()) {//没有选项内容
                        answers.add(Answer(question.questionId))
                    } else {//有选项内容
                        answers.add(
                            Answer(
                                question.questionId,
                                question.answerText
                            )
                        )
                    }
                    answers
                }

                val map = mutableMapOf<String, Any>()
                map["testPaperId"] = paperId
                // Concatenating with "" turns a null extra into the text "null".
                map["extra"] = "" + getExtraStr().value
                map["scoreQueList"] = answers
                val service = getService(ExamApi::class.java)
                val body = map.toRequestBody()
                if (isOverTime){
                    service.submitOvertimeScore(body)
                }else{
                    service.submitScore(body)
                }
            }, {
                // Success means errorCode equals the string "200". Any other code shows the server
                // message, cancels the timer and sets toResult to false.
                if (it.errorCode == "200") {//成功
                    if (!isOverTime){
                        ToastUtil.showShort("答案提交成功")
                    }
                     _toResult.value = true
                } else { //失败
                    ToastUtil.showShort(it.msg)
                    countDownTimer?.cancel()
                    _toResult.value = false
                }
            })
        }
    }
}
