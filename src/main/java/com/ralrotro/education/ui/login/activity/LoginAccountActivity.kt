/*
 * Signs a user in with a phone number and password, then closes itself or returns to the home
 * screen. The two text watchers and the agreement toggle keep the login button's selected look in
 * step with the inputs. The login click checks the same rules again, shows the loading dialog and
 * calls passLogin on the view model. The view model answers through two LiveData values: loginCode
 * dismisses the dialog and reports a failure, and a true loginState sends a login event and leaves
 * through enterHome. backState, read in initView, decides in enterHome whether MainActivity is
 * opened before this screen finishes.
 */
package com.ralrotro.education.ui.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.analytics.LoginHelper
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityLoginAccountBinding
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.login.viewmodel.LoginAccountViewModel
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.EventBusUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.RegularUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import com.ralrotro.library.widget.dialog.LoadingDialog

/**
 * @desc 账号密码登录界面
 *
 */
class LoginAccountActivity : BaseActivity<ActivityLoginAccountBinding, LoginAccountViewModel>(R.layout.activity_login_account, LoginAccountViewModel::class.java) {

    /**
     * Made once in initView and reused for every attempt; shown just before passLogin and
     * dismissed by each loginCode emission.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Only the value "Main" changes what enterHome does; any other value, including the empty
     * default, just finishes the screen.
     */
    var backState = ""

    override fun initData() {
        // The dialog is dismissed even when the emitted pair is null, so a null result still
        // clears the spinner but shows no message.
        vModel.loginCode.observe(this) {
            loadingDialog?.dismissAllowLoss()
            it?.let {
                // A first value of "11035" gets a dialog the user must confirm, and every other
                // code gets a short toast.
                if (it.first == "11035") {
                    showErrorDialog(it.second)
                } else {
                    ToastUtil.showShort(it.second)
                }
            }
        }
        vModel.loginState.observe(this) {
            // A false value is ignored; failures are reported through loginCode instead.
            if (it) {
                // The event is posted before enterHome finishes the screen.
                EventBusUtil.postEventMsg(MessageEvent("event_login_success"))
                enterHome()
            }
        }
    }

    override fun initView() {
        vBinding.inTitle.ivBack.setImageResource(R.drawable.ic_back_black)
        vBinding.inTitle.tvRight.text = "快速注册"
        vBinding.inTitle.tvRight.visibility = View.VISIBLE

        loadingDialog = LoadingDialog().apply { setLoadMsg("数据提交中") }
        backState = LoginHelper.getBackStatues(this@LoginAccountActivity)
    }

