/*
 * Fetches a test paper's result through ExamApi inside `launch` and turns it into a `ResultInfo`
 * that observers read through `getResultInfo`. The success callback picks one of three outcomes:
 * passed, overtime or failed. `passingFlag` is checked before `overtimeFlag`, so a passed result
 * wins. Each outcome gets an icon, a headline and a footer line. The retake flag is true only when
 * the exam was not passed and `resitNum` is above zero. On error, only a short toast is shown and
 * the LiveData keeps its previous value.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.ExamApi
import com.ralrotro.education.R
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.ResultInfo
import com.ralrotro.library.utils.ToastUtil

class EducationResultViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Mutable backing field, written only by the success callback in `getExamResult` and handed
     * out read-only by `getResultInfo`.
     */
    private val _resultInfo: MutableLiveData<ResultInfo> =
        MutableLiveData<ResultInfo>()

    fun getResultInfo(): LiveData<ResultInfo> {
        return _resultInfo
    }

    /**
     *  获取考试结果
     */
    fun getExamResult(programId: Int, testPaperId: Int) {
        launch {
            // `call` performs the request, `onBean` receives the parsed result and `onError`
            // receives the error message.
            beanResult(
                call = {
                    getService(ExamApi::class.java).getTestPaperResult(programId, testPaperId)
                },
                onBean = {
                    val ssb = SpannableStringBuilder()
                    val head: Drawable?
                    val foot: String
                    if (it.passingFlag) {
                        head = appl.getDrawable(R.mipmap.ic_result_success)
                        ssb.append("本轮考试：${it.userScore}分")
                        // Start 5 skips the five characters "本轮考试：" and the end stops before "分",
                        // so only the score is blue. For example, 85 gives "本轮考试：85分" with a span
                        // of 5..7.
                        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#0078ff")),
                            5,
                            ssb.indexOf("分"),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        foot = "恭喜您~通过考试"
                    } else if (it.overtimeFlag) {
                        head = appl.getDrawable(R.mipmap.ic_result_overtime)
                        ssb.append("答题超时")
                        foot = "本场答题无效"
                    } else {
                        head = appl.getDrawable(R.mipmap.ic_result_fail)
                        ssb.append("本轮考试：${it.userScore}分")
                        // This is the same score-only span as in the passing branch, so a failing
                        // score is also shown in blue.
                        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#0078ff")),
                            5,
                            ssb.indexOf("分"),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        foot = "考试不通过~再接再厉"
                    }
                    _resultInfo.value =
                        ResultInfo(head!!, it.passingFlag, ssb, foot, !it.passingFlag && it.resitNum>0)
                },
                onError = { _, errMsg ->
                    ToastUtil.showShort(errMsg)
                }
            )
        }
    }

}
