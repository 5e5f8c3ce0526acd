/*
 * Opens WebViewActivity with hand-built intent extras and checks how it uses them: the header
 * title, a URL or an HTML string, the user agent, the JavaScript bridge, link handling and the
 * back button. The web view's chrome client, view client and bridge are taken from Robolectric's
 * shadow and called directly, in place of real page events.
 */
package com.ralrotro.education.ui.mine

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** M10: the web page screen: title, URL or HTML, the JS bridge, links and back. */
class WebViewTest : MineTestBase() {

    /**
     * Boolean values are put as booleans and every other value is cast to String, so an extra of
     * any other type throws ClassCastException.
     */
    private fun open(vararg extras: Pair<String, Any>): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
        for ((k, v) in extras) if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String)
        return launch(WebViewActivity::class.java, intent)
    }

    @Test
    fun pageShowsItsTitleAndUrlAndAnswersTheJsBridge() {
        agreed()
        loggedIn()
        val page = open("intent_web_title" to "隐私声明", "intent_web_url" to Constants.WEB_PRIVACY)
        val web = page.findViewById<WebView>(R.id.wv_web)
        assertEquals("隐私声明", text(page.window.decorView, R.id.tv_title))
        assertEquals(Constants.WEB_PRIVACY, shadowOf(web).lastLoadedUrl)
        // The app appends its own name and version to the user agent.
        assertTrue(web.settings.userAgentString.endsWith("yihuibao_a Version/1.3.4"))
        // the page's title does not replace the one given
        shadowOf(web).webChromeClient.onReceivedTitle(web, "Privacy")
        assertEquals("隐私声明", text(page.window.decorView, R.id.tv_title))

        val bridge = shadowOf(web).getJavascriptInterface("SetAndroidJavaScriptBridge") as WebViewActivity.WebViewJsInterface
        // On the app's own page the bridge returns the stored session token.
        assertEquals(store().decode(Constants.SP_USER_TOKEN, ""), bridge.getUserIdInWeb("token"))
        assertEquals("10001", bridge.getUserId())
        // http content inside an https page is refused
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // links: http(s) stays in the page, other schemes go to the system
        val links = shadowOf(web).webViewClient
        // Returning false lets the WebView load the link itself, so the app's last loadUrl stays
        // unchanged.
        assertFalse(links.shouldOverrideUrlLoading(web, "https://h5.example/next"))
        assertEquals(Constants.WEB_PRIVACY, shadowOf(web).lastLoadedUrl)
        // a page on another host that a link led to gets no login token
        links.onPageStarted(web, "https://h5.example/next", null)
        // After a page from another host starts, the bridge hands out an empty token; it returns
        // once the app's page starts again.
        assertEquals("", bridge.getUserIdInWeb("token"))
        links.onPageStarted(web, Constants.WEB_PRIVACY, null)
        assertEquals(store().decode(Constants.SP_USER_TOKEN, ""), bridge.getUserIdInWeb("token"))
        // Returning true means the app handled tel: itself by starting a VIEW intent.
        assertTrue(links.shouldOverrideUrlLoading(web, "tel:10086"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
        // A bridge message containing CLOSE_PAGE finishes the screen.
        bridge.pushMsg("""{"CLOSE_PAGE":"1"}""")
        assertTrue(page.isFinishing)
    }

    @Test
    fun htmlPageTakesThePagesTitleAndBackLeaves() {
        agreed()
        // intent_web_path carries HTML, which goes through loadDataWithBaseURL; the change-title
        // flag lets the page's own title replace the header.
        val page = open("intent_web_path" to "<p>须知</p>", "intent_web_change_title" to true)
        val web = page.findViewById<WebView>(R.id.wv_web)
        assertEquals("<p>须知</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        shadowOf(web).webChromeClient.onReceivedTitle(web, "工信部备案")
        assertEquals("工信部备案", text(page.window.decorView, R.id.tv_title))
        page.findViewById<android.view.View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }
}
