/*
 * Shows a web page through a WebViewHelper set up on the layout's web view, under an optional
 * title. The title, a URL and an HTML path arrive as intent extras. If both URL and path are blank
 * a blank page is loaded; otherwise each non-blank one is loaded, URL first. The helper is
 * destroyed with the activity.
 */
package com.ralrotro.education.ui.home.activity

import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityX5webviewBinding
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.LogUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.webview.WebViewHelper

class X5WebViewActivity:BaseActivity<ActivityX5webviewBinding,ViewModel>(R.layout.activity_x5webview,null) {

    /**
     * Null until initView creates it; the click and destroy paths use safe calls.
     */
    var myWebView:WebViewHelper? = null
    var mTitle = ""
    var mUrl = ""
    var mPath = ""
    var mChange = false

    override fun initData() {

    }

    override fun initListener() {
        setClickListener(vBinding.inTitle.ivBack)
    }

    override fun initView() {
        intent?.let {
            mTitle = it.getStringExtra("intent_web_title") ?: ""
            mUrl = it.getStringExtra("intent_web_url") ?: ""
            mPath = it.getStringExtra("intent_web_path") ?: ""
            mChange = it.getBooleanExtra("intent_web_change_title",false)

        }
        LogUtil.e("url="+mUrl+"_"+mPath)
        myWebView = WebViewHelper(this,vBinding.wvWeb)
        myWebView?.configure()
        if (mTitle.isNotBlank()){
            vBinding.inTitle.tvTitle.text = mTitle
        }

        // Title setup has already run, so a blank page can still show a title.
        if (mUrl.isNullOrBlank() && mPath.isNullOrBlank()){
            myWebView?.loadBlank()
            return
        }
        // If both URL and path are given, both loads run in this order.
        if(!mUrl.isNullOrBlank()){
            myWebView?.loadUrl(mUrl)
        }
        if (!mPath.isNullOrBlank()){
            myWebView?.loadHtml(mPath)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            vBinding.inTitle.ivBack->{
                // Back is sent to the helper's goBack rather than finishing the activity here.
                myWebView?.goBack()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after the base class finishes its own teardown.
        myWebView?.destroy()
    }
}
