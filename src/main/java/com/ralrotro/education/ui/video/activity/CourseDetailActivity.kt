/*
 * Shows the detail screen for either a course series or a single video, chosen by vType
 * ("DATA_TYPE_COURSE" or "DATA_TYPE_VIDEO"). It reads the type, id and source page from the intent
 * and asks the view model for the detail, test state and watch record. LiveData observers then
 * fill the player, build the tabs and show or hide the bottom join and exam rows. Player
 * callbacks, video switches and onPause all go through trackWatch, which turns the player's
 * accumulated watch time into a history report and then zeroes the counter. Click handling is
 * gated by flags that the observers set (mNeedJoin, mNeedTest, mWrited), and onActivityResult
 * reloads view model data when the join, exam or form screens return.
 */
package com.ralrotro.education.ui.video.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.tabs.TabLayout
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityCourseDetailBinding
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.CourseRecord
import com.ralrotro.education.entity.PaperItem
import com.ralrotro.education.entity.UserTest
import com.ralrotro.education.entity.VideoRecord
import com.ralrotro.education.ui.home.adapter.IndexPagerAdapter
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.video.dialog.ChoosePaperDialog
import com.ralrotro.education.ui.video.fragment.VideoCatalogFragment
import com.ralrotro.education.ui.video.fragment.VideoIntroduceFragment
import com.ralrotro.education.ui.video.fragment.VideoListFragment
import com.ralrotro.education.ui.video.viewmodel.CourseDetailViewModel
import com.ralrotro.education.util.exoplayer.ExoPlayerView
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.NetUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import kotlin.math.ceil

