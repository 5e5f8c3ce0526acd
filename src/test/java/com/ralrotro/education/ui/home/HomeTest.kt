/*
 * Tests the home tab, its module pages, the fixed course lists and a link banner's web screen
 * against the backend replacement. The tests drive views by text, id and list row and check the
 * intents each tap starts. Each test uses the server's default data unless it resets the server
 * with its own JSON. Logged out, item taps lead to the login screen; after login() the same rows
 * open their detail screens, with the page title passed as the forward page.
 */
package com.ralrotro.education.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralrotro.education.R
import com.ralrotro.education.ui.home.activity.HomeFixedActivity
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.home.activity.SearchResultActivity
import com.ralrotro.education.ui.home.activity.X5WebViewActivity
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** H1 home tab, H2 its module pages, H4 the fixed course lists, H6 a banner's web page. */
class HomeTest : ShellTestBase() {

    /**
     * The Banner hosts its pages in a ViewPager2 whose first child is a RecyclerView; the current
     * item's view holder exists only after layout, so the helper waits for it before clicking.
     */
    private fun tapBanner(banner: Banner<*, *>) {
        val pager = banner.viewPager2
        val rv = pager.getChildAt(0) as RecyclerView
        waitFor("banner laid out") { rv.findViewHolderForAdapterPosition(pager.currentItem) != null }
        rv.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        idle()
    }

