/*
 * Exercises the four login screens against the test server: code login, password login, register
 * and reset password. Tests type into fields and tap through click(), which idles the main looper
 * after each tap. submit and getCode then wait until no LoadingDialog is added before reading the
 * latest custom toast. SMS and captcha codes are read back from the server so that flows can
 * finish. An Events subscriber on the EventBus records message keys, so a test can check what a
 * login announced. setUp clears ToastUtil.td and points the client at the server; plainClient
 * re-points it after every test.
 */
package com.ralrotro.education.ui.login

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.analytics.AppUtil
import app.analytics.LoginHelper
import com.ralrotro.education.AppTestBase
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.login.activity.LoginAccountActivity
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.education.ui.login.activity.RegisterActivity
import com.ralrotro.education.ui.login.activity.ResetPassActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.widget.dialog.ImageCodeDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.EventBusUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import com.ralrotro.library.widget.dialog.LoadingDialog
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs L1-L5: login by SMS code or password, register, reset password, terms pages. */
class LoginTest : AppTestBase() {

    /**
     * Collects the key of every MessageEvent posted while it is registered, in arrival order, so a
     * test can assert the exact sequence.
     */
    class Events {
        val keys = ArrayList<String>()
        @Subscribe
        fun on(e: MessageEvent) {
            keys += e.messageKey
        }
    }

    @Before
    fun setUp() {
        ToastUtil.td = null // holds the context of the application of an earlier test
        store()
        pointAt(server.baseUrl())
    }

    @After
    fun plainClient() {
        pointAt(server.baseUrl(), 0)
    }

    /**
     * Reads tv_toast_msg from the latest toast's custom view; returns null if there is no toast or
     * the view lacks that id.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(R.id.tv_toast_msg)?.text?.toString()

    private fun text(a: FragmentActivity, id: Int, s: String) = a.findViewById<TextView>(id).setText(s)

    private fun click(v: View) {
        v.performClick()
        idle()
    }

    /**
     * True while a LoadingDialog fragment is added. Waiting for false means the request has
     * answered one way or the other.
     */
    private fun loading(a: FragmentActivity) = a.supportFragmentManager.fragments.any { it is LoadingDialog && it.isAdded }

    private fun <T : FragmentActivity> startFrom(a: FragmentActivity, view: View, cls: Class<T>): T {
        click(view)
        return follow(cls)
    }

    /** Taps 获取验证码 and waits for the answer (countdown or toast). */
    private fun getCode(a: FragmentActivity) {
        // Clears earlier toasts, so a leftover message cannot be taken for this answer.
        ShadowToast.reset()
        click(a.findViewById(R.id.tv_get_code))
        waitFor("SMS answer") { !loading(a) }
    }

    private fun countdownRuns(a: FragmentActivity): Boolean {
        val b = a.findViewById<TextView>(R.id.tv_get_code)
        // A running countdown shows as a disabled button whose text is digits followed by s, such
        // as 59s.
        return !b.isEnabled && b.text.matches(Regex("\\d+s"))
    }

    private fun submit(a: FragmentActivity, id: Int) {
        // The same reset-before-tap as in getCode, so toast() reflects only this submit.
        ShadowToast.reset()
        click(a.findViewById(id))
        waitFor("submit answer") { !loading(a) }
    }

