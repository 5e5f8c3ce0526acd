/*
 * Shows a promotional poster image and, when the image is tapped, opens the screen that matches
 * the attached HomePoster before the dialog ends. Callers set the image URL and the poster data
 * before showing the dialog, because initData reads mUrl once and onClick reads homePoster on each
 * tap. A tap on the image first notifies the optional BgClickListener, then navigates by
 * serviceType, then calls dismissLoss; the close icon only calls dismissLoss.
 */
package com.ralrotro.education.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogHomeActiveBinding
import com.ralrotro.education.entity.HomePoster
import com.ralrotro.education.ui.home.activity.NewsDetailActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.IntentUtil

class HomeActiveDialog : BaseFragmentDialog<DialogHomeActiveBinding, ViewModel>(R.layout.dialog_home_active, null) {
    var mUrl = ""
    var homePoster:HomePoster?=null
    var bgClickListener:BgClickListener?=null

    fun setImgUrl(url:String) {
        mUrl = url
    }
    fun setDatas(data : HomePoster){
        homePoster = data
    }


    override fun initView() {

    }

    override fun initData() {
        mUrl.let {
            ImageUtil.loadUrl(context,it,vBinding.ivBg)
        }
    }

    override fun initListener() {
        setClickListener(vBinding.ivBg, vBinding.ivClose)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            // The listener runs before any navigation. A null homePoster, or a serviceType other
            // than SERIES, VIDEO, NEWS or LINK, opens nothing, yet dismissLoss is still called
            // afterwards.
            v === vBinding.ivBg -> {
                bgClickListener?.onClick(v)

                // Only the NEWS and LINK branches fill this bundle; the two course branches pass
                // the service id straight to startCourseDetail.
                val bundle = Bundle()
                homePoster?.let {
                    if (it.serviceType == "SERIES") {
                        CourseDetailActivity.startCourseDetail(bActivity,"DATA_TYPE_COURSE",it.serviceId,"首页活动")
                    }else if (it.serviceType == "VIDEO") {
                        CourseDetailActivity.startCourseDetail(bActivity,"DATA_TYPE_VIDEO",it.serviceId,"首页活动")
                    }else if (it.serviceType == "NEWS") {
                        bundle.putString("intent_news_id", it.serviceId)
                        bundle.putString("intent_forward_page","首页活动")
                        IntentUtil.toActivity(context,NewsDetailActivity::class.java, bundle)
                    }else if (it.serviceType == "LINK") {
                        // For LINK, the poster title and link go to the web view, together with
                        // the flag that lets it change its title.
                        bundle.putString("intent_web_title", it.title)
                        bundle.putString("intent_web_url", it.link)
                        bundle.putBoolean("intent_web_change_title", true)
                        IntentUtil.toActivity(context,WebViewActivity::class.java, bundle)
                    }

                }
                dismissLoss()
            }

            v === vBinding.ivClose -> dismissLoss()
        }
    }

    interface BgClickListener{
        fun onClick(view:View?)
    }

    fun setOnBgClickListener(clickListener:BgClickListener){
        bgClickListener = clickListener
    }


}
