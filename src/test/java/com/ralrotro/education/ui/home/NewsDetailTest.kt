/*
 * Opens a news article screen and checks three things: the URL its WebView loads, that the
 * server's read count grows by one, and that the article details arrive. It then calls the page's
 * JsBridge methods directly. readNum asks the same test server the app uses, so the view report is
 * verified from the server's side rather than from app state.
 */
package com.ralrotro.education.ui.home

import android.content.Intent
import android.view.View
import app.remote.api.ContentApi
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.library.utils.HttpManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** H5 a news article: its web page, the view report, the page's bridge. */
class NewsDetailTest : ShellTestBase() {

    private fun readNum(id: String) = runBlocking {
        // The non-null assertion requires the article to exist on the test server.
        HttpManager.getInstance().getService(ContentApi::class.java).getPicNews(mapOf("blogId" to id)).entity!!.readNum
    }

    @Test
    fun articleLoadsItsPageReportsTheViewAndTheBridgeOpensAnother() {
        login()
        val before = readNum("301")
        val intent = Intent().putExtra("intent_news_id", "301").putExtra("intent_news_type", "1").putExtra("intent_forward_page", "医学资讯")
        val news = launch(NewsDetailActivity::class.java, intent)
        val web = news.findViewById<android.webkit.WebView>(R.id.wv_detail)
        // The page URL is NEWS_DETAIL_PATH followed directly by the article id, read from the
        // WebView shadow.
        assertEquals(Constants.NEWS_DETAIL_PATH + "301", shadowOf(web).lastLoadedUrl)
        // Polls because the view report is sent asynchronously; exactly one increment is expected,
        // not more.
        waitFor("view reported") { readNum("301") == before + 1 }
        waitFor("article details") { news.newsInfo?.id == "301" }

        val bridge = NewsDetailActivity.JsBridge(news)
        // Input that is not JSON, and an ARTICLE_ID of 0, are both ignored: neither starts any
        // activity.
        bridge.pay("not json")
        bridge.pay("""{"ARTICLE_ID":0}""")
        assertTrue(nothingStarted())
        // A valid id opens another news detail with the forward page 新闻详情 and no news type
        // checked.
        bridge.pay("""{"ARTICLE_ID":302}""")
        started(NewsDetailActivity::class.java, "intent_news_id" to "302", "intent_forward_page" to "新闻详情")
        // the token only goes to the news site's own pages
        assertEquals("", bridge.getUserIdInWeb(null))

        news.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(news.isFinishing)
    }
}
