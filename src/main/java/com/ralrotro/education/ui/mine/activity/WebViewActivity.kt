/*
 * Shows a web page or local content in a MyWebView wrapper set up from intent extras, and lets
 * page scripts call back through a JavaScript bridge. initView reads the extras and starts
 * loading. initListener installs the clients that keep mPageUrl on the page now shown, drive the
 * progress bar and can take over the header title. Links with schemes other than http(s) are
 * handed to other apps, and the wrapper's cache is cleared on destroy.
 */
package com.ralrotro.education.ui.mine.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel

import app.analytics.LoginHelper
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityWebviewBinding
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.widget.web.MyWebView

import org.json.JSONObject

class WebViewActivity : BaseActivity<ActivityWebviewBinding, ViewModel>(R.layout.activity_webview, null) {
    var myWebView: MyWebView? = null

    var mTitle = ""
    var mUrl = ""
    var mPath = ""
    /**
     * When true, the page's own title replaces the header text once it arrives; it comes from the
     * intent_web_change_title extra and defaults to false.
     */
    var mChange = false
    /** The page now shown, set as each page starts; read on the bridge's thread. */
    @Volatile var mPageUrl = ""

    /**
     * Holds the activity so script calls can close it and compare its URLs.
     */
    class WebViewJsInterface(wActivity: WebViewActivity) {
        private val activity: WebViewActivity = wActivity

        @JavascriptInterface
        fun pushMsg(msgInfo: String?) {
            LogUtil.e("msgInfo...>$msgInfo")
            // Expects JSON object text: a CLOSE_PAGE key, whatever its value, finishes the
            // activity, and text that fails to parse is dropped silently.
            try {
                val jsonObject = JSONObject(msgInfo)
                if (jsonObject.has("CLOSE_PAGE")) {
                    activity.finish()
                }
            } catch (e: Exception) {
            }
        }

        @JavascriptInterface
        fun getUserIdInWeb(value: String?): String {
            LogUtil.e("getUserIdInWeb...>$value")
            // the login token goes only to a page on the host the app opened, not to one a link led to
            if (Uri.parse(activity.mPageUrl).host != Uri.parse(activity.mUrl).host) return ""
            // The token is read from MMKV under sp_user_token, with an empty string when none is
            // stored; the value argument is only logged.
            return MMKVUtil.getInstance().decode("sp_user_token", "") as String
        }

        @JavascriptInterface
        fun getUserId(): String {
            // Unlike getUserIdInWeb, this returns the id with no host check.
            return LoginHelper.getUserId()
        }

    }

    override fun initView() {
        intent?.let {
            mTitle = it.getStringExtra("intent_web_title") ?: ""
            mUrl = it.getStringExtra("intent_web_url") ?: ""
            mPath = it.getStringExtra("intent_web_path") ?: ""
            mChange = it.getBooleanExtra("intent_web_change_title", false)
        }
        // Seeds the current page with the opening URL so the bridge's host check has a value
        // before the first onPageStarted.
        mPageUrl = mUrl

        LogUtil.e("url=${mUrl}_${mPath}")
        myWebView = MyWebView(this, vBinding.wvWeb)
        myWebView?.setSetting()
        myWebView?.setAgentString("yihuibao_a Version/1.3.4")
        myWebView?.setJsInterface(WebViewJsInterface(this), "SetAndroidJavaScriptBridge")

        //标题文字
        if (mTitle.isNotBlank()) {
            vBinding.inTitle.tvTitle.text = mTitle
        }
        // With neither a URL nor a path there is nothing to load, so a blank page is shown and
        // setup stops here.
        if (mUrl.isBlank() && mPath.isBlank()) {
            myWebView?.setBlank()
            return
        }

        // When both are set, both are applied: the URL first, then the path.
        if (mUrl.isNotBlank()) myWebView?.setUrl(mUrl)
        if (mPath.isNotBlank()) myWebView?.setData(mPath)
    }

    override fun initData() {

    }

    override fun initListener() {
        setClickListener(vBinding.inTitle.ivBack)

        vBinding.wvWeb?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 the bar is hidden; any lower value shows it with that percentage.
                if (newProgress == 100) {
                    vBinding.prossbar.visibility = View.GONE
                } else {
                    vBinding.prossbar.visibility = View.VISIBLE
                    vBinding.prossbar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView, titles: String) {
                super.onReceivedTitle(view, titles)
                // The title changes only when mChange is set and the title is non-blank; otherwise
                // the intent title, if any, stays.
                if (mChange)
                    if (titles.isNotBlank())
                        vBinding.inTitle.tvTitle.text = titles
            }
        }

        vBinding.wvWeb?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Updated as each page starts, including every followed link, so getUserIdInWeb
                // checks the host actually shown.
                mPageUrl = url ?: ""
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the bar even if progress never reported 100.
                vBinding.prossbar.visibility = View.GONE
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Forwards to the four-argument overload below, which only defers to the base
                // class.
                onReceivedError(
                    view,
                    error?.errorCode!!, error?.description.toString(), request?.url.toString()
                )
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Sends the request form through the string overload so both forms follow one
                // rule.
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                var intercept = false

                if (url?.startsWith("http:") == true || url?.startsWith("https:") == true) {
                    intercept = true
                } else {
                    // Other schemes go to an app through ACTION_VIEW; if starting one throws,
                    // intercept stays false and the method still returns true, so the WebView does
                    // not load that URL itself.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // http(s) stays in this WebView, which goes on loading it itself (false)
                return !intercept
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            vBinding.inTitle.ivBack -> {
                // The back arrow goes through the wrapper's setBack rather than finishing
                // directly.
                myWebView?.setBack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cache cleanup runs after the base onDestroy.
        myWebView?.desCache()
    }
}