    @Test
    fun homeShowsBannersATabPerModuleAndTheEntries() {
        val home = home(main()).requireView()
        val banner: Banner<*, *> = home.findViewById(R.id.banner)
        // The default data gives three banners and four module tabs; the banner showing first
        // opens course 101.
        waitFor("banners") { banner.realCount == 3 }
        val tabs = home.findViewById<TabLayout>(R.id.tab_home)
        waitFor("module tabs") { tabs.tabCount == 4 }
        assertEquals(listOf("5C在线课程", "精选视频", "医学资讯", "直播预告"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        tapBanner(banner)
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_video_id" to "101")

        home.findViewById<View>(R.id.ll_search).performClick()
        // The search box opens the search screen with empty search text.
        started(SearchResultActivity::class.java, "intent_search_content" to "")
        tap(home, "精彩回顾")
        started(HomeFixedActivity::class.java, "Title" to "精彩回顾", "Type" to "Review")
        tap(home, "即将开播")
        started(HomeFixedActivity::class.java, "Title" to "即将开播", "Type" to "Unveil")
    }

    @Test
    fun aLinkBannerOpensItsPageInTheX5WebScreen() {
        // A single LINK banner; only the URL handed to the web screen and set on its view is
        // checked.
        server.reset("""{"banners":[{"bannerId":"9","banner":"/media/blue.png","title":"学会官网","type":"LINK","typeId":"","url":"http://127.0.0.1:9/site","sort":"1","createTime":"1"}]}""")
        val home = home(main()).requireView()
        val banner: Banner<*, *> = home.findViewById(R.id.banner)
        waitFor("banner") { banner.realCount == 1 }
        tapBanner(banner)
        val intent = started(X5WebViewActivity::class.java, "intent_web_title" to "学会官网", "intent_web_url" to "http://127.0.0.1:9/site")
        // The intent that started returned is launched, as the system would launch it.
        val web = launch(X5WebViewActivity::class.java, intent)
        assertEquals("学会官网", web.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("http://127.0.0.1:9/site", web.myWebView!!.webView.url)
        // a failed picture inside the page leaves the page; a failed page shows the fallback text
        val x5 = web.myWebView!!.webView
        // The X5 view's first child is a system WebView, whose shadow records loadDataWithBaseURL,
        // so the fallback page can be read there.
        val system = x5.getChildAt(0) as android.webkit.WebView
        // Calls the client's onReceivedError directly with a request for an image built here;
        // mainFrame chooses which branch runs.
        fun fail(mainFrame: Boolean) = x5.webViewClient.onReceivedError(x5, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("http://127.0.0.1:9/a.png")
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        fail(mainFrame = false)
        assertNull(shadowOf(system).lastLoadDataWithBaseURL)
        fail(mainFrame = true)
        assertTrue(shadowOf(system).lastLoadDataWithBaseURL.data.contains("网页走丢了"))
        assertEquals(1, x5.settings.mixedContentMode) // http content in an https page is refused
        web.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun loggedOutBrowsingPagesLabelsMoreAndTheLoginGate() {
        val main = main()
        val course = page(main, "COURSE").requireView()
        assertEquals(4, rows(course)) // the ONLINE series
        tapRow(course, 2, R.id.rv_label) // 最近观看
        // The recently-watched label needs a login: the list empties and a prompt appears whose
        // login button opens LoginCodeActivity.
        waitFor("login prompt") { loginPromptShown(course) }
        assertEquals(0, rows(course))
        course.findViewById<View>(R.id.tv_login).performClick()
        started(LoginCodeActivity::class.java)
        tapRow(course, 1, R.id.rv_label) // 热度
        // The hot label needs no login, so the list fills again with four rows and the empty view
        // stays hidden.
        waitFor("hot courses") { rows(course) == 4 }
        assertFalse(emptyShown(course))
        tapRow(course, 0)
        started(LoginCodeActivity::class.java)

        assertEquals(6, rows(page(main, "VIDEO").requireView()))
        val news = page(main, "NEWS").requireView()
        assertEquals(6, rows(news))
        // All six news items come in the first load, so asking for more adds none and shows the
        // end-of-list toast; a refresh then reloads the same six.
        pull(news, more = true)
        waitFor("end of the list") { lastToast() == "暂无更多数据" }
        assertEquals(6, rows(news))
        pull(news, more = false)
        waitFor("refreshed") { rows(news) == 6 }
    }

    @Test
    fun loggedInItemsOpenTheirDetailFromTheirTab() {
        login()
        val main = main()
        tapRow(page(main, "COURSE").requireView(), 0)
        // Each tab's rows pass that tab's title as the forward page.
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_forward_page" to "5C在线课程")
        tapRow(page(main, "VIDEO").requireView(), 0)
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_VIDEO", "intent_forward_page" to "精选视频")
        val news = page(main, "NEWS").requireView()
        tapRow(news, 0)
        started(NewsDetailActivity::class.java, "intent_news_id" to "306", "intent_news_type" to "1", "intent_forward_page" to "医学资讯")
    }

    /** H4 and H2: a "more" page that came back empty is asked for again, so what was added since shows. */
    @Test
    fun aMorePageThatCameBackEmptyIsAskedForAgain() {
        // Builds n series with ids from 501 and createTime falling as the index rises; videos
        // below do the same from 701.
        fun series(n: Int) = (1..n).joinToString(",") {
            """{"seriesId":"${500 + it}","title":"回顾$it","code":"REVIEW","coverPhoto":"/media/blue.png","createTime":"${2000 - it}","videos":["一"]}"""
        }
        fun videos(n: Int) = (1..n).joinToString(",") {
            """{"videoId":"${700 + it}","title":"视频$it","coverPhoto":"/media/blue.png","roomId":"r1","createTime":"${2000 - it}"}"""
        }
        // All 20 items arrive in the first load, so the next request for more comes back empty.
        server.reset("""{"series":[${series(20)}],"videos":[${videos(20)}]}""")
        val fixed = launch(HomeFixedActivity::class.java, Intent().putExtra("Title", "精彩回顾").putExtra("Type", "Review"))
        val root = fixed.window.decorView
        waitFor("a full page of courses") { rows(root) == 20 }
        val video = page(main(), "VIDEO").requireView()
        assertEquals(20, rows(video))
        for (list in listOf(root, video)) {
            // The toasts are cleared so lastToast sees only this list's end-of-list message.
            ShadowToast.reset()
            pull(list, more = true)
            waitFor("end of the list") { lastToast() == "暂无更多数据" }
        }
        // A 21st item is added; asking for more again must request the same page and show it, so
        // the rows go from 20 to 21.
        server.reset("""{"series":[${series(21)}],"videos":[${videos(21)}]}""")
        pull(root, more = true)
        waitFor("the course added since") { rows(root) == 21 }
        pull(video, more = true)
        waitFor("the video added since") { rows(video) == 21 }
    }

    @Test
    fun fixedListShowsItsCoursesBehindTheLoginGate() {
        val intent = Intent().putExtra("Title", "精彩回顾").putExtra("Type", "Review")
        val fixed = launch(HomeFixedActivity::class.java, intent)
        val root = fixed.window.decorView
        // The default data gives two review courses.
        waitFor("review courses") { rows(root) == 2 }
        assertEquals("精彩回顾", fixed.findViewById<TextView>(R.id.tv_title).text.toString())
        tapRow(root, 0)
        started(LoginCodeActivity::class.java)

        // Logging in after launch makes the same screen open details, so the gate is checked at
        // tap time.
        login()
        tapRow(root, 1)
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_forward_page" to "精彩回顾")
        // Both rows came in the first load, so asking for more shows the end toast and the count
        // stays at two.
        pull(root, more = true)
        waitFor("end of the list") { lastToast() == "暂无更多数据" }
        assertEquals(2, rows(root))
    }
}
