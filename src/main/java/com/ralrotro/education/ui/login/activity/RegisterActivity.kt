/*
 * Drives a phone-number registration screen: it checks the form locally, asks the view model for
 * an SMS code or a registration, and reacts to the view model's LiveData results. After a code
 * request succeeds, a 60-second CountDownTimer locks the get-code button. The shared isDown flag
 * stops the phone watcher from re-enabling that button mid-countdown. Four text watchers and the
 * agreement toggle set tvGoRegister selected only when all four fields are non-blank and the
 * agreement is ticked. That selected state is only a visual cue, because onClick re-validates
 * everything before submitting. On successful registration it posts a login event, opens
 * MainActivity and finishes.
 */
package com.ralrotro.education.ui.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import app.analytics.LoginHelper

import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityRegisterBinding
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.login.viewmodel.RegisterViewModel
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
 * vBinding and vModel come from BaseActivity, which is given the layout and the RegisterViewModel
 * class; initView, initData and initListener are its hooks overridden here.
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterViewModel>(R.layout.activity_register, RegisterViewModel::class.java) {

    /**
     * Built once by initTimer and set back to null by cancelTimer; after that, startTimer does
     * nothing because the call is null-safe.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * True while the countdown is ticking; the phone watcher reads it so typing cannot re-enable
     * tvGetCode before the 60 seconds are up.
     */
    var isDown = false
    var loadingDialog: LoadingDialog? = null

    /**
     * Cancels and drops the timer; a second call finds null and does nothing.
     */
    private fun cancelTimer() {
        mCountDownTimer?.let {
            it.cancel()
            mCountDownTimer = null
        }
    }

    private fun initTimer() {
        if (mCountDownTimer == null) {
            // Runs 60000 ms with a tick every 1000 ms; the label uses integer division, so 45300
            // ms left shows "45s".
            mCountDownTimer = object : CountDownTimer(60000L, 1000L) {
                // Re-enables the button and restores the label whatever the phone field holds at
                // that moment.
                override fun onFinish() {
                    isDown = false
                    vBinding.tvGetCode.isEnabled = true
                    vBinding.tvGetCode.text = "获取验证码"
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Once the activity is finishing, the timer cancels itself instead of updating
                    // views that are being torn down.
                    if (!isFinishing) {
                        isDown = true
                        vBinding.tvGetCode.isEnabled = false
                        vBinding.tvGetCode.text = "${millisUntilFinished / 1000}s"
                    } else {
                        isDown = false
                        cancelTimer()
                    }
                }

            }
        }
    }

    private fun startTimer() {
        mCountDownTimer?.start()
    }

    /**
     * initTimer must run here, before downTime can emit true, or startTimer would have no timer to
     * start.
     */
    override fun initView() {
        vBinding.tvTop.text = "注册Lumio用户"
        vBinding.tvGoRegister.text = "注册并登录"
        loadingDialog = LoadingDialog()
        initTimer()
    }

    override fun initData() {
        // The loading dialog opened by the get-code click is dismissed on either result; only true
        // starts the countdown.
        vModel.downTime.observe(this) {
            loadingDialog?.dismissAllowLoss()
            if (it) startTimer()
        }
        // The image-code dialog is created once and reused, but the current phone text is pushed
        // into it before every show.
        vModel.showImg.observe(this) {
            if (it) {
                if (imgCodeDialog == null) imgCodeDialog = ImageCodeDialog()
                imgCodeDialog?.setMobilePhone(vBinding.etPhone.text.toString())
                imgCodeDialog?.show(supportFragmentManager, "ImgCode")
            }
        }
        // The pair carries a code string and a message; code "11035" gets a modal dialog, any
        // other code a toast, and a null value is ignored apart from closing the loading dialog.
        vModel.registCode.observe(this) {
            loadingDialog?.dismissAllowLoss()
            it?.let {
                if (it.first == "11035") showErrorDialog(it.second)
                else ToastUtil.showShort(it.second)
            }
        }
        // On success the login event is posted, MainActivity opens with intent_home_type "Home",
        // and finish removes this screen from the back stack.
        vModel.registState.observe(this) {
            if (it) {
                EventBusUtil.postEventMsg(MessageEvent("event_login_success"))
                val bundle = Bundle()
                bundle.putString("intent_home_type", "Home")
                IntentUtil.toActivity(this@RegisterActivity, MainActivity::class.java, bundle)
                finish()
            }
        }
    }

    /**
     * A dialog with a single confirm button; the registCode observer uses it for code "11035".
     */
    private fun showErrorDialog(msg: String?) {
        val dialog = CustomDialog()
        dialog.setMessage(msg)
        dialog.setSureText("确定")
        dialog.show(supportFragmentManager, "LoginError")
    }

    /**
     * Created lazily by the showImg observer and kept for later requests.
     */
    var imgCodeDialog: ImageCodeDialog? = null

    /**
     * These are the views that onClick's when branches match against.
     */
    override fun initListener() {
        setClickListener(
            vBinding.inTitle.ivBack, vBinding.tvGetCode, vBinding.tvGoRegister,
            vBinding.inRule.ivSelect, vBinding.inRule.tvAgreement, vBinding.inRule.tvPrivacy,
            vBinding.ivEye, vBinding.inRule.tvSelect
        )

        // Besides the register state, this watcher also controls tvGetCode, but leaves it alone
        // while isDown is true.
        vBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any blank field deselects register immediately, whatever the other fields hold.
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                    if (!isDown) vBinding.tvGetCode.isEnabled = false
                } else {
                    if (!isDown) vBinding.tvGetCode.isEnabled = true
                    // Register turns selected only if the agreement is ticked and the other three
                    // fields are non-blank; with phone typed but code empty it stays unselected.
                    if (vBinding.inRule.ivSelect.isSelected
                        && !vBinding.etCode.text.isNullOrBlank()
                        && !vBinding.etPass.text.isNullOrBlank()
                        && !vBinding.etPassAgain.text.isNullOrBlank()
                    ) {
                        vBinding.tvGoRegister.isSelected = true
                    }
                }
            }

        })

        // Same rule as the phone watcher, checking phone, password and confirm instead of code; it
        // never touches tvGetCode.
        vBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected
                        && !vBinding.etPhone.text.isNullOrBlank()
                        && !vBinding.etPass.text.isNullOrBlank()
                        && !vBinding.etPassAgain.text.isNullOrBlank()
                    ) {
                        vBinding.tvGoRegister.isSelected = true
                    }
                }
            }

        })

        // Same rule, checking phone, code and confirm.
        vBinding.etPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected
                        && !vBinding.etPhone.text.isNullOrBlank()
                        && !vBinding.etCode.text.isNullOrBlank()
                        && !vBinding.etPassAgain.text.isNullOrBlank()
                    ) {
                        vBinding.tvGoRegister.isSelected = true
                    }
                }
            }

        })

        // Same rule, checking phone, code and password.
        vBinding.etPassAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected
                        && !vBinding.etPhone.text.isNullOrBlank()
                        && !vBinding.etCode.text.isNullOrBlank()
                        && !vBinding.etPass.text.isNullOrBlank()
                    ) {
                        vBinding.tvGoRegister.isSelected = true
                    }
                }
            }

        })
    }

    /**
     * Each early return calls trackViewOnClick itself because it skips the call at the end, so
     * every click is tracked once.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        super.onClick(v)
        // Filled only by the agreement and privacy branches.
        val bundle = Bundle()
        when (v) {
            vBinding.inTitle.ivBack -> finish()
            vBinding.tvGetCode -> {
                val phone = vBinding.etPhone.text.trim().toString()
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!RegularUtil.isMobileExact(phone)) {
                    ToastUtil.showShort("手机号格式不正确")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The downTime observer dismisses this dialog once the view model answers.
                loadingDialog?.setLoadMsg("加载中")
                loadingDialog?.show(supportFragmentManager, "LoadSIM")
                vModel.getSmsCode(phone)
            }
            vBinding.ivEye -> {
                // One toggle switches both password fields together between masked and visible.
                if (vBinding.ivEye.isSelected) {
                    vBinding.ivEye.isSelected = false
                    vBinding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    vBinding.etPassAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    vBinding.ivEye.isSelected = true
                    vBinding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    vBinding.etPassAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Changing the transformation moves the cursor, so it is put back at the end.
                vBinding.etPass.setSelection(vBinding.etPass.text.length)
                vBinding.etPassAgain.setSelection(vBinding.etPassAgain.text.length)
            }
            vBinding.tvGoRegister -> {
                // All four values are trimmed, so length and match checks ignore leading and
                // trailing spaces.
                val phone = vBinding.etPhone.text.trim().toString()
                val code = vBinding.etCode.text.trim().toString()
                val pass = vBinding.etPass.text.trim().toString()
                val passAgain = vBinding.etPassAgain.text.trim().toString()
                // Checks run in a fixed order and the first failure shows its toast and stops, so
                // only one message appears per click.
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!RegularUtil.isMobileExact(phone)) {
                    ToastUtil.showShort("手机号格式不正确")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The keyboard is hidden only after the phone number passes both checks.
                DisplayUtil.hideSoftInput(this)
                if (code.isBlank()) {
                    ToastUtil.showShort("验证码不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (pass.isBlank()) {
                    ToastUtil.showShort("密码不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Counts trimmed characters: "1234567" (7) fails here, "12345678" (8) goes on to
                // the format check.
                if (pass.length < 8) {
                    ToastUtil.showShort("密码长度不能少于8位")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Content rules are left to RegularUtil.isContainAll; only its boolean result is
                // used.
                if (!RegularUtil.isContainAll(pass)) {
                    ToastUtil.showShort("密码格式错误")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (passAgain.isBlank()) {
                    ToastUtil.showShort("确认密码不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Compares content, so equal strings typed separately pass.
                if (!TextUtils.equals(pass, passAgain)) {
                    ToastUtil.showShort("两次输入密码不一致")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The agreement is checked last, so a form that is otherwise valid shows only this
                // toast.
                if (!vBinding.inRule.ivSelect.isSelected) {
                    ToastUtil.showShort("请先阅读并勾选同意相关协议")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The registCode observer dismisses this dialog when a result arrives.
                loadingDialog?.setLoadMsg("数据提交中")
                loadingDialog?.show(supportFragmentManager, "LoadRegist")
                vModel.registLogin(phone, code, pass)
            }
            // The icon and its label share one toggle; ticking re-applies the all-fields-filled
            // rule and unticking always deselects register.
            vBinding.inRule.ivSelect, vBinding.inRule.tvSelect -> {
                if (vBinding.inRule.ivSelect.isSelected) {
                    vBinding.inRule.ivSelect.isSelected = false
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    vBinding.inRule.ivSelect.isSelected = true
                    if (!vBinding.etPhone.text.isNullOrBlank()
                        && !vBinding.etCode.text.isNullOrBlank()
                        && !vBinding.etPass.text.isNullOrBlank()
                        && !vBinding.etPassAgain.text.isNullOrBlank()
                    ) {
                        vBinding.tvGoRegister.isSelected = true
                    }
                }

            }
            // Opens the in-app web page with the agreement title string and URL constant.
            vBinding.inRule.tvAgreement -> {
                bundle.putString("intent_web_title", resources.getString(R.string.string_rule))
                bundle.putString("intent_web_url", Constants.WEB_AGREEMENT)
                IntentUtil.toActivity(this, WebViewActivity::class.java, bundle)
            }
            // Same as the agreement branch, with the privacy title and URL.
            vBinding.inRule.tvPrivacy -> {
                bundle.putString("intent_web_title", resources.getString(R.string.string_privacy))
                bundle.putString("intent_web_url", Constants.WEB_PRIVACY)
                IntentUtil.toActivity(this, WebViewActivity::class.java, bundle)
            }
        }
        // Reached by branches that finish without an early return.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * The timer is cancelled before super.onDestroy so no later tick or finish touches vBinding.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

}
