/*
 * Adapts a list of BannerInfo to the youth banner carousel: onCreateHolder builds one full-size
 * ImageView per page, and onBindView passes each item's banner field to ImageUtil.loadRoundUrl for
 * that page's view.
 */
package com.ralrotro.education.ui.home.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.ralrotro.education.entity.BannerInfo
import com.ralrotro.library.utils.ImageUtil
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder

class HomeBannerAdapter(mData: List<BannerInfo>) :
    BannerAdapter<BannerInfo, BannerImageHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        // parent must be non-null here; the !! throws if the banner library passes null.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_XY stretches the picture to fill the page whatever its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

    override fun onBindView(holder: BannerImageHolder?, data: BannerInfo?, position: Int, size: Int) {
        data?.let {
            ImageUtil.loadRoundUrl(holder?.imageView?.context, it.banner, holder?.imageView)
        }
    }

}
