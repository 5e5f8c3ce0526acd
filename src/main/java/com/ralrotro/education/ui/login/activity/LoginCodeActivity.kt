/*
 * Runs an SMS-code login screen: the user types a phone number, asks for a code, types the code,
 * ticks the agreement and submits. onClick checks the input and hands it to the view model through
 * getSmsCode and codeLogin. initData watches four view-model values to run the countdown, show a
 * picture-code dialog, report errors and leave once login succeeds. initView has to run before any
 * code request, because it creates the loading dialog and the one 60-second timer that startTimer
 * reuses. The timer sets isDown, which stops the phone watcher from re-enabling the get-code
 * button during a countdown.
 */
package com.ralrotro.education.ui.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.analytics.LoginHelper
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityLoginCodeBinding
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.login.viewmodel.LoginCodeViewModel
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.widget.dialog.ImageCodeDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.EventBusUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.RegularUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import com.ralrotro.library.widget.dialog.LoadingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 验证码登录
 */
class LoginCodeActivity : BaseActivity<ActivityLoginCodeBinding, LoginCodeViewModel>(
        R.layout.activity_login_code, LoginCodeViewModel::class.java
) {

    /**
     * A single countdown shared by every code request. initTimer creates it once and cancelTimer
     * clears it.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * True while the countdown is ticking. The phone watcher reads it so that typing does not
     * re-enable the get-code button mid-countdown.
     */
    var isDown: Boolean = false
    /**
     * Filled from LoginHelper.getBackStatues in initView. The value "Main" makes enterHome open
     * the home screen, and it is passed on when switching to account login.
     */
    var backState = ""
    var loadingDialog: LoadingDialog? = null
    var imgCodeDialog: ImageCodeDialog? = null

    override fun initData() {
        // Closes the loading dialog shown by the get-code click, then starts the countdown only
        // when the value is true.
        vModel.downTime.observe(this) {
            loadingDialog?.dismissAllowLoss()
            if (it) {
                //开启定时器
                startTimer()
            }
        }
        // The dialog is created once and reused, but it is given the current phone text before
        // every show.
        vModel.showImg.observe(this) {
            if (it) {
                //显示图形验证码
                if (imgCodeDialog == null) {
                    imgCodeDialog = ImageCodeDialog()
                }
                imgCodeDialog?.setMobilePhone(vBinding.etPhone.text.toString())
                imgCodeDialog?.show(supportFragmentManager, "ImgCode")
            }
        }
        // The pair holds a code and a message. Code "11035" shows the message in a confirm dialog,
        // any other code shows it as a short toast, and null is ignored.
        vModel.loginCode.observe(this) {
            loadingDialog?.dismissAllowLoss()
            if (null != it) {
                if (it.first == "11035") {
                    showErrorDialog(it.second)
                } else {
                    ToastUtil.showShort(it.second)
                }
            }
        }
        // Posts the login-success event through EventBusUtil before enterHome finishes this
        // screen.
        vModel.loginState.observe(this) {
            if (it) {
                EventBusUtil.postEventMsg(MessageEvent("event_login_success"))
                enterHome()
            }
        }
    }

    /**
     * 登录结果Dialog
     */
    private fun showErrorDialog(msg: String?) {
        val errorDialog = CustomDialog()
        errorDialog.setMessage(msg)
        errorDialog.setSureText("确定")
        errorDialog.show(supportFragmentManager, "LoginError")
    }

    /**
     * Only when backState is "Main" does this open MainActivity with home type "Home"; the screen
     * finishes either way. The back key and the close icon also land here.
     */
    private fun enterHome() {
        if (TextUtils.equals(backState, "Main")) {
            val bundle = Bundle()
            bundle.putString("intent_home_type", "Home")
            IntentUtil.toActivity(this, MainActivity::class.java, bundle)
        }
        finish()
    }

    /**
     * Restarts the shared timer. It does nothing once cancelTimer has set the field to null.
     */
    private fun startTimer() {
        mCountDownTimer?.start()
    }

    /**
     * 取消定时器
     */
    private fun cancelTimer() {
        // Setting the field to null lets initTimer build a new timer later and stops startTimer
        // from restarting a cancelled one.
        mCountDownTimer?.let {
            it.cancel()
            mCountDownTimer = null
        }
    }

    /**
     * 初始化定时器
     */
    private fun initTimer() {
        if (mCountDownTimer == null) {
            // Runs 60000 ms with a tick every 1000 ms, and the label uses integer division. For
            // example, time = 42800 shows "42s".
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                // After the full minute, clears isDown, re-enables the button and restores its
                // label, whatever the phone field holds.
                override fun onFinish() {
                    isDown = false
                    vBinding.tvGetCode.setEnabled(true)
                    vBinding.tvGetCode.setText("获取验证码")
                }

                override fun onTick(time: Long) {
                    // Once the activity is finishing, the timer is cancelled instead of updating
                    // the closing screen.
                    if (!isFinishing) {
                        isDown = true
                        //定时过程不可点
                        vBinding.tvGetCode.setEnabled(false)
                        vBinding.tvGetCode.setText("${time / 1000}s")
                    } else {
                        isDown = false
                        cancelTimer()
                    }
                }
            }
        }
    }

    override fun initListener() {
        setClickListener(
                vBinding.inTitle.ivBack,
                vBinding.inTitle.tvRight,
                vBinding.tvGetCode,
                vBinding.tvGoLogin,
                vBinding.tvAccountLogin,
                vBinding.inRule.ivSelect,
                vBinding.inRule.tvAgreement,
                vBinding.inRule.tvPrivacy,
                vBinding.inRule.tvSelect
        )

        vBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty phone number removes the login highlight and, unless a countdown is
                // running, disables the get-code button.
                if (s.isNullOrBlank()) {
                    vBinding.tvGoLogin.isSelected = false
                    if (!isDown) {
                        vBinding.tvGetCode.setEnabled(false)
                    }
                } else {
                    if (!isDown) {
                        vBinding.tvGetCode.setEnabled(true)
                    }
                    // The login button is highlighted only when the agreement is ticked and both
                    // fields are non-blank. The code watcher and the agreement toggle apply the
                    // same three-part rule.
                    if (vBinding.inRule.ivSelect.isSelected && !vBinding.etCode.text.isNullOrBlank()) {
                        vBinding.tvGoLogin.isSelected = true
                    }
                }
            }
        })

        vBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A blank code always removes the highlight. A filled code sets it only when the
                // phone field is filled and the agreement is ticked.
                if (s.isNullOrBlank()) {
                    vBinding.tvGoLogin.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected && !vBinding.etPhone.text.isNullOrBlank()) {
                        vBinding.tvGoLogin.isSelected = true
                    }
                }
            }
        })
    }

    override fun initView() {
        vBinding.inTitle.ivBack.setImageResource(R.mipmap.icon_close_white)
        vBinding.inTitle.tvRight.text = "快速注册"
        vBinding.inTitle.tvRight.visibility = View.VISIBLE

        loadingDialog = LoadingDialog()
        // Read here so it is ready before any click forwards it or enterHome checks it.
        backState = LoginHelper.getBackStatues(this)
        // The timer must exist before the downTime observer calls startTimer, or the countdown
        // never runs.
        initTimer()
    }

    /**
     * Routes the back key through enterHome so leaving behaves the same as the close icon.
     */
    override fun onBackPressed() {
        //返回键退出
        enterHome()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        super.onClick(v)
        // One bundle is shared by the branches that need intent extras.
        val bundle = Bundle()
        when (v) {
            vBinding.inTitle.ivBack -> {
                onBackPressed()
            }
            vBinding.inTitle.tvRight -> {
                IntentUtil.toActivity(this, RegisterActivity::class.java)
            }
            vBinding.tvGetCode -> {
                val phone = vBinding.etPhone.text.toString().trim()
                // Each early return calls trackViewOnClick itself, because returning skips the
                // call at the end of onClick.
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                } else {
                    if (!RegularUtil.isMobileExact(phone)) {
                        ToastUtil.showShort("手机号格式不正确")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }
                //加载中
                loadingDialog?.setLoadMsg("加载中")
                // The downTime observer closes this dialog when the code request answers.
                loadingDialog?.show(supportFragmentManager, "LoadSIM")

                //获取短信验证码
                vModel.getSmsCode(phone)
            }
            vBinding.tvGoLogin -> {
                val phone = vBinding.etPhone.text.toString().trim()
                val code = vBinding.etCode.text.toString().trim()
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                } else {
                    if (!RegularUtil.isMobileExact(phone)) {
                        ToastUtil.showShort("手机号格式不正确")
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                }
                // The keyboard is hidden once the phone checks pass, before the code and agreement
                // checks.
                DisplayUtil.hideSoftInput(this)
                if (code.isBlank()) {
                    ToastUtil.showShort("验证码不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!vBinding.inRule.ivSelect.isSelected) {
                    ToastUtil.showShort("请先阅读并勾选同意相关协议")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                //加载中
                loadingDialog?.setLoadMsg("数据提交中")
                // The loginCode observer closes this dialog when login fails.
                loadingDialog?.show(supportFragmentManager, "LoadLogin")
                //验证码登录
                vModel.codeLogin(phone, code)
            }
            vBinding.tvAccountLogin -> {
                // Passes backState on so the account login screen can return the same way, then
                // finishes this one.
                bundle.putString("intent_back_status", backState)
                IntentUtil.toActivity(this, LoginAccountActivity::class.java, bundle)
                finish()
            }
            vBinding.inRule.ivSelect, vBinding.inRule.tvSelect -> {
                // Either control toggles the agreement. Unticking always removes the login
                // highlight, while ticking sets it only when both fields are non-blank.
                if (vBinding.inRule.ivSelect.isSelected) {
                    vBinding.inRule.ivSelect.isSelected = false
                    vBinding.tvGoLogin.isSelected = false
                } else {
                    vBinding.inRule.ivSelect.isSelected = true
                    if (!vBinding.etPhone.text.isNullOrBlank() && !vBinding.etCode.text.isNullOrBlank()) {
                        vBinding.tvGoLogin.isSelected = true
                    }
                }
            }
            vBinding.inRule.tvAgreement -> {
                // Both document links open WebViewActivity with the same title and URL keys,
                // differing only in values.
                bundle.putString("intent_web_title", resources.getString(R.string.login_agreement))
                bundle.putString("intent_web_url", Constants.WEB_AGREEMENT)
                IntentUtil.toActivity(this, WebViewActivity::class.java, bundle)
            }
            vBinding.inRule.tvPrivacy -> {
                bundle.putString("intent_web_title", resources.getString(R.string.login_privacy))
                bundle.putString("intent_web_url", Constants.WEB_PRIVACY)
                IntentUtil.toActivity(this, WebViewActivity::class.java, bundle)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick runs on a destroyed screen.
        cancelTimer()
        super.onDestroy()
    }

}