    override fun initListener() {
        // Every one of these views reaches onClick, where the when branch picks the action by view
        // identity.
        val views = arrayOf<View>(vBinding.inTitle.ivBack, vBinding.tvAccountReset,
                vBinding.tvGoLogin, vBinding.inTitle.tvRight, vBinding.tvCodeLogin,
                vBinding.inRule.ivSelect, vBinding.inRule.tvAgreement, vBinding.inRule.tvPrivacy,
                vBinding.ivEye, vBinding.inRule.tvSelect)
        setClickListener(*views)

        // The button is marked only when the phone, the password and the agreement tick are all
        // filled, so typing "138" with an empty password leaves it unmarked. A blank field clears
        // the mark. Unticking the agreement is handled by its own toggle, not here.
        vBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoLogin.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etPass.text.isNullOrBlank()) vBinding.tvGoLogin.isSelected = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Mirror of the phone watcher with the two fields swapped.
        vBinding.etPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvGoLogin.isSelected = false
                } else {
                    if (vBinding.inRule.ivSelect.isSelected) {
                        if (!vBinding.etPhone.text.isNullOrBlank()) vBinding.tvGoLogin.isSelected = true
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // A fresh bundle is made on each click and is filled only for code login and the two web
        // links.
        val bundle = Bundle()
        when (v) {
            vBinding.inTitle.ivBack -> onBackPressed()
            vBinding.inTitle.tvRight -> IntentUtil.toActivity(this@LoginAccountActivity, RegisterActivity::class.java)
            vBinding.ivEye -> {
                if (vBinding.ivEye.isSelected) {
                    vBinding.ivEye.isSelected = false
                    vBinding.etPass.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    vBinding.ivEye.isSelected = true
                    vBinding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                vBinding.etPass.setSelection(vBinding.etPass.text.length)
            }
            vBinding.tvGoLogin -> {
                // Both values are trimmed, so input of only spaces counts as blank.
                val phone = vBinding.etPhone.text.trim().toString()
                val pass = vBinding.etPass.text.trim().toString()
                if (phone.isBlank()) {
                    ToastUtil.showShort("手机号不能为空")
                    return
                } else if (!RegularUtil.isMobileExact(phone)) {
                    ToastUtil.showShort("手机号格式不正确")
                    return
                }
                // The keyboard is hidden once the phone passes, even if the password check below
                // then fails.
                DisplayUtil.hideSoftInput(this)
                if (pass.isBlank()) {
                    ToastUtil.showShort("密码不能为空")
                    return
                }
                // isSelected only changes how the button looks and clicks still arrive, so the
                // agreement is checked again here.
                if (!vBinding.inRule.ivSelect.isSelected) {
                    ToastUtil.showShort("请先阅读并勾选同意相关协议")
                    return
                }
                loadingDialog?.show(supportFragmentManager, "LoadLogin")
                vModel.passLogin(phone, pass)
            }
            vBinding.tvCodeLogin -> {
                // The back state is passed on so the code login screen exits the same way.
                bundle.putString("intent_back_status", backState)
                IntentUtil.toActivity(this@LoginAccountActivity, LoginCodeActivity::class.java, bundle)
                // This screen is finished so that only the code login screen stays on the stack.
                finish()
            }
            vBinding.tvAccountReset -> IntentUtil.toActivity(this@LoginAccountActivity, ResetPassActivity::class.java)
            // The tick icon and its label share one toggle. Unticking always clears the button
            // mark, while ticking restores it only if both fields have text.
            vBinding.inRule.ivSelect, vBinding.inRule.tvSelect -> if (vBinding.inRule.ivSelect.isSelected) {
                vBinding.inRule.ivSelect.isSelected = false
                vBinding.tvGoLogin.isSelected = false
            } else {
                vBinding.inRule.ivSelect.isSelected = true
                if (!vBinding.etPhone.text.isNullOrBlank() && !vBinding.etPass.text.isNullOrBlank()) vBinding.tvGoLogin.isSelected = true
            }
            vBinding.inRule.tvAgreement -> {
                // Both links open the same web screen and differ only in the title resource and
                // the address constant.
                bundle.putString("intent_web_title", resources.getString(R.string.app_agreement_detail))
                bundle.putString("intent_web_url", Constants.WEB_AGREEMENT)
                IntentUtil.toActivity(this@LoginAccountActivity, WebViewActivity::class.java, bundle)
            }
            vBinding.inRule.tvPrivacy -> {
                bundle.putString("intent_web_title", resources.getString(R.string.app_privacy_detail))
                bundle.putString("intent_web_url", Constants.WEB_PRIVACY)
                IntentUtil.toActivity(this@LoginAccountActivity, WebViewActivity::class.java, bundle)
            }
        }
    }

    /**错误弹出框提示*/
    private fun showErrorDialog(msg: String?) {
        // A new dialog is built on every call, so repeated failures can stack dialogs under the
        // same tag.
        val errDialog = CustomDialog()
        errDialog.setMessage(msg)
        errDialog.setSureText("确定")
        errDialog.show(supportFragmentManager, "LoginError")
    }

    /**从首页进入时返回首页，然后关闭当前页*/
    private fun enterHome() {
        // With backState "Main", MainActivity is opened with home type "Home" before finishing.
        // Otherwise the screen just closes and returns to whatever is below it.
        if (TextUtils.equals(backState, "Main")) {
            val bundle = Bundle()
            bundle.putString("intent_home_type", "Home")
            IntentUtil.toActivity(this@LoginAccountActivity, MainActivity::class.java, bundle)
        }
        finish()
    }

    override fun onBackPressed() {
        // Back is routed through enterHome instead of super, so leaving by back and leaving after
        // a login follow the same "Main" rule.
        enterHome()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

}
