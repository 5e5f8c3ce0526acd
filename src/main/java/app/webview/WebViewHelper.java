/*
 * Wraps a Tencent WebView and the Activity that hosts it. configure() applies fixed settings and a
 * WebViewClient; after that, loadUrl, loadBlank and loadHtml load content and pass each load to
 * JSHookAop as well. goBack walks the page history and finishes the Activity when there is none,
 * and destroy tears the view down for good. Links other than http: and https: are sent to other
 * apps through an ACTION_VIEW intent, and main-frame load errors show a fallback page.
 */
package app.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewHelper {
    public WebView webView;
    public Activity activity;

    public WebViewHelper(Activity activity, WebView webView){
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * webView is set to null after it is destroyed, so a second destroy() does nothing and
     * goBack() then finishes the Activity. The load methods use webView without a check and must
     * not be called afterwards.
     */
    public void destroy() {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public void goBack() {
        // When there is no page to return to, back navigation leaves the screen by finishing the
        // Activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            this.activity.finish();
        }
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView,url);
    }

    public void loadBlank() {
        String url = "about:blank";
        webView.loadUrl(url);
        JSHookAop.loadUrl(webView,url);
    }

    public void loadHtml(String str) {
        webView.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        JSHookAop.loadDataWithBaseURL(webView,null, str, "text/html", "utf-8", null);
    }

    public WebViewHelper configure() {
        // Every configure() call clears all cookies in the shared CookieManager, not only those of
        // this view.
        CookieManager.getInstance().removeAllCookie();
        WebSettings settings = webView.getSettings();
        int sdkVersion = Build.VERSION.SDK_INT;
        //忽略因为WebView保存密码引起的Android安全漏洞
        if (sdkVersion <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }
        //不允许文件访问
        settings.setAllowFileAccess(false);
        // js注入漏洞
        if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            //当webview加载https中有http资源就拒绝显示
            settings.setMixedContentMode(1);
        }
        // 取消滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //支持插件
        settings.setPluginsEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        //设置可以多窗口
        settings.setSupportMultipleWindows(true);
        //关闭定位
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // A load error of the page itself replaces it with a fixed fallback message; a failed
            // image or script inside the page leaves the page as it is.
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (webView == null || !webResourceRequest.isForMainFrame()) return;
                webView.loadDataWithBaseURL(null, "<html><body><p style=\"font-size: 35px; color: #B2B7C0;margin-top: 80%;text-align: center\">网页走丢了(T＿T)</p></body></html>", "text/html", "UTF-8", null);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops the load on any certificate error, with no way to
                // proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle things like tel, mailto, etc.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app handles the scheme, startActivity throws and the exception is only
                    // printed. true is still returned, so the WebView never tries to load that
                    // url.
                    activity.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // The request-based callback forwards the url string, so both callback variants
                // follow the same routing rule.
                return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
            }
        });
        // Returning this lets configure() be chained with a load call, as in
        // helper.configure().loadUrl(url).
        return this;
    }
}
