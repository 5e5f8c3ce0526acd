/*
 * Lists catalog videos, giving the row whose videoId matches playId the play icon and a different
 * text color, and optionally showing watch progress. Both pieces of state are read in convert, so
 * rows change only when they are bound again.
 */
package com.ralrotro.education.ui.video.adapter

import android.graphics.Color
import android.view.View
import app.analytics.AppUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterVideoCatalogBinding
import com.ralrotro.education.entity.VideoRecord

class VideoCatalogAdapter : BaseQuickAdapter<VideoRecord, BaseDataBindingHolder<AdapterVideoCatalogBinding>>(R.layout.adapter_video_catalog) {

    /**
     * This is matched against videoId; the starting 0 marks no row unless a video has id 0.
     */
    var playId = 0
    var showProgress = false

    /**
     * Every row is redrawn only when the id changes, so repeated calls with the same id cost
     * nothing.
     */
    fun setNotifyPlay(id: Int) {
        if (playId != id) {
            playId = id
            notifyDataSetChanged()
        }
    }

    /**
     * This does not redraw; the switch shows on the next bind, for example after setNotifyPlay.
     */
    fun setPlayState(progress: Boolean) {
        this.showProgress = progress
    }

    override fun convert(
        holder: BaseDataBindingHolder<AdapterVideoCatalogBinding>,
        item: VideoRecord
    ) {
        if (playId == item.videoId) {
            holder.dataBinding?.ivPlay?.setImageResource(R.drawable.icon_video_play)
            holder.dataBinding?.tvNum?.setTextColor(Color.parseColor("#0078ff"))
            holder.dataBinding?.tvTitle?.setTextColor(Color.parseColor("#0078ff"))
        } else {
            holder.dataBinding?.ivPlay?.setImageResource(R.drawable.icon_video_catalog)
            holder.dataBinding?.tvNum?.setTextColor(Color.parseColor("#121212"))
            holder.dataBinding?.tvTitle?.setTextColor(Color.parseColor("#121212"))
        }
        holder.dataBinding?.tvNum?.text = "${holder.bindingAdapterPosition + 1}."
        holder.dataBinding?.tvTitle?.text = item.title
        // For example, 125 seconds shows 2分5秒; the seconds are not zero-padded.
        val time1 = item.timeSecond / 60
        val time2 = item.timeSecond % 60
        holder.dataBinding?.tvTime?.text = "$time1" + "分" + "$time2" + "秒"
        var percent: Double = 0.0
        if (item.timeSecond > 0) {
            // A maxPoint below 1 falls back to timePoint, and timeSecond 200 with maxPoint 50
            // gives 25.0. A finished video or any value above 100 shows 100, and a zero length
            // stays 0.
            if (item.maxPoint < 1) {
                percent = item.timePoint.toDouble() * 100 / item.timeSecond.toDouble()
            } else {
                percent = item.maxPoint.toDouble() * 100 / item.timeSecond.toDouble()
            }
            if (percent > 100 || item.finishReadingFlag) {
                percent = 100.0
            }
        }
        if (showProgress) {
            holder.dataBinding?.tvPercent?.visibility = View.VISIBLE
            holder.dataBinding?.tvPercent?.text = "观看进度：" + AppUtil.roundDouble(percent, 1) + "%"
        } else {
            holder.dataBinding?.tvPercent?.visibility = View.GONE
        }
    }
}
