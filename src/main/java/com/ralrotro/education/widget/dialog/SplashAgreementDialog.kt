/*
 * Shows the service agreement and privacy policy text, with both names as tappable links. Each
 * link opens WebViewActivity with its title and address. Either button closes the dialog and then
 * runs the callback the host set for that button. A callback that was never set is skipped.
 */
package com.ralrotro.education.widget.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.DialogSplashAgreementBinding
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.IntentUtil

/**
 * 首次启动的服务协议和隐私政策弹窗：同意或不同意后关闭
 */
class SplashAgreementDialog : BaseFragmentDialog<DialogSplashAgreementBinding, ViewModel>(R.layout.dialog_splash_agreement, null) {
    private var noClickListener: (() -> Unit)? = null
    private var okClickListener: (() -> Unit)? = null

    fun setOnNoClickListener(listener: () -> Unit) {
        noClickListener = listener
    }

    fun setOnOkClickListener(listener: () -> Unit) {
        okClickListener = listener
    }

    override fun initView() {
        val text = SpannableStringBuilder("欢迎使用！请您仔细阅读")
        appendLink(text, "《服务协议》", "服务协议", Constants.WEB_AGREEMENT)
        text.append("和")
        appendLink(text, "《隐私政策》", "隐私政策", Constants.WEB_PRIVACY)
        text.append("，点击“同意”即表示您已阅读并同意上述条款。")
        vBinding.tvContent.text = text
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        vBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, title: String, url: String) {
        // start is read before appending, so the span covers exactly the label. With 11 characters
        // already in the text, 《服务协议》 spans 11 to 17.
        val start = text.length
        text.append(label)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the label, such as 和, out of
        // the link.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtil.toActivity(bActivity, WebViewActivity::class.java, Bundle().apply {
                    putString("intent_web_title", title)
                    putString("intent_web_url", url)
                })
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun initListener() {
        setClickListener(vBinding.tvNo, vBinding.tvOk)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            vBinding.tvNo -> {
                // In both branches the dialog is dismissed first, and the callback runs after
                // that.
                dismissAllowLoss()
                noClickListener?.invoke()
            }
            vBinding.tvOk -> {
                dismissAllowLoss()
                okClickListener?.invoke()
            }
        }
    }
}