class CourseDetailActivity :
    BaseActivity<ActivityCourseDetailBinding, CourseDetailViewModel>(R.layout.activity_course_detail, CourseDetailViewModel::class.java) {
    /**
     * Blocks playback in onClick and shows the join row. It is only reassigned when
     * detail.formFlag is true, so a detail without formFlag leaves the previous value in place.
     */
    var mNeedJoin = false
    /**
     * Mirrors whether the divider vLine is visible, meaning at least one of the exam or join rows
     * is shown.
     */
    var mShowBottom = false
    /**
     * True while the user still has to take the test, so the exam button opens the paper chooser.
     * When false, the button opens the result screen instead.
     */
    var mNeedTest = false
    /**
     * Latest formState from the view model. When the test requires a form, this decides between
     * toTest and toForm.
     */
    var mWrited = false

    /**
     * Indexes into mVideoList. playCurVideo sets both, and trackWatch(order) reports on
     * curPosition when order is true and on oldPosition otherwise.
     */
    var curPosition = 0
    var oldPosition = 0
    /**
     * Sent with every history report. For courses it is recomputed from the catalog on each
     * report; for single videos it is only ever set to true.
     */
    var watchFinish = false

    /**
     * Filled from intent extras in initView and fall back to empty strings when an extra is
     * missing.
     */
    var vType = ""
    var vId = ""
    var fPage = ""
    /**
     * Filled by the errorInfo observer. errorMsg is shown by the tip dialog and as the toast when
     * a course has no videos.
     */
    var errorCode = ""
    var errorMsg = ""

    var courseDetail: CourseDetail? = null
    var mChoosePaperDialog: ChoosePaperDialog? = null

    var mPageAdapter: IndexPagerAdapter? = null
    var userTest: UserTest? = null//评测测试内容
    var courseRecord: CourseRecord? = null//视频观看进度

    var videoCatalogFragment: VideoCatalogFragment? = null

    /**
     * The three codes tell onActivityResult which screen returned so it reloads the matching data.
     */
    val REQUEST_MEET = 1 //检验报名结果请求码
    val REQUEST_TEST = 2
    val REQUEST_EXAM_FORM = 3

    /**
     * Replaced by detail.videoList only when that list is non-empty, so a refreshed detail with no
     * videos keeps the earlier list.
     */
    var mVideoList: ArrayList<VideoRecord> = ArrayList()

    /**
     * Set both by the player's fullscreen button and by orientation changes. While true, the back
     * icon leaves fullscreen instead of finishing the screen.
     */
    var isFullScreened = false

    companion object {

        @JvmStatic
        fun startCourseDetail(context: Context, type: String, id: String, page: String) {
            val bundle = Bundle().apply {
                putString("intent_video_type", type)
                putString("intent_video_id", id)
                putString("intent_forward_page", page)
            }
            IntentUtil.toActivity(context, CourseDetailActivity::class.java, bundle)
        }
    }

    override fun initView() {
        window.statusBarColor = Color.BLACK
        if (intent != null) {
            vType = intent.getStringExtra("intent_video_type") ?: ""
            vId = intent.getStringExtra("intent_video_id") ?: ""
            fPage = intent.getStringExtra("intent_forward_page") ?: ""
        }
        // The loading view stays up until the cDetail observer calls disLoad.
        showLoad()
        vModel.getVideoDetail(vType, vId)
        vModel.addPVUV(vId, vType)
    }

    override fun initData() {
        // Only stores the error so the showTip dialog and the empty-course toast can show the
        // message later.
        vModel.errorInfo.observe(this) { pair ->
            pair?.let {
                errorCode = it.first
                errorMsg = it.second
            }
        }
        vModel.showTip.observe(this) { isShow ->
            if (isShow) {
                showTipDialog()
            }
        }
        // First detail load: refresh=false, so setDetailData builds the tabs and sends the click
        // track. Later newDetails updates pass true and leave the tabs alone.
        vModel.cDetail.observe(this) { detail ->
            disLoad()
            courseDetail = detail
            setDetailData(false)
        }
        vModel.newDetails.observe(this) { details ->
            courseDetail = details
            setDetailData(true)
        }
        vModel.testInfo.observe(this) { test ->
            userTest = test
            getTestState(test)
        }
        // Kept for the continue-watching button. Its timePoint in seconds is also handed to the
        // player's fast-seek view.
        vModel.vRecord.observe(this) { record ->
            courseRecord = record
            record?.let {
                vBinding.pvVideo.setFastSeekView(it.timePoint)
            }
        }
        // Only a positive result posts the duration update event.
        vModel.addDuration.observe(this) { res ->
            if (res > 0) {
                postEventMsg(MessageEvent("event_duration_update"))
            }
        }
        vModel.formState.observe(this) { state ->
            mWrited = state
        }
    }

    override fun initListener() {
        setClickListener(
            vBinding.pvVideo.iv_back,
            vBinding.pvVideo.iv_start,
            vBinding.pvVideo.tv_seek,
            vBinding.tvVideoJoin,
            vBinding.tvVideoExam
        )
        vBinding.pvVideo?.setOnVideoListener(object : ExoPlayerView.VideoListener {
            // end=true makes course reports use the player position rather than the accumulated
            // total. finish selects whether curPosition or oldPosition is reported.
            override fun onPlaybackEnded(finish: Boolean) {
                LogUtil.e("end...>" + finish + "_" + vBinding.pvVideo.totalWatchTime)
                trackWatch(finish, true)
            }

            override fun onPause() {
            }

            override fun onWatchTimeUp() {
                watchDialog()
            }

            // Marks the playing item as watched and stores the watch time in seconds. For example,
            // totalWatchTime 65500 ms gives timePoint 65. This assumes curPosition is a valid
            // index into mVideoList.
            override fun onPlay() {
                if (mVideoList.isNotEmpty()) {
                    mVideoList[curPosition].run {
                        isWatch = true
                        if (vBinding.pvVideo.totalWatchTime > 0) {
                            timePoint = (vBinding.pvVideo.totalWatchTime / 1000).toInt()
                        }
                        mVideoList[curPosition] = this
                    }
                }
            }
        })
        // Keeps isFullScreened in step with the player button and switches the layout and
        // orientation.
        vBinding.pvVideo.exoPlayerHelper?.setFullscreenListener(object : StyledPlayerView.FullscreenButtonClickListener {
            override fun onFullscreenButtonClick(isFullScreen: Boolean) {
                isFullScreened = isFullScreen
                changeScreen(isFullScreen)
            }
        })
    }

    private fun initTabs() {
        // Tabs need a loaded detail; without one nothing is built.
        val detail = courseDetail ?: return
        var titles = listOf<String>()
        mPageAdapter = IndexPagerAdapter(supportFragmentManager)
        courseDetail?.let {
            mPageAdapter?.addFragment(VideoIntroduceFragment.newInstance(it, fPage))
        }
        // Courses get a catalog page and single videos get a related-video list. titles must hold
        // one entry per page added, because the loop below indexes it by page.
        if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
            videoCatalogFragment = VideoCatalogFragment.newInstance(detail)
            mPageAdapter?.addFragment(videoCatalogFragment!!)
            titles = listOf("简介", "目录")
        } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
            mPageAdapter?.addFragment(VideoListFragment.newInstance(detail))
            titles = listOf("简介", "相关视频")
        }
        for (index in 0 until (mPageAdapter?.count ?: 0)) {
            mPageAdapter?.addTitle(titles[index])
        }
        vBinding.vpVideo.adapter = mPageAdapter
        mPageAdapter?.let {
            val limitCount = it.count
            // Setting the limit to the page count keeps every page's fragment alive, so
            // videoCatalogFragment stays usable while another tab is shown.
            vBinding.vpVideo?.offscreenPageLimit = limitCount
        }
        val pageCount = mPageAdapter?.count ?: 0
        // With the two pages built above, the tabs are fixed and fill the width. Scrollable mode
        // only applies above four pages.
        if (pageCount > 4) {
            vBinding.tabVideo.tabMode = TabLayout.MODE_SCROLLABLE
            vBinding.tabVideo.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            vBinding.tabVideo.tabMode = TabLayout.MODE_FIXED
            vBinding.tabVideo.tabGravity = TabLayout.GRAVITY_FILL
        }
        vBinding.tabVideo.setupWithViewPager(vBinding.vpVideo)
        //动态设置标签
        for (index in 0 until vBinding.tabVideo.tabCount) {
            val mTab = vBinding.tabVideo.getTabAt(index)
            mTab?.customView = getTabView(index)
            val view = mTab?.view
            view?.isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                view?.tooltipText = ""
            }
        }
        vBinding.viewTab.visibility = View.VISIBLE
        // Listeners are added after setupWithViewPager so they restyle the custom views that were
        // just set.
        vBinding.tabVideo.addOnTabSelectedListener(TabSelectedListener())
        vBinding.vpVideo.addOnPageChangeListener(PageChangeListener())
    }

    /**
     * The first tab starts bold and dark because the pager opens on page 0. TabSelectedListener
     * then keeps the styles in step with the selection.
     */
    private fun getTabView(index: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.tab_view_item, null)
        val titleView = view.findViewById<TextView>(android.R.id.text1)
        titleView.textSize = 14f
        if (index == 0) {
            titleView.setTextColor(Color.parseColor("#121212"))
            titleView.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            titleView.setTextColor(Color.parseColor("#666666"))
            titleView.setTypeface(Typeface.DEFAULT)
        }
        return view
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            textView?.setTextColor(Color.parseColor("#121212"))
            textView?.setTypeface(Typeface.DEFAULT_BOLD)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
            textView?.setTextColor(Color.parseColor("#666666"))
            textView?.setTypeface(Typeface.DEFAULT)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    inner class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }


    /**
     * Applies a loaded detail to the player and bottom bar. refresh is false only for the first
     * load, which also builds the tabs.
     */
    private fun setDetailData(refresh: Boolean) {
        courseDetail?.let { detail ->
            vBinding.pvVideo?.let {
                it.setTitle(detail.title)
                it.setThumb(detail.coverPhoto)
                // A single video gets its URL at once. A course leaves the URL unset until
                // playCurVideo or the continue button chooses a series video.
                when (vType) {
                    "DATA_TYPE_VIDEO" -> {
                        it.setUrl(detail.url)
                    }
                    "DATA_TYPE_COURSE" -> {
                        // offAccelerationFlag hides the progress control so the user cannot seek
                        // ahead. playCurVideo shows it again once every video is watched.
                        it.showProgress(!detail.offAccelerationFlag)
                        it.showPlaybackSpeed(detail.speedFlag)
                        it.setWatchSettings(detail.watchSurveyFlag, detail.surveyMin)
                        if (!detail.videoList.isNullOrEmpty()) {
                            mVideoList = detail.videoList
                        }
                    }
                }
                // The test is fetched only when education is open, but the watch record is
                // requested on every detail update.
                if (detail.educationOpenFlag) {
                    vModel.getTest(vType, vId)
                }
                vModel.getWatchRecord(vType, vId)
            }
            // Registered with examineStatus "FAIL" gives true, "WAIT" or any other status gives
            // false, and not registered gives true.
            if (detail.formFlag) {
                mNeedJoin = if (detail.registerFlag) {
                    if ("FAIL" == detail.examineStatus) {
                        true
                    } else if ("WAIT" == detail.examineStatus) {
                        false
                    } else {
                        false
                    }
                } else {
                    true
                }
            }

            if (mNeedJoin) {
                vBinding.llVideoJoin.visibility = View.VISIBLE
            } else {
                vBinding.llVideoJoin.visibility = View.GONE
            }
            // The same visibility check runs in getTestState, because the detail and test
            // observers can arrive in either order.
            if (vBinding.llVideoExam.visibility == View.VISIBLE || vBinding.llVideoJoin.visibility == View.VISIBLE) {
                mShowBottom = true
                vBinding.vLine.visibility = View.VISIBLE
            } else {
                mShowBottom = false
                vBinding.vLine.visibility = View.GONE
            }
            if (!refresh) {
                initTabs()
                vModel.trackClick(vType, fPage)
            }
        }
    }

    /**
     * Prepares the paper chooser, reusing one dialog instance, and sets up the exam row from the
     * test state. The paper source is the series id for courses and the program id for single
     * videos.
     */
    private fun getTestState(test: UserTest) {
        if (mChoosePaperDialog == null) {
            mChoosePaperDialog = ChoosePaperDialog()
        }
        mChoosePaperDialog?.setGravity(Gravity.TOP)
        mChoosePaperDialog?.setAnimation(R.style.TopDialogAnimation)
        if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
            mChoosePaperDialog?.setPaperData("VIDEO_SERIES", courseDetail?.seriesId ?: "")
        } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
            mChoosePaperDialog?.setPaperData("LIVE", courseDetail?.programId ?: "")
        }
        mChoosePaperDialog?.setOnChoosePaperListener(object : ChoosePaperDialog.ChoosePaperListener {
            override fun onPaperSelected(paperItem: PaperItem) {
                toEducation(paperItem.testPaperId, paperItem.projectId, false)
            }
        })
        test.let {
            if (it.paperNumFlag) {
                // No paper yet (paperId 0) or testFlag false means the exam still has to be taken.
                // Otherwise the row offers the result view.
                if (it.paperId == 0 || !it.testFlag) {
                    mNeedTest = true
                    vBinding.tvVideoExam.text = "参加考试"
                    vBinding.llVideoExam.visibility = View.VISIBLE
                } else {
                    mNeedTest = false
                    vBinding.tvVideoExam.text = "查看结果"
                    vBinding.llVideoExam.visibility = View.VISIBLE
                }
            } else {
                mNeedTest = false
                vBinding.llVideoExam.visibility = View.GONE
            }
            if (vBinding.llVideoExam.visibility == View.VISIBLE || vBinding.llVideoJoin.visibility == View.VISIBLE) {
                mShowBottom = true
                vBinding.vLine.visibility = View.VISIBLE
            } else {
                mShowBottom = false
                vBinding.vLine.visibility = View.GONE
            }
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside or pressing back; confirming it closes
     * this screen.
     */
    private fun showTipDialog() {
        CustomDialog().apply {
            setMessage(errorMsg)
            setSureText("确定")
            setOnSureClickListener {
                dismissLoss()
                finish()
            }
            setOutCanceled(false)
            setCancelabled(false)
        }.show(supportFragmentManager, "ErrorTip")
    }

    /**
     * result=true opens the result screen and false opens the exam. Both use REQUEST_TEST so the
     * test state is reloaded on return.
     */
    private fun toEducation(paperId: Int, programId: Int, result: Boolean) {
        val bundle = Bundle()
        bundle.putInt("intent_paper_id", paperId)
        bundle.putInt("intent_program_id", programId)
        if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
            bundle.putString("intent_project_id", courseDetail?.seriesId)
            bundle.putString("intent_paper_type", "VIDEO_SERIES")
        } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
            bundle.putString("intent_project_id", courseDetail?.programId)
            bundle.putString("intent_paper_type", "LIVE")
        }
        if (result) { //查看
            toActivityForResult(EducationResultActivity::class.java, bundle, REQUEST_TEST)
        } else { //测试
            toActivityForResult(EducationExamActivity::class.java, bundle, REQUEST_TEST)
        }
    }

    //课程问卷填写
    private fun toForm() {
        // Confirming opens the survey web page for userTest's appFormId. The REQUEST_EXAM_FORM
        // result then reloads the form details, which update mWrited through formState.
        CustomDialog().apply {
            setTitle("温馨提示")
            setMessage("请填写课程调查问卷后\n参加考试~")
            setCancelText("取消")
            setPositiveText("立即填写")
            setPositiveTextColor(Color.parseColor("#0078FF"))
            setOnPositiveClickListener {
                dismissLoss()
                val bundle = Bundle()
                bundle.putBoolean("intent_web_change_title", true)
                bundle.putString("intent_web_url", Constants.EDU_EXAM_FORM + userTest?.appFormId)
                toActivityForResult(WebViewActivity::class.java, bundle, REQUEST_EXAM_FORM)
            }
        }.show(supportFragmentManager)
    }

    /**
     * Maps vType to the join screen's type names: courses send "SERIES_VIDEO" and single videos
     * send "VIDEO".
     */
    private fun toMeeting() {
        val bundle = Bundle()
        bundle.putString("intent_program_id", vId)
        if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
            bundle.putString("intent_video_type", "SERIES_VIDEO")
        } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
            bundle.putString("intent_video_type", "VIDEO")
        }
        toActivityForResult(JoinMeetingActivity::class.java, bundle, REQUEST_MEET)
    }

    /**
     * The chooser is only created in getTestState, so before any test data arrives the safe call
     * shows nothing.
     */
    private fun toTest() {
        if (mNeedTest) {
            mChoosePaperDialog?.show(supportFragmentManager)
        } else {
            userTest?.let {
                toEducation(it.paperId, it.projectId, true)
            }
        }
    }


    /**
     * Reports watch time for the current (order=true) or previous (order=false) video. newPosition
     * is 1-based, so curPosition 2 is sent as section 3.
     */
    private fun trackWatch(order: Boolean, end: Boolean = false) {
        val total = vBinding.pvVideo.totalWatchTime
        val newPosition = (if (order) curPosition else oldPosition) + 1
        val seriesVideoId = if (mVideoList.isNotEmpty()) {
            if (order) {
                mVideoList[curPosition]?.videoId.toString()
            } else {
                mVideoList[oldPosition]?.videoId.toString()
            }
        } else {
            ""
        }
        LogUtil.e("watch...>" + newPosition + "_" + total + "_" + vBinding.pvVideo.getPosition())
        // Zero accumulated time sends no report and only refreshes the course catalog with
        // mVideoList.
        if (total > 0) {
            if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
                // Converts milliseconds to whole seconds, rounding up, so 12300 ms becomes 13. At
                // playback end the player position is used instead of the total.
                var watch = ceil(total * 1.0 / 1000).toInt()
                if (end) {
                    watch = ceil(vBinding.pvVideo.getPosition() * 1.0 / 1000).toInt()
                }
                if (mVideoList.isNotEmpty()) {
                    videoCatalogFragment?.updateList(watch, mVideoList, order)
                }
                watchFinish = if (order) {
                    // For courses, finished means the catalog reports the chosen index as
                    // completed. A missing catalog counts as not finished.
                    videoCatalogFragment?.getCurState(curPosition) == true
                } else {
                    videoCatalogFragment?.getCurState(oldPosition) == true
                }
            } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
                // A single video counts as finished at 99 percent: total 99000 ms of a 100000 ms
                // duration gives 99.
                if (100 * total / vBinding.pvVideo.getDuration() >= 99) {
                    watchFinish = true
                }
            }
            // Clamps the reported resume point so it never exceeds the duration.
            val timePoint = if (vBinding.pvVideo.getPosition() > vBinding.pvVideo.getDuration()) {
                vBinding.pvVideo.getDuration()
            } else {
                vBinding.pvVideo.getPosition()
            }
            vModel.addWatchHistory(
                vType,
                vId,
                seriesVideoId,
                newPosition,
                total,
                timePoint,
                fPage,
                watchFinish,
                videoCatalogFragment?.watchFlag == true
            )
            // Zeroing the total makes the next report count only time watched after this one.
            vBinding.pvVideo.totalWatchTime = 0L
        } else {
            if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
                if (mVideoList.isNotEmpty()) {
                    videoCatalogFragment?.reFreshList(mVideoList)
                }
            }
        }
    }

    /**
     * Shown when the player signals that the watch time is up. Confirming calls the player's reset
     * before closing the dialog.
     */
    private fun watchDialog() {
        CustomDialog().apply {
            setMessage("是否继续观看")
            setSureText("继续观看")
            setOutCanceled(false)
            setCancelabled(false)
            setOnSureClickListener {
                this@CourseDetailActivity.vBinding.pvVideo.reset()
                dismissLoss()
            }
        }.show(supportFragmentManager)
    }

    /**
     * Fullscreen locks landscape, stretches the player to fill the window and hides the system
     * bars. Leaving it restores portrait, a 210dp player height and visible system UI.
     */
    fun changeScreen(full: Boolean) {
        if (full) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val params: ViewGroup.LayoutParams = vBinding.pvVideo.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            vBinding.pvVideo.layoutParams = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val params: ViewGroup.LayoutParams = vBinding.pvVideo.getLayoutParams()
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = DisplayUtil.dp2px(210f)
            vBinding.pvVideo.setLayoutParams(params)
            this.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // In fullscreen, the back icon clicks the player's fullscreen button, which exits through
        // the fullscreen listener.
        if (v == vBinding.pvVideo.iv_back) {
            if (!isFullScreened) {
                finish()
            } else {
                vBinding.pvVideo.exo_fullscreen?.performClick()
            }
        } else if (v == vBinding.pvVideo.tv_seek) { //继续观看
            // A single video seeks to the saved point, converting seconds to milliseconds. A
            // course uses the saved 1-based section: section 3 plays index 2 and seeks within it.
            if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
                courseRecord?.let {
                    vBinding.pvVideo.seekTo(it.timePoint * 1000L)
                }
            } else if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
                courseRecord?.let {
                    if (it.section > 0) {
                        curPosition = it.section - 1
                        it.seriesVideoViewList?.get(it.section - 1)?.also { record ->
                            vBinding.pvVideo?.setUrl(record.url)
                            vBinding.pvVideo.seekTo(it.timePoint * 1000L)
                            videoCatalogFragment?.notifyPlayState(it.section - 1, record)
                        }
                    }
                }
            }
            vBinding.pvVideo.play()
            vBinding.pvVideo.showSeekRecord(false)
            // Switches to the second tab, the catalog or related list.
            vBinding.vpVideo.currentItem = 1
        } else if (v == vBinding.pvVideo.iv_start) { //开始观看
            // Start checks run in order: network, join requirement, then review status pending
            // ("WAIT") or rejected ("FAIL"). Each failure shows a toast and stops.
            if (!NetUtil.isNetConnected(bActivity)) {
                ToastUtil.showShort("网络连接异常")
                return
            }
            courseDetail?.let {
                if (mNeedJoin) {
                    ToastUtil.showShort("报名后才能观看")
                    return
                } else if ("WAIT" == it.examineStatus) {
                    ToastUtil.showShort("审核认证中，请耐心等待")
                    return
                } else if ("FAIL" == it.examineStatus) {
                    ToastUtil.showShort("报名审核未通过，请重新报名")
                    return
                }
                if (TextUtils.equals("DATA_TYPE_COURSE", vType)) {
                    if (mVideoList.isEmpty()) {
                        ToastUtil.showShort(errorMsg)
                    } else {
                        // A course starts from the first video at its beginning, with both the old
                        // and the current index set to 0.
                        playCurVideo(0, 0, mVideoList, true)
                    }
                    vBinding.vpVideo.currentItem = 1
                } else if (TextUtils.equals("DATA_TYPE_VIDEO", vType)) {
                    vBinding.pvVideo?.play()
                }
            }
        } else if (v == vBinding.tvVideoJoin) { //报名
            toMeeting()
        } else if (v == vBinding.tvVideoExam) { //参加考试
            // When the test is still due and playDoneFlag is set, every video must be watched
            // first. After that, a required form must be filled before the paper chooser opens.
            // When the test is not due, the button goes straight to the result screen.
            userTest?.let {
                if (mNeedTest) {
                    if (it.playDoneFlag) {
                        if (isAllFinish()) {
                            if (it.appFormFlag) {
                                if (mWrited) {
                                    toTest()
                                } else {
                                    toForm()
                                }
                            } else {
                                toTest()
                            }
                        } else {
                            ToastUtil.showShort("请完成全部课程学习后，参与考试")
                        }
                    } else if (it.appFormFlag) {
                        if (mWrited) {
                            toTest()
                        } else {
                            toForm()
                        }
                    } else {
                        toTest()
                    }
                } else {
                    toTest()
                }
            }
        }
    }

    /**
     * Both branches return the catalog's watchFlag, which is false when the catalog fragment does
     * not exist.
     */
    private fun isAllFinish(): Boolean {
        return if (courseRecord == null) {
            videoCatalogFragment?.watchFlag == true
        } else {
            videoCatalogFragment?.watchFlag == true
        }
    }

    override fun onResume() {
        super.onResume()
        vBinding.pvVideo.resume()
        // Keeps the screen on while this screen is in the foreground; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotating by hand into landscape also counts as fullscreen for the back button.
        isFullScreened = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Pauses first, then reports the watch time for the current video before the screen leaves the
     * foreground.
     */
    override fun onPause() {
        vBinding.pvVideo.pause()
        trackWatch(true)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onDestroy() {
        vModel.trackOut(vType, fPage)
        vBinding.pvVideo.release()
        super.onDestroy()
    }


    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Runs whatever resultCode the returning screen set. After joining, the detail is reloaded
     * with the refresh flag; after the exam, the test is reloaded and tracked; after the form, the
     * form details are reloaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MEET) { //检验报名结果请求码
            vModel.getVideoDetail(vType, vId, true)
        } else if (requestCode == REQUEST_TEST) {
            vModel.getTest(vType, vId)
            vModel.trackAddInfo(vType, true, false, fPage)
        } else if (requestCode == REQUEST_EXAM_FORM) { //课程问卷填写结果
            userTest?.let {
                vModel.getFormDetails(it.appFormId)
            }
        }
    }

    /**
     * Switches the player to list[pos]. Both indexes are set first so trackWatch(false) reports on
     * the previous video, old. The report is skipped when old and pos are both 0, which is the
     * first start.
     */
    fun playCurVideo(old: Int, pos: Int, list: List<VideoRecord>, restart: Boolean = false) {
        LogUtil.e("cur...>" + old + "_" + pos + "_" + list)
        oldPosition = old
        curPosition = pos
        if (list.isNotEmpty()) {
            list[pos]?.let {
                if (vBinding.pvVideo.playing) {
                    vBinding.pvVideo.stop()
                }
                if (pos > 0 || old > 0) {
                    trackWatch(false)
                }
                vBinding.pvVideo.setUrl(it.url)
                if (restart) {
                    vBinding.pvVideo.play()
                } else {
                    // Resumes from the larger of maxPoint and timePoint, both in seconds. For
                    // example, maxPoint 40 and timePoint 55 seek to 55000 ms. restart=true plays
                    // from the beginning instead.
                    val pointTime = if (it.maxPoint < it.timePoint) it.timePoint else it.maxPoint
                    vBinding.pvVideo.seekTo(pointTime * 1000L)
                    vBinding.pvVideo.play()
                }
                // Once every video is watched the progress control is always shown. Otherwise it
                // follows the detail's acceleration flag.
                if (isAllFinish()) {
                    vBinding.pvVideo?.showProgress(true)
                } else {
                    courseDetail?.let {
                        vBinding.pvVideo?.showProgress(!it.offAccelerationFlag)
                    }
                }
            }
        }
    }
}