    @Test
    fun l1CodeLoginFromTheLoginGateStoresTheTokenAndTellsEveryScreen() {
        agreed()
        val main = launch(MainActivity::class.java)
        // Drains activities started by the main screen, so the last check here sees only what the
        // login gate starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val events = Events().also { EventBusUtil.registEvent(it) }
        try {
            // With no user, the gate returns true and opens the code login screen.
            assertTrue(LoginHelper.toLoginIfNeeded(main, null))
            val login = follow(LoginCodeActivity::class.java)
            text(login, R.id.et_phone, PHONE)
            getCode(login)
            assertEquals("验证码已发送", toast())
            assertTrue(countdownRuns(login))
            text(login, R.id.et_code, server.smsCode(PHONE)!!)
            // Ticks the terms box, which is the last check before the request (see
            // inputChecksInOrder).
            click(login.vBinding.inRule.ivSelect)
            click(login.vBinding.tvGoLogin)
            waitFor("login") { login.isFinishing }

            val token = store().decode(Constants.SP_USER_TOKEN, "") as String
            // The token is stored as tokenType_accessToken, which here is Bearer_ followed by word
            // characters.
            assertTrue(token, token.matches(Regex("Bearer_\\w+")))
            // the profile came back for the token the app sent
            assertEquals(PHONE, LoginHelper.getMobile())
            // Exactly one EVENT_LOGIN_SUCCESS must reach the subscriber, not zero and not two.
            assertEquals(listOf(Constants.EVENT_LOGIN_SUCCESS), events.keys)
            // Once logged in, the gate returns false and starts nothing.
            assertFalse(LoginHelper.toLoginIfNeeded(main, null))
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        } finally {
            EventBusUtil.unregistEvent(events)
        }
    }

