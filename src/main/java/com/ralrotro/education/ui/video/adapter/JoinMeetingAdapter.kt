/*
 * Shows the fields of a meeting form in three row layouts, chosen from each field's content rather
 * than from an item type stored on it. Plain fields bind as text, picture fields show a row of
 * thumbnails, and a picture field whose fieldCode is physician fills two fixed image views. Each
 * layout is bound through its generated binding class, which is picked by the view type.
 */
package com.ralrotro.education.ui.video.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.util.isNotEmpty
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ralrotro.education.R
import com.ralrotro.education.databinding.AdapterJoinMeetingPicBinding
import com.ralrotro.education.databinding.AdapterJoinMeetingPicMoreBinding
import com.ralrotro.education.databinding.AdapterJoinMeetingTextBinding
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ImageUtil

class JoinMeetingAdapter :
    BaseMultiItemQuickAdapter<MeetingInfoField, BaseDataBindingHolder<ViewDataBinding>>() {
    /**
     * Each view type is registered with its layout in init, and convert casts the binding by the
     * same value, so the two must stay matched.
     */
    companion object {
        private const val TYPE_PIC = 1
        private const val TYPE_PIC_MORE = 2
        private const val TYPE_TEXT = 3
    }

    init {
        addItemType(TYPE_TEXT, R.layout.adapter_join_meeting_text)
        addItemType(TYPE_PIC, R.layout.adapter_join_meeting_pic)
        addItemType(TYPE_PIC_MORE, R.layout.adapter_join_meeting_pic_more)
    }

    override fun getItemViewType(position: Int): Int {
        // Only contentType "picture" leads to a picture layout: a picture with fieldCode
        // "physician" gets TYPE_PIC_MORE, a picture with any other code gets TYPE_PIC, and any
        // other content gets TYPE_TEXT.
        return if (getItem(position).contentType == "picture") {
            if (getItem(position).fieldCode == "physician") {
                TYPE_PIC_MORE
            } else {
                TYPE_PIC
            }
        } else {
            TYPE_TEXT
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        meetingInfo: MeetingInfoField
    ) {
        if (holder.itemViewType == TYPE_PIC) {
            val binding: AdapterJoinMeetingPicBinding = holder.dataBinding as AdapterJoinMeetingPicBinding
            binding.infoField = meetingInfo
            // A recycled row drops the pictures of the field it showed before.
            binding.llImages.removeAllViews()
            if (meetingInfo.imagePathList.isNotEmpty()) {
                // Each path gets its own 75dp square ImageView, stretched to fill it with FIT_XY,
                // and the image loads into it after the view is added.
                for (it in meetingInfo.imagePathList) {
                    val img = ImageView(binding.root.context)
                    img.scaleType = ImageView.ScaleType.FIT_XY
                    val lp = LinearLayout.LayoutParams(DisplayUtil.dp2px(75f), DisplayUtil.dp2px(75f))
                    binding.llImages.addView(img, lp)
                    ImageUtil.loadUrl(binding.root.context, it, img)
                }
            }
        } else if (holder.itemViewType == TYPE_PIC_MORE) {
            val binding: AdapterJoinMeetingPicMoreBinding = holder.dataBinding as AdapterJoinMeetingPicMoreBinding
            binding.infoField = meetingInfo
            if (meetingInfo.imageList.isNotEmpty()) {
                // The first entry goes to ivPicCertified and the second to ivPicId.
                ImageUtil.loadUrl(binding.root.context, meetingInfo.imageList[0], binding.ivPicCertified)
                ImageUtil.loadUrl(binding.root.context, meetingInfo.imageList[1], binding.ivPicId)
            }
        } else {
            val binding: AdapterJoinMeetingTextBinding = holder.dataBinding as AdapterJoinMeetingTextBinding
            binding.infoField = meetingInfo
        }
    }
}
