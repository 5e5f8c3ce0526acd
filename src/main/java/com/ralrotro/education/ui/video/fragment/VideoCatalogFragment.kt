/*
 * Lists a course's videos, decides whether a tapped episode may play, and keeps watch progress and
 * the highlighted playing row up to date. newInstance stores the CourseDetail in the arguments,
 * and initView reads it and calls setDatas. setDatas derives the registration, progress and order
 * flags and requests watch records, whose observer fills both mVideoList and the adapter. A detail
 * pushed through the activity-shared CourseDetailViewModel reruns setDatas. A tap goes through
 * play, which asks CourseDetailActivity to play, while updateList, reFreshList and notifyPlayState
 * let callers move the playing index and save progress; oposition is the playing index and
 * cposition the requested one.
 */
package com.ralrotro.education.ui.video.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentVideoCatalogBinding
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.VideoRecord
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.education.ui.video.adapter.VideoCatalogAdapter
import com.ralrotro.education.ui.video.viewmodel.CourseDetailViewModel
import com.ralrotro.education.ui.video.viewmodel.VideoCatalogViewModel
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.ToastUtil

class VideoCatalogFragment : BaseFragment<FragmentVideoCatalogBinding, VideoCatalogViewModel>
    (R.layout.fragment_video_catalog, VideoCatalogViewModel::class.java) {
    var mAdapter: VideoCatalogAdapter? = null
    var mVideoList: ArrayList<VideoRecord> = ArrayList()
    var cDetail: CourseDetail? = null
    var cViewModel: CourseDetailViewModel? = null
    var needJoin = false
    var showPro = false
    var needOrder: Boolean = false
    /**
     * Index the user last asked for; refused ordered requests reset it to oposition.
     */
    var cposition = 0
    var oposition = 0

    override fun initView() {
        arguments?.let {
            cDetail = it.getParcelable<CourseDetail>("intent_course_detail")
            // newInstance always stores the detail under this key.
            setDatas(cDetail!!)
        }
        cViewModel = getActivityViewModel(CourseDetailViewModel::class.java)
        vBinding.rvVideo.layoutManager = LinearLayoutManager(context)
        mAdapter = VideoCatalogAdapter()
        mAdapter?.setPlayState(showPro)
        vBinding.rvVideo.adapter = mAdapter
    }

    override fun initData() {
        cViewModel?.newDetails?.observe(this) {
            this@VideoCatalogFragment.cDetail = it
            setDatas(it)
        }
        vModel.vRecord.observe(this) {
            // The same records are kept in mVideoList for the play rules, and the first video is
            // marked as playing when records arrive.
            mVideoList = it as ArrayList<VideoRecord>
            if (!it.isNullOrEmpty()) {
                mAdapter?.setList(it)
                mAdapter?.setNotifyPlay(it[0].videoId)
            }
        }

    }

    fun setDatas(detail: CourseDetail) {
        // Playing is blocked when the course needs a sign-up form that has not been filed.
        needJoin = detail.formFlag && !detail.registerFlag
        showPro = detail.playProgressShowFlag
        needOrder = detail.playOrderFlag
        vModel.getWatchRecord(detail.seriesId, detail)
    }

    override fun initListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            this.cposition = position
            if (needJoin) ToastUtil.showShort("您需要报名后才能观看")
            else play(needOrder, oposition, cposition)
        }
    }

    private fun updateCourseBean(pos: Int, list: MutableList<VideoRecord> ) {
        try {
            // Out-of-range positions land in the catch, so play continues without the mark.
            val item = list[pos]
            item.isWatch = true
            mVideoList[pos] = item
            LogUtil.e("updata...>"+pos+"_"+item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurState(cur: Int): Boolean {
        return mAdapter?.data?.get(cur)?.finishReadingFlag ?: false
    }

    /**
     * maxPoint keeps the furthest time seen, timePoint takes only positive times, and the episode
     * counts as finished at 99 percent of the larger of the two. Example: timeSecond 600, time 595
     * and maxPoint 300 give a rate of 99.2, so both finished flags turn true. A zero timeSecond
     * leaves the rate at 0.
     */
    private fun setNewList(time: Int, pos: Int, v: ArrayList<VideoRecord>) {
        v.get(pos).maxPoint = if (time > v.get(pos).maxPoint) time else v.get(pos).maxPoint
        v.get(pos).timePoint = if (time > 0)  time else v.get(pos).timePoint
        var rate = 0.0
        if (v.get(pos).timeSecond > 0) {
            rate = (if (v.get(pos).maxPoint < v.get(pos).timePoint)
                v.get(pos).timePoint else v.get(pos).maxPoint) * 100.0 / v.get(pos).timeSecond
        }
        v.get(pos).watchfinished = rate >= 99.0f
        v.get(pos).finishReadingFlag = rate >= 99.0f
        v[pos] = v.get(pos)
        mAdapter?.setList(v)
        LogUtil.e("vList...>" + time + "_" + pos + "_" + v)
    }

    /**
     * Chooses the time passed to updateList. In order mode it passes the playing episode's
     * timePoint when the requested episode was watched, otherwise the previous episode's timePoint
     * when that one was watched, otherwise 0, and -1 when the first episode is requested. Without
     * order rules it passes the playing episode's timePoint, or 0.
     */
    fun reFreshList(list: ArrayList<VideoRecord>) {
        if (needOrder) {
            if (list.isNullOrEmpty())
                return;
            if (list.get(cposition).isWatch || (list.get(cposition).timePoint > 0))
                updateList(list.get(oposition).timePoint, list, false);
            else {
                if (cposition > 0) {
                    if (list.get(cposition - 1).isWatch || (list.get(cposition - 1).timePoint > 0))
                        updateList(list.get(cposition - 1).timePoint, list, false);//和上集的时长
                    else updateList(0, list, false);
                } else updateList(-1, list, false);
            }
        } else updateList(list.getOrNull(oposition)?.timePoint ?: 0, list, false);
    }

    //给新的list赋值，刷新列表
    fun updateList(time: Int, vList: ArrayList<VideoRecord>, end: Boolean) {
        //先判断是不是按顺序观看
        LogUtil.e("uplist...>" +needOrder+"_"+ oposition + "_" + cposition + "_" + time + "_" + end+"_"+vList)
        // time > 0 records progress, -1 jumps to the first video, and 0 shows the "watch in order"
        // toast and restores cposition, unless the requested episode was watched already.
        if (needOrder) {
            if (time > 0) {
                if (null == vList || vList.isNullOrEmpty()) return;
                // end forces the save: progress goes onto the playing episode and the requested
                // one is highlighted.
                if (end || vList.get(cposition).isWatch || (vList.get(cposition).timePoint > 0)) {
                    setNewList(time, oposition, vList)
                    mAdapter?.setNotifyPlay(vList[cposition].videoId)
                } else {
                    if (cposition > 0) {
                        // The requested episode is unwatched, so the time is stored on the episode
                        // before it, which must have been watched.
                        if (vList.get(cposition - 1).isWatch || (vList.get(cposition - 1).timePoint > 0)) {
                            setNewList(time, cposition - 1, vList)
                            mAdapter?.setNotifyPlay(vList[cposition].videoId)
                        }
                    } else {
                        setNewList(time, cposition, vList)
                        mAdapter?.setNotifyPlay(vList[0].videoId)
                    }
                }
                oposition = cposition
            } else if (time == -1) {
                if (null == vList || vList.isNullOrEmpty()) return;
                mAdapter?.setNotifyPlay(vList[0].videoId)
                this.cposition = 0
            } else if (vList.getOrNull(cposition)?.let { it.isWatch || it.timePoint > 0 } == true) {
                // no time on the playing episode yet, and the requested one was watched: it plays
                mAdapter?.setNotifyPlay(vList[cposition].videoId)
                oposition = cposition
            } else {
                ToastUtil.showShort("请按顺序观看")
                this.cposition = oposition
            }
        } else {
            if (null == vList || vList.isNullOrEmpty()) return;
            // Without order rules progress always goes onto the playing episode, and a time of 0
            // leaves timePoint unchanged.
            setNewList(time, oposition, vList)
            mAdapter?.setNotifyPlay(vList[cposition].videoId)
            oposition = cposition
        }
    }

    fun notifyPlayState(i: Int, video: VideoRecord) {
        // Both indexes move together, so the next order check starts from this episode.
        this.oposition = i
        cposition = i
        mAdapter?.setNotifyPlay(video.videoId)

    }

    // oposition 正在播放集数的索引
    // 先判断按不按顺序观看，然后再判断请求的这个集数是不是看过
    // 按顺序看的前提下，请求的这一集没看过，那这一集的上一集必须看过不然不让播放，上一集也认为是请求的当前集的前提
    fun play(order: Boolean, opos: Int, npos: Int) {
        LogUtil.e("play...>" + order+"_"+opos+"_"+npos+"_"+ mVideoList)
        if (order) {
            if (!mVideoList.isNullOrEmpty()) {
                // Marks an episode watched before playing: the playing one when the requested
                // episode was watched, otherwise the previous one when that one was watched.
                if (mVideoList[npos].isWatch
                    || (mVideoList[npos].timePoint > 0)
                ) updateCourseBean(opos, mVideoList)
                else if (npos > 0 && (mVideoList[npos - 1].isWatch || (mVideoList[npos - 1].timePoint > 0)))
                    updateCourseBean(npos - 1, mVideoList)
            }
            if (!mVideoList.isNullOrEmpty()) {
                // The first episode and any watched episode always play. The oposition field
                // passed here equals opos when play is called from the item click.
                if (mVideoList[npos].isWatch
                    || (mVideoList[npos].timePoint > 0)
                )   (activity as? CourseDetailActivity)?.playCurVideo(
                    oposition,
                    npos,
                    mVideoList
                )
                else if (npos > 0) {
                    // Example: with episode 0 watched and episodes 1 and 2 unwatched, tapping 2
                    // gets the order toast and tapping 1 plays.
                    if (mVideoList[npos - 1].isWatch || (mVideoList[npos - 1].timePoint > 0))
                        (activity as? CourseDetailActivity)?.playCurVideo(oposition, npos, mVideoList)
                    else updateList(0, mVideoList, false)
                } else (activity as? CourseDetailActivity)?.playCurVideo(oposition, npos, mVideoList)
            }
        } else {
            // Without order rules the playing episode is marked watched and the tap always plays.
            updateCourseBean(opos, mVideoList)
            (activity as? CourseDetailActivity)?.playCurVideo(oposition, npos, mVideoList)
        }
    }

    val watchFlag: Boolean
        get() {
            // True only when every row has watchfinished. The loop stops at the first unfinished
            // row, and an empty list or missing adapter gives false.
            var f = false
            mAdapter?.data?.let {
                for (item in it) {
                    f = item.watchfinished
                    if (!item.watchfinished) break
                }
            }
            return f
        }

    companion object {
        @JvmStatic
        fun newInstance(detail: CourseDetail): VideoCatalogFragment {
            var fragment = VideoCatalogFragment()
            val bundle = Bundle()
            bundle.putParcelable("intent_course_detail", detail)
            fragment.arguments = bundle
            return fragment
        }
    }
}
