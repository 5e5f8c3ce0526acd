/*
 * Wraps a system WebView and the activity that holds it. setSetting configures the view and
 * installs a client that swaps a failed main-frame load for an inline fallback page, cancels loads
 * with SSL errors, keeps http and https links in the view and hands other schemes to the system.
 * The remaining methods load a URL or HTML, extend the user agent, add a JavaScript bridge, and
 * step back through history or finish the activity. desCache destroys the view and clears the
 * field; setBack and desCache check for that null.
 */
package com.ralrotro.library.widget.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.SslErrorHandler;
import android.net.http.SslError;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 系统 WebView 的封装（X5 版本见 app.webview.WebViewHelper）
 */
public class MyWebView {
    public WebView webView;
    public Activity activity;

    public MyWebView(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void setSetting() {
        WebSettings settings = webView.getSettings();
        //不允许文件访问
        settings.setAllowFileAccess(false);
        // http subresources inside an https page are refused.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 取消滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setSupportMultipleWindows(true);
        //关闭定位
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Every load goes to the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main page is replaced; a failed subresource such as an image
                // leaves the page as it is.
                if (request.isForMainFrame()) {
                    view.loadDataWithBaseURL(null, "<html><body><p style=\"font-size: 35px; color: #B2B7C0;margin-top: 80%;text-align: center\">网页走丢了(T＿T)</p></body></html>", "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the load fail instead of going on past the certificate error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s) 留在 WebView 内，其它协议交给系统
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Returning false lets the WebView load the link itself.
                    return false;
                }
                try {
                    // A link such as tel: goes to whatever app handles ACTION_VIEW; if none does,
                    // the exception is printed and the link still counts as handled.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Calls with a request object are routed to the string overload, so both follow
                // the same scheme rule.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    /**
     * 在默认 UA 后追加
     */
    public void setAgentString(String agent) {
        WebSettings settings = webView.getSettings();
        // The agent is appended after a space on every call, so calling twice with the same agent
        // repeats it.
        settings.setUserAgentString(settings.getUserAgentString() + " " + agent);
    }

    public void setJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void setBlank() {
        webView.loadUrl("about:blank");
    }

    public void setUrl(String url) {
        webView.loadUrl(url);
    }

    public void setData(String html) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 有历史则后退，否则关闭页面
     */
    public void setBack() {
        // With no history, or once desCache has cleared the field, the activity finishes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    public void desCache() {
        if (webView != null) {
            // Cleanup runs before destroy because a destroyed view must not be used; clearing the
            // field afterwards makes a second call do nothing.
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
}
