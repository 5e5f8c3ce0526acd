/*
 * Drives the exam flow against the test server: a user who has signed up for series 101 opens its
 * detail, picks a paper in the paper dialog, answers each question page and lands on the result
 * screen. The helpers have to run in order. signedUpDetail logs in and registers before the detail
 * opens, and choose waits for the dialog's papers and then for the exam's adapter to fill.
 * answerAll walks the pager one page at a time until the exam finishes, and result waits for the
 * result note to be filled. The tests cover a paper that never loads, a pass, a fail followed by a
 * retake, and a timed paper that runs out.
 */
package com.ralrotro.education.ui.video

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrotro.education.R
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.ui.video.activity.EducationExamActivity
import com.ralrotro.education.ui.video.activity.EducationResultActivity
import com.ralrotro.education.ui.video.dialog.ChoosePaperDialog
import com.ralrotro.library.utils.DisplayUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class ExamTest : VideoTestBase() {
    /**
     * One entry per question in pager order: several strings mean several choices tapped on one
     * page, and an input page only takes the first string; this set scores 100.0.
     */
    private val passing = listOf(listOf("硝酸甘油"), listOf("≥140/90 mmHg"), listOf("呼吸困难", "下肢水肿", "乏力"), listOf("吸烟", "高血压", "血脂异常"), listOf("60-100"))
    /**
     * Same shape as passing, but only the fourth entry matches passing's, and the paper scores
     * 20.0 (one of five right).
     */
    private val failing = listOf(listOf("阿司匹林"), listOf("≥120/80 mmHg"), listOf("呼吸困难"), listOf("吸烟", "高血压", "血脂异常"), listOf("50-90"))

    /** The seeded user signed up for series 101 (its exam needs the sign-up), its detail open. */
    private fun signedUpDetail(): CourseDetailActivity {
        login()
        // Each value becomes a {"fieldId":n,"value":...} object with ids 1 to 5 in list order;
        // putting the list into the body uses Kotlin's list toString, giving "[{...}, {...}]",
        // which is still a JSON array.
        val values = listOf("张明", "男", PHONE, "北京协和医院", "心内科").mapIndexed { i, v -> """{"fieldId":${i + 1},"value":"$v"}""" }
        api("v2/media/video/series/member/add", """{"videoSeriesId":"101","valueList":$values}""")
        val cda = detail("DATA_TYPE_COURSE", "101").get()
        // userTest is only set once the exam state has loaded, and callers read tvVideoExam right
        // after this returns.
        waitFor("exam state") { cda.userTest != null }
        return cda
    }

    /** Picks the paper titled [title] in the paper dialog and starts it. */
    private fun choose(host: androidx.fragment.app.FragmentActivity, title: String): EducationExamActivity {
        // The dialog fetches its papers asynchronously and paperItems stays null until then, so
        // looking up the radio button earlier would find no row.
        waitFor("papers") { (dialog(host) as? ChoosePaperDialog)?.paperItems != null }
        val papers = dialog(host)!!.requireView()
        (viewWithText(papers, title) as RadioButton).isChecked = true
        tap(papers, "开始考试")
        val exam = follow(EducationExamActivity::class.java)
        waitFor("questions") { (exam.mAdapter?.itemCount ?: 0) > 0 }
        return exam
    }

    /**
     * The pager's first child is its RecyclerView, and the shown page is the holder at
     * currentItem; idle() lets a pending page change lay out first, or the lookup returns null and
     * the !! throws.
     */
    private fun EducationExamActivity.page(): View {
        idle()
        val pages = vBinding.viewPager.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(vBinding.viewPager.currentItem)!!.itemView
    }

    /** Answers the questions in order (choices by label, text into the input) and submits. */
    private fun EducationExamActivity.answerAll(answers: List<List<String>>) {
        answers.forEach { answer ->
            val page = page()
            val input = page.findViewById<EditText>(R.id.et_answer)
            // A page with et_answer is a fill-in question and gets answer[0]; otherwise every
            // string is a choice label tapped in turn, so a multi-choice page gets all its taps
            // before Next.
            if (input != null) input.setText(answer[0]) else answer.forEach { tap(page, it) }
            // After the last page, Next submits and the exam finishes, which the wait below relies
            // on.
            vBinding.tvNext.performClick()
        }
        waitFor("submitted") { isFinishing }
    }

    private fun result(): EducationResultActivity {
        val result = follow(EducationResultActivity::class.java)
        // tvNote stays empty until the result has loaded, so the score views are not read before
        // that.
        waitFor("result") { result.vBinding.tvNote.text.isNotEmpty() }
        return result
    }

    /** Next while no question is in (the paper could not be loaded) does nothing. */
    @Test
    fun nextBeforeAnyQuestionDoesNothing() {
        login()
        // A closed port makes the paper request fail, so the adapter stays empty; the finally
        // block points the app back at the test server for later tests.
        pointAt(closedPort(), 0)
        try {
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), EducationExamActivity::class.java)
                .putExtra("intent_paper_id", 1).putExtra("intent_paper_type", "VIDEO_SERIES")
            val exam = launch(EducationExamActivity::class.java, intent)
            exam.vBinding.tvNext.performClick()
            // If mAdapter were still null this fails too, since null is not equal to 0.
            assertEquals(0, exam.mAdapter?.itemCount)
            assertFalse(exam.isFinishing)
        } finally {
            pointAt(server.baseUrl(), 0)
        }
    }

    @Test
    fun choosingAPaperAnsweringEveryKindOfQuestionAndPassing() {
        val cda = signedUpDetail()
        assertEquals("参加考试", cda.vBinding.tvVideoExam.text)
        tap(cda.window.decorView, "参加考试")
        waitFor("papers") { (dialog(cda) as? ChoosePaperDialog)?.paperItems != null }
        tap(dialog(cda)!!.requireView(), "开始考试")
        // Starting with no paper ticked only toasts and leaves the dialog open, so choose can
        // still pick from it.
        assertEquals("请选择试卷", toast())
        val exam = choose(cda, "心血管基础（A卷）")
        assertEquals(View.GONE, exam.vBinding.tvBack.visibility)

        // Next on an unanswered question toasts and keeps the pager on page 0.
        exam.vBinding.tvNext.performClick()
        assertEquals("请完成当前题目", toast())
        assertEquals(0, exam.vBinding.viewPager.currentItem)
        exam.answerAll(passing)
        assertEquals("答案提交成功", toast())
        val q = exam.mAdapter!!.data
        // A multi-choice answer is stored as the labels joined by "@kzsjx@" in tap order, while a
        // fill-in keeps its text as typed.
        assertEquals("呼吸困难@kzsjx@下肢水肿@kzsjx@乏力", q[2].answerText)
        assertEquals("60-100", q[4].answerText)

        val result = result()
        assertEquals("本轮考试：100.0分", result.vBinding.tvScore.text.toString())
        assertEquals("恭喜您~通过考试", result.vBinding.tvNote.text.toString())
        assertEquals(View.GONE, result.vBinding.tvResult.visibility)
        // Hands the detail a result as if the exam it launched had returned (result code 0), which
        // makes it reload its exam state.
        shadowOf(cda).receiveResult(Intent(cda, EducationExamActivity::class.java), 0, null)
        waitFor("exam state again") { cda.vBinding.tvVideoExam.text == "查看结果" }
    }

    @Test
    fun aFailedPaperIsRetakenFromTheResultScreen() {
        val cda = signedUpDetail()
        tap(cda.window.decorView, "参加考试")
        val exam = choose(cda, "心血管基础（A卷）")
        // A wrong choice, then opening the analysis, shows the verdict and the correct answer;
        // choosing again and reopening recomputes the verdict.
        tap(exam.page(), "阿司匹林")
        exam.page().findViewById<View>(R.id.ll_analysis_look).performClick()
        assertEquals("回答错误", exam.page().findViewById<TextView>(R.id.tv_cur_result).text)
        assertEquals("正确答案：硝酸甘油", exam.page().findViewById<TextView>(R.id.tv_sure_result).text)
        tap(exam.page(), "硝酸甘油")
        exam.page().findViewById<View>(R.id.ll_analysis_look).performClick()
        assertEquals("回答正确", exam.page().findViewById<TextView>(R.id.tv_cur_result).text)
        exam.answerAll(failing)

        val failed = result()
        assertEquals("本轮考试：20.0分", failed.vBinding.tvScore.text.toString())
        assertEquals("考试不通过~再接再厉", failed.vBinding.tvNote.text.toString())
        // The result title bar is laid out at 48 dp, converted to pixels by DisplayUtil.dp2px.
        assertEquals(DisplayUtil.dp2px(48f), failed.vBinding.inTitle.root.height) // the bar's own height
        tap(failed.window.decorView, "重新考试")
        // The retake opens the paper dialog on the result screen itself, and that screen finishes
        // once the new exam starts.
        val again = choose(failed, "心血管基础（A卷）")
        assertTrue(failed.isFinishing)
        again.answerAll(passing)
        assertEquals("恭喜您~通过考试", result().vBinding.tvNote.text.toString())
    }

    @Test
    fun aTimedPaperLeftUntilTheClockRunsOutIsSubmittedAsOvertime() {
        val cda = signedUpDetail()
        tap(cda.window.decorView, "参加考试")
        val exam = choose(cda, "心血管基础（B卷）")
        // Paper B is timed; its countdown reads 00:09:59 right after it opens.
        assertEquals("答题倒计时：00:09:59", exam.vBinding.tvDiscount.text.toString())
        // Advancing the main looper ten minutes runs every countdown tick; at zero the exam toasts
        // and submits on its own, with no answer given.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        assertEquals("答题倒计时：00:00:00", exam.vBinding.tvDiscount.text.toString())
        assertEquals("答题超时，本场作答无效", toast())
        waitFor("submitted") { exam.isFinishing }

        val late = result()
        assertEquals("答题超时", late.vBinding.tvScore.text.toString())
        assertEquals("本场答题无效", late.vBinding.tvNote.text.toString())
        // tvResult shows on the overtime result, while the passing result hides it.
        assertEquals(View.VISIBLE, late.vBinding.tvResult.visibility)
    }
}
