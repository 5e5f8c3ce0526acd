/*
 * Shows a swipeable series of guide images and leaves for the main screen when an image is tapped.
 * initData fills the adapter and initView attaches it to the pager. Tapping an iv_image child
 * stores false under SP_FIRST_GUIDE, which SplashActivity reads to skip this guide on later
 * launches, then opens MainActivity and finishes.
 */
package com.ralrotro.education.ui.guide.activity

import androidx.lifecycle.ViewModel

import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityGuideBinding
import com.ralrotro.education.ui.guide.adapter.GuideAdapter
import com.ralrotro.education.ui.home.activity.MainActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.MMKVUtil

class GuideActivity : BaseActivity<ActivityGuideBinding, ViewModel>(R.layout.activity_guide, null) {
    // Guide page images (two images, shown twice)
    val resList = arrayListOf(
        R.mipmap.img_guide_1,
        R.mipmap.img_guide_2,
        R.mipmap.img_guide_1,
        R.mipmap.img_guide_2,
    )

    val mAdapter by lazy {
        GuideAdapter()
    }


    override fun initData() {
        mAdapter.setList(resList)
    }

    override fun initListener() {
        // A tap on the image of any page ends the guide, not only on the last page.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_image -> {
                    MMKVUtil.getInstance().encode(Constants.SP_FIRST_GUIDE, false)
                    toActivity(MainActivity::class.java)
                    finish()
                }
            }
        }
    }

    override fun initView() {
        vBinding.viewpager.adapter = mAdapter
    }


}
