/*
 * Drives a password-reset screen: the user enters a phone number, requests an SMS code, types a
 * new password twice, accepts the agreement and submits. Taps go through onClick, which validates
 * the input, shows the shared loading dialog and calls the view model. The view model replies
 * through three observed values: one starts the 60-second resend countdown, one asks for an
 * image-code dialog, and one closes the screen. Four text watchers and the agreement toggles keep
 * the submit button's selected highlight in step with whether every field is filled and the
 * agreement is ticked.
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
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityRegisterBinding
import com.ralrotro.education.ui.login.viewmodel.RegisterViewModel
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.widget.dialog.ImageCodeDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.RegularUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.LoadingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Reuses the register layout and RegisterViewModel, and relabels the title and submit button in
 * initView.
 */
class ResetPassActivity : BaseActivity<ActivityRegisterBinding, RegisterViewModel>(
        R.layout.activity_register, RegisterViewModel::class.java) {

    /**
     * Built once by initTimer and restarted by startTimer for each code request. cancelTimer sets
     * it back to null.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Stops any running countdown and drops the instance. Later startTimer calls do nothing until
     * initTimer runs again.
     */
    private fun cancelTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }
    }

    /**
     * Creates the timer only if none exists, so repeated calls keep the same instance. It must run
     * before downTime emits true, or startTimer has nothing to start.
     */
    private fun initTimer() {
        if (mCountDownTimer == null) {
            // Counts 60 000 ms in 1 000 ms steps, so the button shows roughly 59s down to 1s
            // before onFinish.
            mCountDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // If the activity is finishing, the countdown stops itself instead of touching
                    // views that are being torn down.
                    if (!isFinishing) {
                        isDown = true
                        vBinding.tvGetCode.isEnabled = false
                        // Integer division floors the value. For example, 59 500 ms left gives 59,
                        // which is shown as "59s".
                        vBinding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s"
                    } else {
                        isDown = false
                        cancelTimer()
                    }
                }

                // Re-enables the button and restores its label. Clearing isDown lets the phone
                // watcher control the button's enabled state again.
                override fun onFinish() {
                    isDown = false
                    vBinding.tvGetCode.isEnabled = true
                    vBinding.tvGetCode.text = "获取验证码"
                }
            }
        }
    }

    /**
     * Restarting an existing CountDownTimer begins a fresh 60-second run.
     */
    private fun startTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.start()
        }
    }

    /**
     * True while the countdown runs. The phone watcher checks it so that typing cannot re-enable
     * the code button during the countdown.
     */
    var isDown = false
    /**
     * Created in initView and shared by the SMS request and the reset submit. Each observer below
     * dismisses it when a result arrives.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Wires the three view-model results to UI actions. The dialog is dismissed whatever the
     * value, but the countdown starts and the screen closes only on true.
     */
    override fun initData() {
        vModel.downTime.observe(this, {
            // 获取验证码
            if (loadingDialog != null) {
                loadingDialog!!.dismissAllowLoss()
            }
            if (it) {
                startTimer()
            }
        })
        // On true, shows the image-code dialog, reusing one instance across requests.
        vModel.showImg.observe(this, {
            if (it) {
                //弹出图形验证码
                if (imgCodeDialog == null) {
                    imgCodeDialog = ImageCodeDialog()
                }
                // Hands over the phone field's raw, untrimmed text, unlike onClick, which trims
                // it.
                imgCodeDialog?.setMobilePhone(vBinding.etPhone.text.toString())
                imgCodeDialog?.show(supportFragmentManager, "ImgCode")
            }
        })
        // A false reset result only hides the loading dialog and leaves the form as it was for
        // another try.
        vModel.resetState.observe(this, {
            if (loadingDialog != null) {
                loadingDialog!!.dismissAllowLoss()
            }
            // Success closes the screen.
            if (it) {
                finish()
            }
        })
    }

    override fun initListener() {
        // Registers all listed views with the base class click handling, which routes taps to
        // onClick below.
        setClickListener(vBinding.inTitle.ivBack,
                vBinding.tvGetCode, vBinding.tvGoRegister,
                vBinding.inRule.ivSelect, vBinding.inRule.tvAgreement, vBinding.inRule.tvPrivacy, vBinding.ivEye,
                vBinding.inRule.tvSelect)
        // Each of the four watchers applies the same rule. Clearing its own field removes the
        // submit highlight. Otherwise it sets the highlight only if the agreement is ticked and
        // the other three fields are non-blank.
        vBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty phone field also disables the code button, unless a countdown is
                // holding it disabled.
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                    if (!isDown) {
                        vBinding.tvGetCode.isEnabled = false
                    }
                } else {
                    if (!isDown) {
                        vBinding.tvGetCode.isEnabled = true
                    }
                    // The highlight is visual only. onClick runs full validation whether or not
                    // the button is selected.
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etCode.text.isNullOrBlank()) {
                            if (!vBinding.etPass.text.isNullOrBlank()) {
                                if (!vBinding.etPassAgain.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
        })
        // Same rule as the phone watcher, with the code field as the one being edited. It does not
        // change the code button.
        vBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etPhone.text.isNullOrBlank()) {
                            if (!vBinding.etPass.text.isNullOrBlank()) {
                                if (!vBinding.etPassAgain.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
        })
        // Same rule for the password field. Blank means empty or whitespace-only, so "   " clears
        // the highlight.
        vBinding.etPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etPhone.text.isNullOrBlank()) {
                            if (!vBinding.etCode.text.isNullOrBlank()) {
                                if (!vBinding.etPassAgain.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
        })
        // Same rule for the confirmation field. Whether the two passwords match is checked only on
        // submit.
        vBinding.etPassAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etPhone.text.isNullOrBlank()) {
                            if (!vBinding.etCode.text.isNullOrBlank()) {
                                if (!vBinding.etPass.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Sets the reset-specific labels, creates the loading dialog and prepares the countdown before
     * any code request can arrive.
     */
    override fun initView() {
        vBinding.tvTop.text = "重置密码"
        vBinding.tvGoRegister.text = "完成"
        loadingDialog = LoadingDialog()
        initTimer()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The base class handles the click first. Then one branch runs for whichever registered
        // view was tapped.
        super.onClick(v)
        // Filled only by the agreement and privacy branches, to pass a title and URL to the web
        // view screen.
        val bundle = Bundle()
        when (v) {
            vBinding.inTitle.ivBack -> {
                finish()
            }
            vBinding.tvGetCode -> {
                // The phone is trimmed before validation, so surrounding spaces never reach
                // getSmsCode.
                val phone = vBinding.etPhone.text.trim().toString()
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    // Every early return records the click itself, because the shared tracking
                    // call at the end of onClick is skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // A phone number that is non-blank but fails the exact mobile check is rejected
                // before any request is sent.
                if (!RegularUtil.isMobileExact(phone)) {
                    ToastUtil.showShort("手机号格式不正确")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The dialog is labelled and shown before the request and stays up until downTime
                // emits.
                if (loadingDialog != null) {
                    loadingDialog!!.setLoadMsg("加载中")
                }
                if (loadingDialog != null) {
                    loadingDialog!!.show(supportFragmentManager, "LoadSIM")
                }
                vModel.getSmsCode(phone)
            }
            // Toggles between masked and plain display for both password fields together. The
            // eye's selected state means passwords are visible.
            vBinding.ivEye -> {
                if (vBinding.ivEye.isSelected) {
                    vBinding.ivEye.isSelected = false
                    vBinding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    vBinding.etPassAgain.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    vBinding.ivEye.isSelected = true
                    vBinding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    vBinding.etPassAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Moves the cursor after the transformation change, to the end of the text.
                vBinding.etPass.setSelection(vBinding.etPass.text.length)
                vBinding.etPassAgain.setSelection(vBinding.etPassAgain.text.length)
            }
            // Checks run in a fixed order and stop at the first failure, each with its own toast:
            // phone blank, phone format, code blank, password blank, length, character rule,
            // confirmation blank, mismatch, agreement unticked.
            vBinding.tvGoRegister -> {
                // All four values are trimmed first. For example, "  abcd1234 " becomes
                // "abcd1234", which has 8 characters and passes the length check.
                val phone = vBinding.etPhone.text.trim().toString()
                val code = vBinding.etCode.text.trim().toString()
                val pass = vBinding.etPass.text.trim().toString()
                val passA = vBinding.etPassAgain.text.trim().toString()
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
                // The keyboard is hidden only once the phone number is valid, so phone errors
                // leave it open.
                DisplayUtil.hideSoftInput(this@ResetPassActivity)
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
                // The check uses the trimmed length, so 7 characters plus padding still fail.
                if (pass.length < 8) {
                    ToastUtil.showShort("密码长度不能少于8位")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Runs only after the length check, so short passwords report the length error
                // first.
                if (!RegularUtil.isContainAll(pass)) {
                    ToastUtil.showShort("密码格式错误")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (passA.isBlank()) {
                    ToastUtil.showShort("确认密码不能为空")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Compares the trimmed strings, so trailing spaces in only one field do not cause
                // a mismatch.
                if (!TextUtils.equals(pass, passA)) {
                    ToastUtil.showShort("两次输入密码不一致")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The agreement is checked last, so field errors are reported before it.
                if (!vBinding.inRule.ivSelect.isSelected) {
                    ToastUtil.showShort("请先阅读并勾选同意相关协议")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (loadingDialog != null) {
                    loadingDialog!!.setLoadMsg("数据提交中")
                }
                if (loadingDialog != null) {
                    loadingDialog!!.show(supportFragmentManager, "LoadReset")
                }
                // The untrimmed confirmation is not sent. Only phone, code and the trimmed
                // password go to the view model.
                vModel.resetPass(phone, code, pass)
            }
            // Toggles the agreement. Unticking always clears the submit highlight. Ticking sets it
            // only when all four fields are non-blank.
            vBinding.inRule.ivSelect -> {
                if (vBinding.inRule.ivSelect.isSelected) {
                    vBinding.inRule.ivSelect.isSelected = false
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    vBinding.inRule.ivSelect.isSelected = true
                    if (!vBinding.etPhone.text.isNullOrBlank()) {
                        if (!vBinding.etCode.text.isNullOrBlank()) {
                            if (!vBinding.etPass.text.isNullOrBlank()) {
                                if (!vBinding.etPassAgain.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
            // The label beside the checkbox behaves exactly like the checkbox itself.
            vBinding.inRule.tvSelect -> {
                if (vBinding.inRule.ivSelect.isSelected) {
                    vBinding.inRule.ivSelect.isSelected = false
                    vBinding.tvGoRegister.isSelected = false
                } else {
                    vBinding.inRule.ivSelect.isSelected = true
                    if (!vBinding.etPhone.text.isNullOrBlank()) {
                        if (!vBinding.etCode.text.isNullOrBlank()) {
                            if (!vBinding.etPass.text.isNullOrBlank()) {
                                if (!vBinding.etPassAgain.text.isNullOrBlank()) {
                                    vBinding.tvGoRegister.isSelected = true
                                }
                            }
                        }
                    }
                }
            }
            // Opens the in-app web view with the agreement title and URL. The privacy branch does
            // the same with its own constants.
            vBinding.inRule.tvAgreement -> {
                bundle.putString("intent_web_title", resources.getString(R.string.mine_agreement))
                bundle.putString("intent_web_url", Constants.WEB_AGREEMENT)
                IntentUtil.toActivity(this@ResetPassActivity, WebViewActivity::class.java, bundle)
            }
            vBinding.inRule.tvPrivacy -> {
                bundle.putString("intent_web_title", resources.getString(R.string.mine_privacy))
                bundle.putString("intent_web_url", Constants.WEB_PRIVACY)
                IntentUtil.toActivity(this@ResetPassActivity, WebViewActivity::class.java, bundle)
            }
        }
        // Reached by every branch that does not return early, including the eye and agreement
        // toggles.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Created lazily on the first showImg true and kept for later requests.
     */
    var imgCodeDialog: ImageCodeDialog? = null

    /**
     * Stops the countdown so that its callbacks do not run after the screen is destroyed.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }
}
