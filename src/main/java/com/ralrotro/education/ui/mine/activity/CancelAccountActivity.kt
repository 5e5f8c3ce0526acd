/*
 * Handles the account-cancellation form: it requests a verification code for the logged-in mobile
 * number, then submits the code and a reason once a confirmation dialog is accepted. A single
 * loading dialog is shown before each request and dismissed by the matching view-model observer,
 * whatever the outcome. The 60-second resend countdown starts only when startTime reports true. A
 * true subData sets result code 10000 and closes the screen, and CancellationActivity checks for
 * that code.
 */
package com.ralrotro.education.ui.mine.activity

import android.os.CountDownTimer
import android.view.View
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityCancelAccountBinding
import com.ralrotro.education.ui.mine.viewmodel.CancelAccountViewModel
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import com.ralrotro.library.widget.dialog.LoadingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.AppUtil
import app.analytics.LoginHelper
import app.analytics.TitleBarHelper

class CancelAccountActivity :
    BaseActivity<ActivityCancelAccountBinding, CancelAccountViewModel>(
        R.layout.activity_cancel_account,
        CancelAccountViewModel::class.java
    ) {

    /**
     * Created once in initListener, and cancelled and cleared either in onDestroy or when a tick
     * finds the activity finishing.
     */
    private var mCountDownTimer: CountDownTimer? = null
    var loadingDialog: LoadingDialog? = null

    override fun initData() {
        // The dialog is dismissed on every result, but only a true value starts the countdown. If
        // the timer is null, nothing starts.
        vModel.startTime.observe(this) {
            loadingDialog?.dismissAllowLoss()
            if (it) {
                mCountDownTimer?.start()
            }
        }
        vModel.subData.observe(this) {
            loadingDialog?.dismissAllowLoss()
            if (it) {
                setResult(10000)
                finish()
            }
        }
    }

    override fun initListener() {
        setClickListener(vBinding.tvCode, vBinding.tvApply)
        if (mCountDownTimer == null) {
            // The timer runs 60000 ms in total and ticks every 1000 ms. The label uses integer
            // division, so l = 59400 shows 59.
            mCountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(l: Long) {
                    // Once the activity is finishing, the timer stops itself instead of updating
                    // views on a closing screen.
                    if (!isFinishing) {
                        vBinding.tvCode.isEnabled = false
                        vBinding.tvCode.text = "${l / 1000}秒后重发"
                        vBinding.tvCode.setBackgroundResource(R.drawable.shape_code_daojishi_bg)
                    } else {
                        mCountDownTimer?.cancel()
                        mCountDownTimer = null
                    }
                }

                // Restores the button to its clickable state so that a new code can be requested.
                override fun onFinish() {
                    vBinding.tvCode.setBackgroundResource(R.drawable.shape_code_bg)
                    vBinding.tvCode.isEnabled = true
                    vBinding.tvCode.text = "获取验证码"
                }
            }
        }
    }

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("注销账号申请")
        // Only the displayed number is masked. Both getCode and submitData receive the unmasked
        // mobile number from LoginHelper.
        vBinding.tvPhone.text = AppUtil.maskPhone(LoginHelper.getMobile())
        loadingDialog = LoadingDialog()
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == vBinding.tvCode) {
            loadingDialog?.setLoadMsg("加载中")
            loadingDialog?.show(supportFragmentManager, "LoadSIM")
            vModel.getCode(LoginHelper.getMobile())
        } else if (view == vBinding.tvApply) {
            // Both inputs are trimmed before the blank checks. Each failed check shows a toast and
            // returns before the confirmation dialog opens.
            val code = vBinding.etCode.text.trim().toString()
            val reason = vBinding.etReason.text.trim().toString()
            if (code.isBlank()) {
                ToastUtil.showShort("验证码不能为空")
                // Tracking is repeated here because the early return skips the final tracking
                // call.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            if (reason.isBlank()) {
                ToastUtil.showShort("注销原因不能为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            confimDialog(code, reason)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Nothing is submitted unless the positive button is pressed. The confirmation is dismissed
     * first, then the loading dialog is shown, and the subData observer dismisses it when the
     * result arrives.
     */
    fun confimDialog(code: String, reason: String) {
        val customDialog = CustomDialog()
        customDialog.setMessage("注销后无法恢复，请谨慎操作！")
        customDialog.setOnPositiveClickListener {
            customDialog.dismissLoss()
            loadingDialog?.setLoadMsg("数据提交中")
            loadingDialog?.show(supportFragmentManager, "LoadSubmit")
            vModel.submitData(LoginHelper.getMobile(), code, reason)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        customDialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        // The timer is cancelled so that no ticks reach views after the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer?.cancel()
            mCountDownTimer = null
        }
        super.onDestroy()
    }
}
