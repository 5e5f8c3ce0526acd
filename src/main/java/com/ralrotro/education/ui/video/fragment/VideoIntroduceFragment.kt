/*
 * Shows a course's introduction from the CourseDetail that newInstance stores in the arguments
 * under "intent_course_detail". initView reads it back, builds a WebView in code, adds it to
 * llMain and wraps it in MyWebView, which loads HTML built from the course description. The title
 * and lecturer are filled in only when the detail is present. The wrapper is kept in webUtil so
 * that onDestroy can call desCache on it.
 */
package com.ralrotro.education.ui.video.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.lifecycle.ViewModel

import com.ralrotro.education.R
import com.ralrotro.education.databinding.FragmentVideoIntroduceBinding
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.widget.web.MyWebView
import app.analytics.AppUtil

/**
 * 课程简介的fragment
 */
class VideoIntroduceFragment : BaseFragment<FragmentVideoIntroduceBinding, ViewModel>(R.layout.fragment_video_introduce, null) {

    /**
     * Set in initView. It stays null before then, so the safe call in onDestroy skips desCache if
     * initView never ran.
     */
    var webUtil: MyWebView? = null


    companion object {
        @JvmStatic
        fun newInstance(detail: CourseDetail, page: String) =
            VideoIntroduceFragment().apply {
                // The key must match the one initView reads, or courseDetail stays null and the
                // page shows no content.
                arguments = Bundle().apply {
                    putParcelable("intent_course_detail", detail)
                }
            }
    }

    /**
     * CourseDetail实体
     */
    var courseDetail: CourseDetail? = null

    override fun initData() {

    }

    override fun initView() {
        arguments?.let {
            courseDetail = it.getParcelable("intent_course_detail")
        }
        // Built from the host activity and sized to the full width and the height of its content.
        val webView = WebView(bActivity)
        webView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        webView.setBackgroundColor(Color.WHITE)
        vBinding.llMain.addView(webView)
        // Stored before the courseDetail block so that setData below goes to a wrapper whose
        // settings are already applied.
        webUtil = MyWebView(bActivity, webView)
        webUtil?.setSetting()

        //如果CourseDetail不为空,初始化页面信息
        courseDetail?.let { courseDetail ->
            vBinding.tvTitle.text = courseDetail.title
            // Puts the lecturer label before the author name.
            vBinding.tvAuthor.text = "主讲人：${courseDetail.authorName}"
            webUtil?.setData(AppUtil.buildHtml(courseDetail.des))
        }
    }

    override fun initListener() {

    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the wrapper is still reachable from this fragment.
        webUtil?.desCache()
        super.onDestroy()
    }
}
