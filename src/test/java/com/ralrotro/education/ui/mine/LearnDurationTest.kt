/*
 * Checks the learning-hours screen: the month grid of daily hours, the course and video record
 * tabs, paging of the video records after a failed load, and the empty lists. Watch time is first
 * reported to the server through the base class's api helper, so every number on screen comes from
 * what the server returns. The rows helper forces a layout so that bound rows can be read. The
 * records helper finds a record tab's fragment view by its class.
 */
package com.ralrotro.education.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralrotro.education.R
import com.ralrotro.education.ui.mine.activity.LearnDurationActivity
import com.ralrotro.education.ui.mine.fragment.DurationCourseFragment
import com.ralrotro.education.ui.mine.fragment.DurationVideoFragment
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** M8: learning hours, the month grid and the course and video records. */
class LearnDurationTest : MineTestBase() {

    /**
     * Measures and lays the list out at 1080 by 3000 so every adapter position gets a bound view
     * holder; a position without one would make the !! throw.
     */
    private fun rows(rv: RecyclerView): List<ViewGroup> {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 3000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup }
    }

    /**
     * Picks the first attached fragment of the given class; requireView throws if its view has not
     * been created yet.
     */
    private fun records(page: LearnDurationActivity, cls: Class<out Fragment>): View =
        page.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    @Test
    fun monthGridShowsEachDaysHoursInRowsOfSevenWithCourseAndVideoRecords() {
        agreed()
        loggedIn()
        // 5400 s on video 201 plus 1800 s on a series episode gives 7200 s today, which the grid
        // shows as 2.00h.
        watched(5400)
        api("v2/users/report/watchTimeReport", """{"serviceType":"SERIES","serviceId":"101","seriesVideoId":"1011","duration":1800,"timePoint":1800}""")
        val root = mineTab()
        waitFor("profile") { text(root, R.id.tv_nick) == "张明" }
        root.findViewById<View>(R.id.rl_my_duration).performClick()
        val page = follow(LearnDurationActivity::class.java)

        val today = LocalDate.now()
        val month = page.findViewById<RecyclerView>(R.id.rv_month)
        waitFor("month grid") { (month.adapter?.itemCount ?: 0) > 0 }
        val grid = rows(month)
        // One row for each started week: a 31-day month gives (31 + 6) / 7 = 5 rows, and a 28-day
        // month gives exactly 4.
        assertEquals((today.lengthOfMonth() + 6) / 7, grid.size)
        grid.dropLast(1).forEach { assertEquals(7, it.childCount) }
        // Day d sits in row (d - 1) / 7 at column (d - 1) % 7, so day 10 is row 1, column 2.
        fun cell(day: Int) = (grid[(day - 1) / 7].getChildAt((day - 1) % 7) as TextView).text.toString()
        // A cell reads as a two-digit day, a newline, then hours with two decimals, for example
        // "09\n2.00h".
        assertEquals("%02d\n2.00h".format(today.dayOfMonth), cell(today.dayOfMonth))
        // Any day other than today has no watch time; day 2 is used only when today is the 1st.
        val other = if (today.dayOfMonth == 1) 2 else 1
        assertEquals("%02d\n0.00h".format(other), cell(other))
        // a last row that is not full leaves its remaining cells blank
        if (today.lengthOfMonth() % 7 != 0) assertEquals("", (grid.last().getChildAt(6) as TextView).text.toString())

        val tabs = page.findViewById<TabLayout>(R.id.tab_record)
        assertEquals(listOf("课程", "视频"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val courses = records(page, DurationCourseFragment::class.java).findViewById<RecyclerView>(R.id.rv_list)
        waitFor("course records") { (courses.adapter?.itemCount ?: 0) == 1 }
        assertEquals("心血管疾病诊疗进展", text(rows(courses)[0], R.id.tv_title))
        // Selecting the video tab and idling lets its fragment create a view before records looks
        // for it.
        tabs.getTabAt(1)!!.select()
        idle()
        val videos = records(page, DurationVideoFragment::class.java).findViewById<RecyclerView>(R.id.rv_list)
        waitFor("video records") { (videos.adapter?.itemCount ?: 0) == 1 }
        val video = rows(videos)[0]
        assertEquals("心电图快速判读", text(video, R.id.tv_title))
        video.performClick()
        // Tapping a video record opens the course detail as a video, carrying the id of the seeded
        // video 201.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("DATA_TYPE_VIDEO", detail.getStringExtra("intent_video_type"))
        assertEquals("201", detail.getStringExtra("intent_video_id"))
    }

    /** A "more" page of video records that failed to load is asked for again on the next pull. */
    @Test
    fun aFailedMorePageOfRecordsIsAskedForAgain() {
        // The server is reset with 21 videos, ids 701 to 721, so a first page of 20 leaves exactly
        // one record for the next page.
        server.reset("""{"videos":[${(1..21).joinToString(",") { """{"videoId":"${700 + it}","title":"视频$it","roomId":"r1","createTime":"$it"}""" }}]}""")
        agreed()
        loggedIn()
        for (i in 1..21) api("v2/users/report/watchTimeReport", """{"serviceType":"VIDEO","serviceId":"${700 + i}","duration":60,"timePoint":60}""")
        val page = launch(LearnDurationActivity::class.java)
        page.findViewById<TabLayout>(R.id.tab_record).getTabAt(1)!!.select()
        idle()
        val records = page.supportFragmentManager.fragments.filterIsInstance<DurationVideoFragment>().first()
        val list = records.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitFor("a full page") { list.adapter?.itemCount == 20 }
        // pull up for more, as the list's refresh layout reports it
        fun more() = (list.parent.parent as SmartRefreshLayout).autoLoadMore().also { ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS) }
        // Aiming the app at a closed port makes the next-page request fail.
        pointAt(closedPort(), 0)
        try {
            more()
            // The failed load counts as done once the view model's scope has no running child jobs
            // left.
            waitFor("the failed page") { records.vModel.viewModelScope.coroutineContext.job.children.none() }
        } finally {
            // The address is restored in finally so a failed wait does not leave later steps
            // pointed at the dead port.
            pointAt(server.baseUrl(), 0)
        }
        // The second pull must ask for the same page again; 21 rows prove that the failure did not
        // advance the page.
        more()
        waitFor("the last record") { list.adapter?.itemCount == 21 }
    }

    @Test
    fun noRecordsShowTheEmptyLists() {
        agreed()
        loggedIn()
        val page = launch(LearnDurationActivity::class.java)
        // With nothing reported, both the course tab and the video tab must show their empty view.
        for (list in listOf(DurationCourseFragment::class.java, DurationVideoFragment::class.java)) {
            val empty = records(page, list).findViewById<View>(R.id.ll_empty)
            waitFor("empty") { empty.visibility == View.VISIBLE }
        }
    }
}
