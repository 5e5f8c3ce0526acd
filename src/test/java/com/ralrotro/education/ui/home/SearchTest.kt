/*
 * Runs the search screen against the test server in three cases. The first is a mixed search whose
 * hits are grouped by type under head rows. The second is a blank search and one that finds
 * nothing. The third is a type with more than four hits, which needs a separate "more" screen with
 * paging. search() opens SearchResultActivity with empty content, types the text and taps 搜索.
 * heads() reads the head rows, whose positions tapRow relies on.
 */
package com.ralrotro.education.ui.home

import android.content.Intent
import android.widget.EditText
import com.ralrotro.education.R
import com.ralrotro.education.entity.SearchResult
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.home.activity.SearchMoreResultActivity
import com.ralrotro.education.ui.home.activity.SearchResultActivity
import com.ralrotro.education.ui.login.activity.LoginCodeActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** H3 search all, "more" of one type. */
class SearchTest : ShellTestBase() {

    /** The search screen as the home search entry opens it, with [text] typed and 搜索 tapped. */
    private fun search(text: String): SearchResultActivity {
        // Starts with empty search content, so the typed text alone drives the query.
        val screen = launch(SearchResultActivity::class.java, Intent().putExtra("intent_search_content", ""))
        screen.findViewById<EditText>(R.id.et_search).setText(text)
        tap(screen.window.decorView, "搜索")
        return screen
    }

    /**
     * itemType 1 marks a head row; each head carries a section title and whether that section
     * offers a "more" link.
     */
    private fun heads(screen: SearchResultActivity) = screen.mAdapter.data.filter { it.itemType == 1 }.map { it.head!!.title to it.head!!.showMore }

    @Test
    fun searchShowsCourseVideoAndNewsSectionsAndEachRowOpensBehindTheLogin() {
        // Spaces are typed around the word, and the search still returns hits.
        val screen = search(" 心 ")
        val root = screen.window.decorView
        waitFor("results") { rows(root) > 0 }
        assertEquals(listOf("课程" to false, "视频" to false, "新闻" to false), heads(screen))
        // The layout is head 课程 with one course (type 2), head 视频 with four videos (type 3), and
        // head 新闻 with two news rows (type 4). Positions 1, 3 and 8 below therefore pick a course,
        // a video and a news row.
        assertEquals(listOf(1, 2, 1, 3, 3, 3, 3, 1, 4, 4), screen.mAdapter.data.map(SearchResult::itemType))
        tapRow(root, 1)
        // Before login, tapping a result opens the code login screen instead of the content.
        started(LoginCodeActivity::class.java)

        login()
        tapRow(root, 1)
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_COURSE", "intent_video_id" to "101", "intent_forward_page" to "搜索")
        tapRow(root, 3)
        // For a video row, only the type and forward page are checked, not its id.
        started(CourseDetailActivity::class.java, "intent_video_type" to "DATA_TYPE_VIDEO", "intent_forward_page" to "搜索")
        tapRow(root, 8)
        started(NewsDetailActivity::class.java, "intent_news_id" to "303", "intent_news_type" to "3", "intent_forward_page" to "搜索")
    }

    @Test
    fun blankTextIsRefusedAndNoHitsShowTheEmptyView() {
        // A text of only spaces counts as blank: the screen shows a toast, loads no rows and
        // starts nothing.
        val blank = search("   ")
        assertEquals("搜索内容不能为空", lastToast())
        assertEquals(0, rows(blank.window.decorView))
        assertTrue(nothingStarted())

        val none = search("无此内容")
        // A search with no hits shows ll_empty instead of rows.
        waitFor("empty view") { emptyShown(none.window.decorView) }
        assertEquals(0, rows(none.window.decorView))
    }

    @Test
    fun moreThanFourHitsOfATypeOpenAllOfThemPaged() {
        // Seven news hits with ids 401 to 407 replace the server's data, which is more than the
        // four a section shows.
        val news = (1..7).joinToString(",") {
            """{"id":"40$it","title":"指南$it","content":"","images":"/media/orange.png","blogType":"1","newsTypeName":"指南解读","authorName":"王强","labelNames":"","pushDate":"$it","readNum":0}"""
        }
        server.reset("""{"news":[$news]}""")
        login()
        val screen = search("指南")
        val root = screen.window.decorView
        waitFor("results") { rows(root) > 0 }
        assertEquals(listOf("新闻" to true), heads(screen))
        assertEquals(5, rows(root)) // the head and four of seven
        // Row 0 is the news head with showMore true; tapping it opens the more screen for type 4
        // with the key 指南.
        tapRow(root, 0)
        val intent = started(SearchMoreResultActivity::class.java, "intent_search_title" to "新闻", "intent_search_key" to "指南", "intent_search_type" to 4)

        val more = launch(SearchMoreResultActivity::class.java, intent)
        val all = more.window.decorView
        // The more screen lists all seven hits, not just four.
        waitFor("all hits") { rows(all) == 7 }
        // Pulling up after all seven are loaded only brings the end-of-data toast, and the row
        // count stays at 7.
        pull(all, more = true)
        waitFor("end of the list") { lastToast() == "暂无更多数据" }
        assertEquals(7, rows(all))
        tapRow(all, 6)
        // The last row is 401, the first item sent, so this list runs opposite to the order of the
        // server data.
        started(NewsDetailActivity::class.java, "intent_news_id" to "401", "intent_news_type" to "1", "intent_forward_page" to "搜索")
    }
}
