/*
 * Entry screen that makes startup wait for privacy consent, then routes to the guide or the main
 * screen. initView reads the stored consent flag. Without it, an agreement dialog is shown; with
 * it, toNext waits 1500 ms before leaving. Agreeing saves the flag, lets the application
 * initialise its SDKs and moves on at once; declining finishes the activity. Both the delayed
 * launch and the dialog are cleared in onDestroy.
 */
package com.ralrotro.education.ui.guide.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.ViewModel

import com.ralrotro.education.R
import com.ralrotro.education.appl.MyApplication
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivitySpalshBinding
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.widget.dialog.SplashAgreementDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SplashActivity : BaseActivity<ActivitySpalshBinding, ViewModel>(R.layout.activity_spalsh, null) {
    /**
     * Bound to the looper of the thread that constructs the activity; it is null if that thread
     * has none, so every use goes through a safe call.
     */
    val mHandler = Looper.myLooper()?.let { Handler(it) }
    var agreeDialog: SplashAgreementDialog? = null


    override fun initData() {

    }

    override fun initView() {
        val agreedPrivacyPolicy =
            MMKVUtil.getInstance().decode("sp_agreed_privacypolicy", false) as Boolean
        if (!agreedPrivacyPolicy) {
            showAgreementDialog()
        }else{
            toNext()
        }
    }

    override fun onBackPressed() {
        //不调用父类，点击返回键不会关闭当前的Activity
    }

    fun showAgreementDialog() {
        agreeDialog = SplashAgreementDialog().apply { setOutCanceled(false) }
        agreeDialog?.setCancelabled(false)
        agreeDialog?.setOnNoClickListener {
            finish()
        }
        agreeDialog?.setOnOkClickListener {
            MMKVUtil.getInstance().encode("sp_agreed_privacypolicy", true)
            val myApplication = MyApplication.instance()
            myApplication?.run {
                //为了隐私策略，用户同意之后才开始初始化操作
                initSDK()
            }
            // Passing false skips the 1500 ms wait, so the next screen opens as soon as the user
            // agrees.
            toNext(false)
        }
        agreeDialog?.show(supportFragmentManager)
    }

    override fun initListener() {}
    override fun isSetStatusBar(): Boolean {
        //启动、引导要全屏、不预先切换状态栏颜色
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setFullScreen(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Removes a pending delayed launch if the activity is destroyed before it runs, so no
        // screen opens afterwards.
        mHandler?.removeCallbacksAndMessages(null)
        agreeDialog?.dismissAllowLoss()
        super.onDestroy()
    }

    fun toNext(wait: Boolean= true) {
        // The picture guide comes once, until it is left for MainActivity.
        val next = if (MMKVUtil.getInstance().decode(Constants.SP_FIRST_GUIDE, true) as Boolean) GuideActivity::class.java else MainActivity::class.java
        if (wait) {
            // For example, on a later launch with consent already saved, the next screen opens
            // 1500 ms after initView.
            mHandler?.postDelayed({
                toActivity(next)
                finish()
            }, 1500)

        } else {
            toActivity(next)
            finish()

        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
    }

}
