/*
 * Drives CourseDetailActivity for series courses and single videos against the test server. It
 * covers the join gate, a refused course, playing to the end, pause and resume, seeking, episode
 * order, playback speed, a refused report, fullscreen and locked-down controls. detail returns a
 * Robolectric activity controller, so tests pause, resume, stop and destroy the screen in
 * lifecycle order. Watch reports are checked on the server side: record reads the record stored
 * for a service type and id, and api reads the learning total.
 */
package com.ralrotro.education.ui.video

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.LoginHelper
import com.google.android.exoplayer2.Player
import com.ralrotro.education.R
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.education.ui.home.fragment.HomeListFragment
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.ui.video.fragment.VideoCatalogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class CourseDetailTest : VideoTestBase() {

    /**
     * Reads the tab labels in order from the bound tab layout.
     */
    private fun CourseDetailActivity.tabs() = (0 until vBinding.tabVideo.tabCount).map { vBinding.tabVideo.getTabAt(it)!!.text.toString() }

    private fun CourseDetailActivity.catalog(): RecyclerView = findViewById(R.id.rv_video)

    /**
     * Scrolls the row into view and idles before clicking, since a position without a bound view
     * holder would make the !! throw.
     */
    private fun RecyclerView.tapRow(i: Int) {
        scrollToPosition(i)
        idle()
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    @Test
    fun homeCourseOpensTheSeriesDetailBehindTheJoinGate() {
        login()
        val main = launch(MainActivity::class.java)
        var home: HomeListFragment? = null
        waitFor("home course list") {
            // Searches the child fragments of every top-level fragment for the home list that has
            // series 101 loaded, and waits until its first row is bound.
            home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeListFragment>()
                .firstOrNull { it.courseAdapter.data.any { c -> c.seriesId == "101" } }
            home?.vBinding?.inList?.rvList?.findViewHolderForAdapterPosition(0) != null
        }
        home!!.vBinding.inList.rvList.tapRow(home!!.courseAdapter.data.indexOfFirst { it.seriesId == "101" })

        val cda = follow(CourseDetailActivity::class.java)
        // userTest is set once the exam state has loaded; series 101 has three episodes in its
        // catalog.
        waitFor("detail, exam state and catalog") { cda.userTest != null && cda.catalog().adapter!!.itemCount == 3 }
        assertEquals("心血管疾病诊疗进展", cda.vBinding.pvVideo.tv_title!!.text)
        assertEquals(listOf("简介", "目录"), cda.tabs())
        assertNotNull(viewWithText(cda.window.decorView, "主讲人：王强"))
        // The user has not joined, so the join bar shows and the exam button offers the exam.
        assertEquals(View.VISIBLE, cda.vBinding.llVideoJoin.visibility)
        assertEquals("参加考试", cda.vBinding.tvVideoExam.text)
        assertEquals(View.VISIBLE, cda.vBinding.pvVideo.exo_playback_speed!!.visibility)

        // Before joining, both the start button and a catalog row only raise a toast, and the
        // player stays stopped.
        cda.vBinding.pvVideo.iv_start!!.performClick()
        assertEquals("报名后才能观看", toast())
        cda.catalog().tapRow(0)
        assertEquals("您需要报名后才能观看", toast())
        assertFalse(cda.vBinding.pvVideo.player!!.isPlaying)
    }

    @Test
    fun aClosedCourseShowsTheServersMessageAndClosesOnConfirm() {
        login()
        // Course 105 is refused by the server; its message appears in a dialog, and confirming
        // closes the screen.
        val cda = detail("DATA_TYPE_COURSE", "105").get()
        waitFor("error dialog") { dialog(cda) != null }
        val tip = dialog(cda)!!.requireView()
        assertNotNull(viewWithText(tip, "该课程仅对合作单位开放，请联系主办方"))
        tap(tip, "确定")
        assertTrue(cda.isFinishing)
    }

    @Test
    fun aVideoPlaysToItsEndIsReportedFinishedAndResumesFromTheLastPoint() {
        login()
        val screen = detail("DATA_TYPE_VIDEO", "201")
        val cda = screen.get()
        val related = cda.findViewById<RecyclerView>(R.id.rv_list)
        waitFor("related videos") { related.adapter!!.itemCount == 3 }
        assertEquals(listOf("简介", "相关视频"), cda.tabs())
        assertEquals(View.GONE, cda.vBinding.llVideoJoin.visibility)
        assertEquals(View.GONE, cda.vBinding.llVideoExam.visibility)
        val pv = cda.vBinding.pvVideo
        pv.iv_start!!.performClick()
        // The clip plays to its end; the report marks it finished at timePoint 10, which comes
        // back as the 00:10 resume point, and the unreported watch time is back to 0.
        playUntil("the clip's end") { pv.player!!.playbackState == Player.STATE_ENDED }
        playUntil("watch report") { record("VIDEO", "201").has("section") }
        val rec = record("VIDEO", "201")
        assertTrue(rec["finishReadingFlag"].asBoolean)
        assertEquals(10, rec["timePoint"].asInt)
        assertEquals(0L, pv.totalWatchTime)
        // The first screen is torn down in lifecycle order before a fresh one opens and offers to
        // resume.
        screen.pause().stop().destroy()

        val again = detail("DATA_TYPE_VIDEO", "201").get()
        waitFor("resume row") { again.vBinding.pvVideo.ll_seek_record!!.visibility == View.VISIBLE }
        assertEquals("上次播放至00:10", again.vBinding.pvVideo.tv_last_position!!.text)
    }

    @Test
    fun leavingPausesAndReportsTheTimeWatchedAndComingBackResumes() {
        login()
        val screen = detail("DATA_TYPE_VIDEO", "202")
        val pv = screen.get().vBinding.pvVideo
        pv.iv_start!!.performClick()
        playUntil("4 s of playing") { pv.getPosition() >= 4000 }
        // Pausing the screen stops the player and sends a report at 4 s that is not marked
        // finished.
        screen.pause()
        assertFalse(pv.player!!.playWhenReady)
        playUntil("watch report") { record("VIDEO", "202").has("section") }
        val rec = record("VIDEO", "202")
        assertFalse(rec["finishReadingFlag"].asBoolean)
        assertEquals(4, rec["timePoint"].asInt)
        screen.resume()
        playUntil("2 s more") { pv.player!!.isPlaying && pv.getPosition() >= 6000 }
        screen.pause()
        playUntil("second report") { record("VIDEO", "202")["timePoint"].asInt == 6 }
        // the learning time counts each watched second once: 4 s, then the 2 s after coming back
        assertTrue(api("v2/datastore/duration/mine/total")["entity"].asDouble in 6.0..8.0)
        screen.stop().destroy()

        val again = detail("DATA_TYPE_VIDEO", "202").get().vBinding.pvVideo
        waitFor("resume row") { again.ll_seek_record!!.visibility == View.VISIBLE }
        // Tapping seek resumes from the stored point, at least 4000 ms in, and hides the resume
        // row.
        again.tv_seek!!.performClick()
        playUntil("playing from the last point") { again.player!!.isPlaying }
        assertTrue(again.getPosition() >= 4000)
        assertEquals(View.GONE, again.ll_seek_record!!.visibility)
    }

    /** A seek while playing makes the player buffer: the time watched before it counts once. */
    @Test
    fun aSeekWhilePlayingCountsTheTimeBeforeItOnce() {
        login()
        val screen = detail("DATA_TYPE_VIDEO", "202")
        val pv = screen.get().vBinding.pvVideo
        pv.iv_start!!.performClick()
        playUntil("4 s of playing") { pv.getPosition() >= 4000 }
        // Seeking back from 4 s to 1 s and playing on to 3 s adds 2 s, so the total stays near 6
        // even though the seek makes the player buffer.
        pv.seekTo(1000)
        playUntil("2 s more after the seek") { pv.player!!.isPlaying && pv.getPosition() >= 3000 }
        screen.pause()
        playUntil("watch report") { record("VIDEO", "202").has("section") }
        // 4 s before the seek and 2 s after it
        val total = api("v2/datastore/duration/mine/total")["entity"].asDouble
        assertTrue("$total", total in 6.0..8.0)
    }

    /** The detail the tabs are handed keeps its episodes when parcelled, as saved screen state is. */
    @Test
    fun theEpisodesHandedToTheCatalogSurviveAParcel() {
        login()
        val cda = detail("DATA_TYPE_COURSE", "102").get()
        waitFor("catalog") { cda.catalog().adapter!!.itemCount == 2 }
        val args = cda.supportFragmentManager.fragments.filterIsInstance<VideoCatalogFragment>().single().requireArguments()
        // Round-trips the catalog fragment's arguments through a parcel, as saved state does; the
        // class loader is set so getParcelable can rebuild CourseDetail.
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = CourseDetail::class.java.classLoader }
        parcel.recycle()
        val sent = args.getParcelable<CourseDetail>("intent_course_detail")!!.videoList!!
        val kept = back.getParcelable<CourseDetail>("intent_course_detail")!!.videoList!!
        // Comparing the toString of each episode checks the list field by field, and the second
        // episode's url must not come back empty.
        assertEquals(sent.map { it.toString() }, kept.map { it.toString() })
        assertTrue(kept[1].url!!.isNotEmpty())
    }

    @Test
    fun episodesPlayInOrderAndTheOneEndedOrLeftIsReportedUnderItsOwnSection() {
        login()
        val screen = detail("DATA_TYPE_COURSE", "102")
        val cda = screen.get()
        val pv = cda.vBinding.pvVideo
        waitFor("catalog") { cda.catalog().adapter!!.itemCount == 2 }
        // Tapping episode 2 first is refused with a play-in-order toast, and the player stays
        // idle.
        cda.catalog().tapRow(1)
        assertEquals("请按顺序观看", toast())
        assertEquals(Player.STATE_IDLE, pv.player!!.playbackState)

        // Start plays episode 1 and switches the pager to page 1, the catalog tab.
        pv.iv_start!!.performClick()
        assertEquals(1, cda.vBinding.vpVideo.currentItem)
        playUntil("episode 1 to end") { pv.player!!.playbackState == Player.STATE_ENDED }
        playUntil("episode 1 reported") { record("SERIES", "102").has("section") }
        assertTrue(record("SERIES", "102")["seriesVideoViewList"].asJsonArray[0].asJsonObject["finishReadingFlag"].asBoolean)

        cda.catalog().tapRow(1)
        playUntil("episode 2 for 3 s") { pv.player!!.isPlaying && pv.getPosition() >= 3000 }
        pv.exo_playback_speed!!.performClick()
        idle()
        // The speed choices appear in a popup whose content is a list; row 5 sets the speed to
        // 1.5.
        val speeds = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        speeds.tapRow(5)
        assertEquals(1.5f, pv.player!!.playbackParameters.speed)
        // Going back to episode 1 reports episode 2, the one left, under section 2 at 3 s and not
        // finished.
        cda.catalog().tapRow(0)
        playUntil("episode 2, the one left, reported") { record("SERIES", "102")["section"].asInt == 2 }
        playUntil("episode 1 again") { pv.player!!.isPlaying }
        val ep2 = record("SERIES", "102")["seriesVideoViewList"].asJsonArray[1].asJsonObject
        assertEquals(3, ep2["timePoint"].asInt)
        assertFalse(ep2["finishReadingFlag"].asBoolean)
    }

    @Test
    fun aReportTheServerRefusesIsKeptForTheNextStart() {
        login()
        val screen = detail("DATA_TYPE_VIDEO", "203")
        val pv = screen.get().vBinding.pvVideo
        pv.iv_start!!.performClick()
        playUntil("3 s of playing") { pv.getPosition() >= 3000 }
        // After the server is reset with no videos it refuses the report sent on pause, and the
        // app keeps that record locally with timePoint 3 and at least 3 s of duration.
        server.reset("""{"videos":[]}""")
        screen.pause()
        playUntil("queued record") { LoginHelper.getWatchRecords() != null }
        val queued = LoginHelper.getWatchRecords()!!.single()
        assertEquals("203", queued.serviceId)
        assertEquals("VIDEO", queued.serviceType)
        assertEquals(3L, queued.timePoint)
        assertTrue(queued.duration >= 3)
    }

    @Test
    fun fullscreenTurnsTheScreenWithoutRecreatingItAndBackLeavesFullscreenFirst() {
        login()
        val screen = detail("DATA_TYPE_VIDEO", "201")
        val cda = screen.get()
        cda.vBinding.pvVideo.exo_fullscreen!!.performClick()
        // Fullscreen asks for landscape; the configuration change keeps the same activity instance
        // instead of recreating it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, cda.requestedOrientation)
        val land = Configuration(cda.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        screen.configurationChange(land)
        assertSame(cda, screen.get())
        // In fullscreen, back returns to portrait without finishing; only a second back from
        // portrait closes the screen.
        cda.vBinding.pvVideo.iv_back!!.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, cda.requestedOrientation)
        assertFalse(cda.isFinishing)
        screen.configurationChange(Configuration(cda.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        cda.vBinding.pvVideo.iv_back!!.performClick()
        assertTrue(cda.isFinishing)
    }

    @Test
    fun aCourseWithoutSpeedOrSeekingHidesThoseControlsWhilePlaying() {
        login()
        // On course 106, while playing, the speed button is gone and the progress bar is invisible
        // but keeps its space.
        val cda = detail("DATA_TYPE_COURSE", "106").get()
        val pv = cda.vBinding.pvVideo
        waitFor("catalog") { cda.catalog().adapter!!.itemCount == 3 }
        pv.iv_start!!.performClick()
        playUntil("playing") { pv.player!!.isPlaying }
        assertEquals(View.GONE, pv.exo_playback_speed!!.visibility)
        assertEquals(View.INVISIBLE, pv.exo_progress!!.visibility)
    }
}
