/*
 * Displays the meeting agreement page in a WebView and makes the user either accept or leave.
 * initView wraps the WebView in MyWebView, applies its settings and loads
 * Constants.MEETING_AGREEMENT. initListener installs the chrome client and a WebViewClient that
 * routes links. Confirm only closes the dialog, while cancel finishes the whole hosting activity.
 */
package com.ralrotro.education.ui.video.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.DialogMeetingAgreementBinding
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.widget.web.MyWebView

class MeetingAgreementDialog : BaseFragmentDialog<DialogMeetingAgreementBinding,ViewModel>(R.layout.dialog_meeting_agreement,null) {

    var webUtil: MyWebView? = null
    override fun initData() {

    }

    override fun initListener() {
        setClickListener(vBinding.tvCancel, vBinding.tvConfirm)
        // The safe-call is used because the binding exposes webView as nullable; when it is null,
        // neither client is installed.
        vBinding.webView?.webChromeClient=MeetingAgreementChromeClient()
        vBinding.webView?.webViewClient=object :WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
            // Cancelling on any certificate error stops the page from loading over a connection
            // that failed validation.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                handler.cancel()
            }

            // The request-based overload forwards to the String overload, so both API paths share
            // one routing rule. A null request becomes the string "null", which then goes to the
            // non-http branch.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return this.shouldOverrideUrlLoading(view, request?.url.toString())
            }

            // Non-http links are handed to the system, web links load in place
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var isOverride = false
                if (!(url?.startsWith("http:") ?: false) && !(url?.startsWith("https:") ?: false)) {
                    isOverride = true
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    view?.loadUrl(url)
                }
                // For http and https links, false is returned after loadUrl has already been
                // called on the same view.
                return isOverride
            }
        }
    }

    override fun initView() {
        // MyWebView wraps the bound WebView, and webUtil is kept so onDestroy can clear its cache.
        webUtil= MyWebView(bActivity, vBinding.webView)
        webUtil?.setSetting()
        webUtil?.setUrl(Constants.MEETING_AGREEMENT)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            vBinding.tvCancel->{
                // Declining the agreement finishes the hosting activity, not just this dialog.
                bActivity.finish()
            }
            vBinding.tvConfirm->{
                dismissLoss()
            }
        }
    }

    override fun onDestroy() {
        // The cache is cleared before super.onDestroy, while the wrapped WebView is still
        // attached.
        webUtil?.desCache()
        super.onDestroy()
    }
}
