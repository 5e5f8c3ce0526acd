/*
 * Follows account cancellation from the notice screen's agreement checkbox, through the form with
 * SMS code and reason and its confirm dialog, to the pending state. Results travel back by
 * returnResult, first from the form to the notice, then from the notice to main. That order
 * matters: the notice swaps its next button for the status panel only after the form's result
 * arrives, and the Mine tab learns of the pending state only from the notice's result. The second
 * test runs the code button's 60-second countdown by advancing the main looper's clock.
 */
package com.ralrotro.education.ui.mine

import android.view.View
import android.widget.EditText
import com.ralrotro.education.R
import com.ralrotro.education.ui.mine.activity.CancelAccountActivity
import com.ralrotro.education.ui.mine.activity.CancellationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** M6: account cancellation, from the notice to the pending state on the Mine tab. */
class CancellationTest : MineTestBase() {

    @Test
    fun cancellationIsAppliedForWithCodeAndReasonThenShownAsPending() {
        agreed()
        loggedIn()
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.ll_my_cancel).performClick()
        val notice = follow(CancellationActivity::class.java)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.ll_next).visibility)
        tap(notice.window.decorView, "下一步")
        assertEquals("请先阅读并勾选同意相关协议", lastToast())
        // Without the checkbox, next only toasts and starts nothing.
        assertNull(started())
        notice.findViewById<View>(R.id.iv_select).performClick()
        tap(notice.window.decorView, "下一步")
        val apply = follow(CancelAccountActivity::class.java)
        val page = apply.window.decorView
        // The form shows the phone with its middle four digits masked.
        assertEquals("138****8000", text(page, R.id.tv_phone))

        tap(page, "提交申请")
        // Validation checks the code before the reason, so an empty form reports the code first.
        assertEquals("验证码不能为空", lastToast())
        tap(page, "获取验证码")
        // Once the code is sent, the button counts down with a "seconds until resend" label and
        // stays disabled.
        waitFor("code sent") { text(page, R.id.tv_code).endsWith("秒后重发") }
        assertFalse(page.findViewById<View>(R.id.tv_code).isEnabled)
        // server.smsCode returns the code the test server issued for this phone.
        apply.findViewById<EditText>(R.id.et_code).setText(server.smsCode(PHONE))
        tap(page, "提交申请")
        assertEquals("注销原因不能为空", lastToast())
        apply.findViewById<EditText>(R.id.et_reason).setText("不再使用")
        tap(page, "提交申请")
        val confirm = dialog(apply)!!
        assertEquals("注销后无法恢复，请谨慎操作！", text(confirm.requireView(), R.id.tv_message))
        confirm.requireView().findViewById<View>(R.id.tv_yes).performClick()
        // The form finishes itself only after the server accepts the application.
        waitFor("applied") { apply.isFinishing }
        assertEquals("注销账号申请提交成功", lastToast())

        returnResult(notice, apply)
        assertEquals(View.VISIBLE, notice.findViewById<View>(R.id.ll_status).visibility)
        assertEquals(View.GONE, notice.findViewById<View>(R.id.ll_next).visibility)
        notice.finish()
        returnResult(main, notice)
        // the tab now knows the application is pending
        waitFor("pending state") { mine().logouted }
        root.findViewById<View>(R.id.ll_my_cancel).performClick()
        val again = follow(CancellationActivity::class.java)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_status).visibility)
    }

    @Test
    fun codeButtonCountsDownSixtySecondsThenOffersANewCode() {
        agreed()
        loggedIn()
        val apply = launch(CancelAccountActivity::class.java)
        val page = apply.window.decorView
        tap(page, "获取验证码")
        waitFor("code sent") { text(page, R.id.tv_code).endsWith("秒后重发") }
        // 61 seconds runs one second past the 60-second countdown, so the button must be back to
        // its first label.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("获取验证码", text(page, R.id.tv_code))
        assertTrue(page.findViewById<View>(R.id.tv_code).isEnabled)
    }
}