    /** L1 from L2: a password login opened from the home screen that switches to code login still goes back home. */
    @Test
    fun codeLoginReachedFromPasswordLoginKeepsTheWayBackHome() {
        agreed()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), LoginAccountActivity::class.java)
            .putExtra(Constants.INTENT_BACK_STATUS, "Main")
        val account = launch(LoginAccountActivity::class.java, intent)
        val login = startFrom(account, account.findViewById(R.id.tv_code_login), LoginCodeActivity::class.java)
        // The password screen finishes when switching, so the code screen alone must carry the way
        // back.
        assertTrue(account.isFinishing)
        text(login, R.id.et_phone, PHONE)
        getCode(login)
        text(login, R.id.et_code, server.smsCode(PHONE)!!)
        click(login.vBinding.inRule.ivSelect)
        click(login.vBinding.tvGoLogin)
        waitFor("login") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    /** L2 and L3, with a second user: register it, then log in with its password. */
    @Test
    fun l3RegisterLandsOnMainThenL2PasswordLogin() {
        // A second number, so that registering does not clash with the existing user PHONE.
        val phone = "13700137000"
        val login = launch(LoginCodeActivity::class.java)
        val reg = startFrom(login, login.vBinding.inTitle.tvRight, RegisterActivity::class.java)
        val events = Events().also { EventBusUtil.registEvent(it) }
        try {
            text(reg, R.id.et_phone, phone)
            getCode(reg)
            assertEquals("验证码发送成功，请注意查收", toast())
            text(reg, R.id.et_code, server.smsCode(phone)!!)
            text(reg, R.id.et_pass, "abcd1234")
            text(reg, R.id.et_pass_again, "abcd1234")
            // Register ticks the terms through tvSelect, while the other screens tap ivSelect.
            click(reg.vBinding.inRule.tvSelect)
            click(reg.vBinding.tvGoRegister)
            waitFor("register") { reg.isFinishing }
            assertEquals(listOf(Constants.EVENT_LOGIN_SUCCESS), events.keys)
            assertEquals(phone, LoginHelper.getMobile())
            val home = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, home.component!!.className)
            // Registration opens main on its Home tab.
            assertEquals("Home", home.getStringExtra(Constants.INTENT_HOME_TYPE))
            // brings the running main screen forward, closing the login screen under the register screen
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        } finally {
            EventBusUtil.unregistEvent(events)
        }

        // Logs out so the new number can log in again with the password it registered.
        LoginHelper.logout()
        val code = launch(LoginCodeActivity::class.java)
        val account = startFrom(code, code.vBinding.tvAccountLogin, LoginAccountActivity::class.java)
        // Switching from code to password login also finishes the screen left behind.
        assertTrue(code.isFinishing)
        text(account, R.id.et_phone, phone)
        text(account, R.id.et_pass, "abcd1234")
        click(account.vBinding.inRule.ivSelect)
        click(account.vBinding.tvGoLogin)
        waitFor("password login") { account.isFinishing }
        assertTrue((store().decode(Constants.SP_USER_TOKEN, "") as String).startsWith("Bearer_"))
        assertEquals(phone, LoginHelper.getMobile())
    }

    @Test
    fun l4ResetPasswordThenTheNewOneLogsIn() {
        val account = launch(LoginAccountActivity::class.java)
        val reset = startFrom(account, account.vBinding.tvAccountReset, ResetPassActivity::class.java)
        assertEquals("重置密码", reset.vBinding.tvTop.text.toString())
        text(reset, R.id.et_phone, PHONE)
        getCode(reset)
        assertTrue(countdownRuns(reset))
        text(reset, R.id.et_code, server.smsCode(PHONE)!!)
        text(reset, R.id.et_pass, "Newpass99")
        text(reset, R.id.et_pass_again, "Newpass99")
        click(reset.vBinding.inRule.ivSelect)
        // The reset screen submits through the tv_go_register id.
        submit(reset, R.id.tv_go_register)
        assertEquals("密码修改成功", toast())
        assertTrue(reset.isFinishing)
        // Resetting the password does not log the user in.
        assertFalse(LoginHelper.isLogin())

        text(account, R.id.et_phone, PHONE)
        text(account, R.id.et_pass, PASSWORD)
        click(account.vBinding.inRule.ivSelect)
        submit(account, R.id.tv_go_login)
        // The old password is now refused, and the toast reports how many tries remain.
        assertEquals("手机号或密码错误，还可尝试4次", toast())
        text(account, R.id.et_pass, "Newpass99")
        click(account.vBinding.tvGoLogin)
        waitFor("login") { account.isFinishing }
        assertTrue(LoginHelper.isLogin())
    }

    @Test
    fun l5TermsAndPrivacyOpenFromEveryLoginScreen() {
        val code = launch(LoginCodeActivity::class.java)
        // All four screens are launched up front, and each must offer both links.
        val screens = listOf(code, launch(LoginAccountActivity::class.java),
            launch(RegisterActivity::class.java), launch(ResetPassActivity::class.java))
        for (s in screens) {
            for ((id, page) in listOf(R.id.tv_agreement to ("用户服务协议" to Constants.WEB_AGREEMENT),
                    R.id.tv_privacy to ("隐私政策" to Constants.WEB_PRIVACY))) {
                click(s.findViewById(id))
                val web = follow(WebViewActivity::class.java)
                // Each link opens WebViewActivity with its page's URL constant and shows the
                // matching title.
                assertEquals(page.second, web.intent.getStringExtra("intent_web_url"))
                assertEquals(page.first, web.vBinding.inTitle.tvTitle.text.toString())
            }
        }
    }

    /** Input checks, each screen's in its order, each stopping the request. */
    @Test
    fun inputChecksInOrder() {
        val login = launch(LoginCodeActivity::class.java)
        // Code login checks the phone for emptiness, then its format, then the code, in that
        // order; each failure stops the request.
        val steps = listOf(
            "" to "手机号不能为空", "1380013800" to "手机号格式不正确", PHONE to "验证码不能为空")
        for ((phone, said) in steps) {
            text(login, R.id.et_phone, phone)
            submit(login, R.id.tv_go_login)
            assertEquals(said, toast())
        }
        // With phone and code valid, the unticked terms box is the last check.
        text(login, R.id.et_code, "123456")
        submit(login, R.id.tv_go_login)
        assertEquals("请先阅读并勾选同意相关协议", toast())
        // The get-code button runs the same two phone checks on its own.
        text(login, R.id.et_phone, "")
        getCode(login)
        assertEquals("手机号不能为空", toast())
        text(login, R.id.et_phone, "23800138000")
        getCode(login)
        assertEquals("手机号格式不正确", toast())

        val account = launch(LoginAccountActivity::class.java)
        text(account, R.id.et_phone, PHONE)
        submit(account, R.id.tv_go_login)
        assertEquals("密码不能为空", toast())
        text(account, R.id.et_pass, PASSWORD)
        submit(account, R.id.tv_go_login)
        assertEquals("请先阅读并勾选同意相关协议", toast())

        // Register and reset share field ids and the tv_go_register button, so one table drives
        // both.
        for (cls in listOf(RegisterActivity::class.java, ResetPassActivity::class.java)) {
            val s = launch(cls)
            // Each field gets bad values, each paired with its toast, then a good value paired
            // with null that is kept. After the last good confirm, only the terms check remains.
            val fields = listOf(
                R.id.et_phone to listOf("" to "手机号不能为空", "23800138000" to "手机号格式不正确", PHONE to null),
                R.id.et_code to listOf("  " to "验证码不能为空", "123456" to null),
                R.id.et_pass to listOf("" to "密码不能为空", " abc1234 " to "密码长度不能少于8位",
                    "abcdefgh" to "密码格式错误", "12345678" to "密码格式错误", "abcd1234" to null),
                R.id.et_pass_again to listOf("" to "确认密码不能为空", "abcd12345" to "两次输入密码不一致",
                    "abcd1234" to "请先阅读并勾选同意相关协议"))
            for ((id, tries) in fields) for ((value, said) in tries) {
                text(s, id, value)
                // A null toast means the value is valid: it stays typed, and no submit is made for
                // it.
                if (said == null) continue
                submit(s, R.id.tv_go_register)
                assertEquals("${cls.simpleName} '$value'", said, toast())
            }
        }
        // No SMS was ever sent for PHONE, which shows every failed check stopped before the
        // request.
        assertNull(server.smsCode(PHONE))
    }

    /** 11021 after three sends: the captcha dialog; a wrong captcha brings a new image; the SMS sent
     *  through it starts the host's countdown (code login, twice, and register). */
    @Test
    fun captchaAfterTooManySendsStartsTheHostsCountdown() {
        val login = launch(LoginCodeActivity::class.java)
        // Two rounds run on the same code screen and one on register; only the first round waits
        // out a full countdown.
        captchaRound(login, wrongFirst = true)
        captchaRound(login, wrongFirst = false)
        captchaRound(launch(RegisterActivity::class.java), wrongFirst = true)
    }

    /**
     * JUnit makes a new instance per test, so this flag covers the rounds of one test only.
     */
    private var countdownSeen = false

    private fun captchaRound(s: FragmentActivity, wrongFirst: Boolean) {
        // The server keys captcha images by the device id.
        val uuid = AppUtil.getDeviceId()
        text(s, R.id.et_phone, PHONE)
        // Three sends are accepted; the fourth, below, gets the too-many toast and the captcha
        // dialog.
        repeat(3) {
            getCode(s)
            assertTrue(countdownRuns(s))
            if (countdownSeen) return@repeat // later sends tap through the countdown (it takes time to run)
            // Advancing the main looper 60 s lets the countdown end and restores the button's text
            // and enabled state.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            assertEquals("获取验证码", s.findViewById<TextView>(R.id.tv_get_code).text.toString())
            assertTrue(s.findViewById<View>(R.id.tv_get_code).isEnabled)
            countdownSeen = true
        }
        getCode(s)
        assertEquals("验证码发送次数过多，请输入图形验证码", toast())
        val captcha = dialog(s) as ImageCodeDialog
        waitFor("captcha image") { server.imageCode(uuid) != null }
        assertTrue(captcha.isAdded)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        if (wrongFirst) {
            // A one-character entry is a wrong captcha; the server refuses it while the dialog
            // stays open.
            captcha.vBinding.etCode.setText("x")
            click(captcha.vBinding.tvConfirm)
            waitFor("wrong captcha said") { toast() == "图形验证码错误" }
            waitFor("a new captcha") { server.imageCode(uuid) != null }
            assertTrue(captcha.isAdded)
        }
        // Remembers the current SMS code, to prove that confirming the captcha sends a new one.
        val sms = server.smsCode(PHONE)
        captcha.vBinding.etCode.setText(server.imageCode(uuid))
        click(captcha.vBinding.tvConfirm)
        waitFor("SMS through the captcha") { !captcha.isAdded }
        assertNotEquals(sms, server.smsCode(PHONE))
        // the host's countdown starts again from 60 s
        val left = s.findViewById<TextView>(R.id.tv_get_code).text.toString()
        // At least 58 left shows the host's countdown has just restarted from 60 s, not carried on
        // from earlier.
        assertTrue("${s.javaClass.simpleName} $left", countdownRuns(s) && left.removeSuffix("s").toInt() >= 58)
    }

    /** Server refusals: a wrong or expired code is said in a toast, 11035 in a dialog. */
    @Test
    fun refusalsAreSaidAndLockedAccountsGetADialog() {
        val login = launch(LoginCodeActivity::class.java)
        text(login, R.id.et_phone, PHONE)
        // No code has been requested yet, so the server answers "expired" and counts one try,
        // leaving four.
        text(login, R.id.et_code, "000000")
        click(login.vBinding.inRule.ivSelect)
        submit(login, R.id.tv_go_login)
        assertEquals("短信验证码已过期，请重新获取，还可尝试4次", toast())
        getCode(login)
        // Picks a code that differs from the one just sent, so the server must answer "wrong",
        // leaving three tries.
        text(login, R.id.et_code, if (server.smsCode(PHONE) == "000000") "111111" else "000000")
        submit(login, R.id.tv_go_login)
        assertEquals("短信验证码错误，还可尝试3次", toast())
        assertFalse(LoginHelper.isLogin())

        val account = launch(LoginAccountActivity::class.java)
        text(account, R.id.et_phone, "13900139000")
        text(account, R.id.et_pass, "Test1234")
        click(account.vBinding.inRule.ivSelect)
        submit(account, R.id.tv_go_login)
        // 13900139000 is a disabled account on the test server: it is refused with a CustomDialog,
        // and the screen stays open.
        val refused = dialog(account) as CustomDialog
        assertEquals("该账号已被停用，如有疑问请联系客服", refused.mMessage)
        assertEquals("确定", refused.mSureText)
        assertFalse(account.isFinishing)
        assertFalse(LoginHelper.isLogin())
    }

    /** Without a network every request closes its loading dialog and says so. */
    @Test
    fun noNetworkClosesTheLoadingDialogAndSaysSo() {
        val login = launch(LoginCodeActivity::class.java)
        val account = launch(LoginAccountActivity::class.java)
        val reg = launch(RegisterActivity::class.java)
        val reset = launch(ResetPassActivity::class.java)
        for (s in listOf<BaseActivity<*, *>>(login, account, reg, reset)) {
            text(s, R.id.et_phone, PHONE)
            // The ?. calls skip fields that a screen does not have.
            s.findViewById<TextView>(R.id.et_code)?.text = "123456"
            s.findViewById<TextView>(R.id.et_pass)?.text = "abcd1234"
            s.findViewById<TextView>(R.id.et_pass_again)?.text = "abcd1234"
            click(s.findViewById(R.id.iv_select))
            // showLoad then disLoad at once must leave no LoadingDialog added, even though the
            // dialog may not be up yet.
            s.showLoad()
            s.disLoad()
            idle()
            assertFalse("${s.javaClass.simpleName} hid its loading dialog before it was up", loading(s))
        }
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Both sides are cut: the platform reports no active network, and the client points at a
        // closed port.
        shadowOf(cm).setActiveNetworkInfo(null)
        pointAt(closedPort())
        // Every submitting button on every screen must end in the network-failure toast without
        // closing its screen.
        for ((s, id) in listOf(login to R.id.tv_get_code, login to R.id.tv_go_login, account to R.id.tv_go_login,
                reg to R.id.tv_get_code, reg to R.id.tv_go_register, reset to R.id.tv_go_register)) {
            submit(s, id)
            assertEquals("${s.javaClass.simpleName} ${s.resources.getResourceEntryName(id)}", "网络连接失败，请检查网络", toast())
            assertFalse(s.isFinishing)
        }
        // No login survives the failed requests.
        assertFalse(LoginHelper.isLogin())
    }
}
