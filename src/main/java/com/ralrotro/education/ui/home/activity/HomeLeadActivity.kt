/*
 * Shows a full-screen sequence of guide images under a translucent status bar, chosen by the
 * sp_guide_page extra: 1 selects the home set, 2 the mine set, and any other value finishes at
 * once. Each tap on the image advances imgPosition, then either loads the next image or finishes
 * after the last one, and writes false to the matching MMKV guide flag.
 */
package com.ralrotro.education.ui.home.activity

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityHomeLeadBinding
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.StatusBarUtil

/**
 * 指定页面的引导页
 */
class HomeLeadActivity : BaseActivity<ActivityHomeLeadBinding, ViewModel>(R.layout.activity_home_lead, null) {

    var whichPage = 0
    var imgPosition = 0
    var homePage = intArrayOf(R.mipmap.ic_home_guide_1, R.mipmap.ic_home_guide_2)
    var minePage = intArrayOf(R.mipmap.ic_mine_guide_1)

    override fun finish() {
        // Passing zero to overridePendingTransition closes the screen without an exit animation.
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun isSetStatusBar(): Boolean {
        return false
    }

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#99121212"))
        StatusBarUtil.setStatusBarDarkTheme(this, true)
        whichPage = intent?.getIntExtra("sp_guide_page", 0) ?: 0
        if (whichPage == 1) {
            ImageUtil.loadUrl(this, homePage[imgPosition], vBinding.ivBg)
        }else if (whichPage == 2){
            ImageUtil.loadUrl(this, minePage[imgPosition], vBinding.ivBg)
        }else{
            finish()
        }
    }

    override fun initListener() {
        vBinding.ivBg.setOnClickListener {
            nextBg()
        }
    }

    override fun initData() {
    }

    private fun nextBg() {
        // With two home images, the first tap sets imgPosition to 1 and loads the second image;
        // the next tap reaches 2 and finishes.
        imgPosition++

        when (whichPage) {
            1 -> {
                if (imgPosition < homePage.size) {
                    ImageUtil.loadUrl(this, homePage[imgPosition], vBinding.ivBg)
                }else{
                    finish()
                }
                // The flag is written on every tap, not only when the last image is passed.
                MMKVUtil.getInstance().encode("sp_home_guide", false)
            }
            2 -> {
                if (imgPosition < minePage.size) {
                    ImageUtil.loadUrl(this, minePage[imgPosition], vBinding.ivBg)
                }else{
                    finish()
                }
                MMKVUtil.getInstance().encode("sp_mine_guide", false)
            }
        }

    }

}
