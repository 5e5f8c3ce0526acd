/*
 * Shows one news article in a WebView and reports analytics for viewing and reading it. initView
 * reads the article id, type and referring page from the intent, loads the page and asks
 * NewsDetailViewModel for article details. When those details arrive, initData sends a view event
 * and starts a read timer, and onDestroy ends that timer with the same properties. initListener
 * routes page loads, pop-up windows, errors and non-web links. The nested JsBridge lets page
 * script open another article, log a message or read the stored user token, and the token is
 * returned only while the last started page is on the news host.
 */
package com.ralrotro.education.ui.home.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import app.analytics.SensorsTracker
import app.analytics.TitleBarHelper

import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityNewsDetailBinding
import com.ralrotro.education.entity.NewsInfo
import com.ralrotro.education.ui.home.viewmodel.NewsDetailViewModel
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.widget.web.MyWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import org.json.JSONObject

class NewsDetailActivity :
    BaseActivity<ActivityNewsDetailBinding, NewsDetailViewModel>(R.layout.activity_news_detail, NewsDetailViewModel::class.java) {

    /**
     * Set from the view model's observer; stays null until details arrive, and then onDestroy
     * skips both tracking calls.
     */
    var newsInfo: NewsInfo? = null
    var webUtil: MyWebView? = null
    var newsId = ""
    var newsType = ""
    /**
     * Referring page label from the intent, sent as Previous_page in every tracking map.
     */
    var fPage = ""

    @Volatile
    private var pageUrl: String? = null

    private fun isNewsPage(): Boolean {
        val host = Uri.parse(pageUrl ?: return false).host ?: return false
        return host.equals(Uri.parse(Constants.NEWS_DETAIL_PATH).host, ignoreCase = true)
    }

    /**
     * Extras that are absent become empty strings, so a missing id loads NEWS_DETAIL_PATH with
     * nothing appended.
     */
    override fun initView() {
        intent?.let {
            newsId = it.getStringExtra(Constants.INTENT_NEWS_ID) ?: ""
            newsType = it.getStringExtra(Constants.INTENT_NEWS_TYPE) ?: ""
            fPage = it.getStringExtra(Constants.INTENT_FORWARD_PAGE) ?: ""
        }
        showLoad()

        webUtil = MyWebView(bActivity, vBinding!!.wvDetail)
        webUtil!!.setSetting()
        webUtil!!.setAgentString("yihuibao_a Version/1.3.4")
        // The bridge is registered under this name before the article URL is set.
        webUtil!!.setJsInterface(JsBridge(this@NewsDetailActivity), "SetAndroidJavaScriptBridge")
        webUtil!!.setUrl(Constants.NEWS_DETAIL_PATH + newsId)
        LogUtil.e("newurl...>" + Constants.NEWS_DETAIL_PATH + newsId)
        // Fetches the details observed in initData and records a page view for this id.
        vModel.getNewsDetail(newsId, newsType)
        vModel.addPVUV(newsId)
    }

    override fun initData() {
        // Each emission with non-null details sends app_news_view and restarts the app_news_read
        // timer.
        vModel.getNewsDetail().observe(this) {
            newsInfo = it
            newsInfo?.let {
                val map = mutableMapOf<String, Any>()
                map["content_type"] = "新闻"
                map["content_id"] = it.id
                map["content_tag"] = it.labelNames
                map["content_topic"] = it.title
                map["content_author"] = it.authorName
                map["content_tag_disease"] = it.caseLabelName
                map["Previous_page"] = fPage
                vModel.trackData(R.string.app_news_view, map)

                SensorsTracker.trackTimerStart(R.string.app_news_read)
            }
        }
    }

    override fun initListener() {
        // The back arrow delegates to webUtil.setBack and then records the click for
        // auto-tracking.
        TitleBarHelper(this, vBinding!!.inTitle).showLeftClickListener { view ->
            webUtil?.setBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        if (null != vBinding!!.wvDetail) {
            vBinding!!.wvDetail.webChromeClient = object : WebChromeClient() {

                // The temporary WebView only receives the pop-up's first navigation, which is then
                // sent to WebViewActivity under "intent_web_url". Returning true tells the WebView
                // the new window was provided.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    var newWebView: WebView? = null
                    view?.context?.let { newWebView = WebView(it) }
                    // Links opened from a new window are shown in a separate web page screen
                    newWebView?.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            return shouldOverrideUrlLoading(
                                view,
                                request?.url.toString()
                            )
                        }

                        override fun shouldOverrideUrlLoading(

                            view: WebView?,
                            url: String?
                        ): Boolean {
                            val bundle = Bundle()
                            bundle.putString("intent_web_url", url)
                            toActivity(WebViewActivity::class.java, bundle)
                            return true
                        }
                    }
                    (resultMsg?.obj as WebView.WebViewTransport).webView = newWebView
                    resultMsg.sendToTarget()
                    return true
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Loading is hidden here at full progress and again in onPageFinished,
                    // whichever comes first.
                    if (newProgress == 100) {
                        disLoad()
                    }
                }

                override fun onReceivedTitle(view: WebView, titles: String) {
                    super.onReceivedTitle(view, titles)
                }
            }
        }
        if (null != vBinding!!.wvDetail) {
            vBinding!!.wvDetail.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    disLoad()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Records every started URL, including redirects and links followed in place,
                    // so the token check in the bridge follows the page currently loading.
                    pageUrl = url
                    super.onPageStarted(view, url, favicon)
                }

                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // The newer error callback is routed to the older signature so both only log
                    // the code and description.
                    onReceivedError(view, error!!.errorCode, error.description.toString(), request?.url.toString())
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    LogUtil.e("error...>" + errorCode + "_" + description)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError?
                ) {
                    // Any certificate error stops the load instead of continuing.
                    handler.cancel()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request turns into the string "null", which is not http, so it goes
                    // down the intent path.
                    return shouldOverrideUrlLoading(view, request?.url.toString())
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // This stays false for web links, so the WebView also continues its own load.
                    // It is set to true before startActivity, so a scheme with no handler still
                    // counts as handled.
                    var isOverride = false
                    // Web links load in place, any other scheme is handed to the system
                    if (url?.startsWith("http:") == true || url?.startsWith("https:") == true) {
                        if (view != null) {
                            view.loadUrl(url)
                            // The same URL is passed to the Sensors JSHookAop hook after loading
                            // it.
                            JSHookAop.loadUrl(view, url)
                        }
                    } else {
                        try {
                            isOverride = true
                            // For example "tel:123" becomes an ACTION_VIEW intent; if nothing can
                            // handle it, the exception is only printed.
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    return isOverride
                }
            }
        }

    }

    override fun onDestroy() {
        // Clears the WebView cache through webUtil before the final tracking and super.onDestroy.
        webUtil?.desCache()
        newsInfo?.let {
            val map = mutableMapOf<String, Any>()
            map["content_type"] = "新闻"
            map["content_id"] = it.id
            map["content_tag"] = it.labelNames
            map["content_topic"] = it.title
            map["content_author"] = it.authorName
            map["content_tag_disease"] = it.caseLabelName
            map["Previous_page"] = fPage
            vModel.trackData(R.string.app_news_view, map)

            // Sends the same property map built from the loaded details when ending the read timer
            // started in initData.
            SensorsTracker.trackTimerEnd(R.string.app_news_read, SensorsTracker.toJsonObject(map))
        }

        super.onDestroy()
    }

    /**
     * Holds the activity only for navigation and for the isNewsPage check; any other Activity type
     * gets no token.
     */
    class JsBridge(val activity: Activity) {

        @JavascriptInterface
        fun pay(json: String) {
            LogUtil.e("newsid...>" + json)
            try {
                val jsonObject = JSONObject(json)
                // Missing, zero or negative ids open nothing; {"ARTICLE_ID":42} opens a new detail
                // screen for id "42" with an empty news type.
                val artID = jsonObject.optInt("ARTICLE_ID", 0)
                if (artID > 0) {
                    val bundle = Bundle()
                    bundle.putString(Constants.INTENT_NEWS_ID, artID.toString())
                    bundle.putString(Constants.INTENT_FORWARD_PAGE, "新闻详情")
                    IntentUtil.toActivity(activity, NewsDetailActivity::class.java, bundle)
                }
            } catch (e: Exception) {
            }
        }

        @JavascriptInterface
        fun pushMsg(msgInfo: String?){
            LogUtil.e("msgInfo...>" + msgInfo)
        }

        @JavascriptInterface
        fun getUserIdInWeb(any: String?): String {
            // Outside the news host this returns an empty string instead of the token.
            if ((activity as? NewsDetailActivity)?.isNewsPage() != true) {
                return ""
            }
            // Reads "sp_user_token" from MMKV with an empty default.
            return MMKVUtil.getInstance().decode("sp_user_token", "") as String
        }

    }

}
