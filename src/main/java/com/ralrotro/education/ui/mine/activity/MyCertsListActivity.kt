/*
 * Shows the user's certificates in a pull-to-refresh list fed by MyCertsViewModel LiveData.
 * Tapping an item's button stores its series id, shows a loading state and asks the view model for
 * that series' form state. The formState observer then either prompts for a survey or opens
 * MyCertsDetailActivity with the stored id, so curServiceId and mEduAppForm carry state between
 * the click and the observer. Tapping the item body opens the course detail page instead.
 */
package com.ralrotro.education.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.TitleBarHelper

import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityMycertsListBinding
import com.ralrotro.education.entity.CertsInfo
import com.ralrotro.education.entity.EduAppForm
import com.ralrotro.education.ui.mine.adapter.MyCertsListAdapter
import com.ralrotro.education.ui.mine.viewmodel.MyCertsViewModel
import com.ralrotro.education.ui.video.activity.CourseDetailActivity
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.widget.dialog.CustomDialog

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyCertsListActivity :
    BaseActivity<ActivityMycertsListBinding, MyCertsViewModel>(R.layout.activity_mycerts_list, MyCertsViewModel::class.java) {

    /**
     * Created in initView; initListener attaches the child-click listener through this reference,
     * so nothing is attached if it is still null at that point.
     */
    var mAdapter: MyCertsListAdapter? = null
    /**
     * Set by the button click before the form-state request and read back when the result arrives;
     * a later click overwrites it.
     */
    var curServiceId: String? = null
    /**
     * Last form state received, kept so toForm can build the survey URL from its appFormId.
     */
    var mEduAppForm: EduAppForm? = null

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("我的证书")
        vBinding.inList.rvList.setPadding(DisplayUtil.dp2px(16f), 0, DisplayUtil.dp2px(16f), 0)
        vBinding.inList.rvList.layoutManager = LinearLayoutManager(this)
        mAdapter = MyCertsListAdapter()
        vBinding.inList.rvList.adapter = mAdapter

        // Uses the same false argument as pull-to-refresh, while load-more passes true.
        vModel.getCertsList(false)
    }

    override fun initData() {
        vModel.cList.observe(this) {
            mAdapter?.setList(it)
        }
        vModel.formState.observe(this) {
            // Closes the loading state opened by the button click before the request.
            disLoad()
            mEduAppForm = it
            if (it != null) {
                // A survey is required only when the form flag is set and the user is not yet
                // registered; for example appFormFlag=true with registerFlag=true goes straight to
                // the detail screen.
                if (it.appFormFlag && !it.registerFlag) {
                    toForm()
                } else {
                    val bundle = Bundle()
                    bundle.putString("intent_cert_id", curServiceId)
                    toActivity(MyCertsDetailActivity::class.java, bundle)
                }
            }
        }
        vModel.stateEmpty.observe(this) {
            if (it) {
                vBinding.inList.llEmpty.visibility = View.VISIBLE
            } else {
                vBinding.inList.llEmpty.visibility = View.GONE
            }
        }
        // An error only hides the loading state and leaves the current list as it is.
        vModel.stateError.observe(this) {
            if (it) {
                disLoad()
            }
        }
    }

    override fun initListener() {
        vBinding.inList.srlList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                vModel.getCertsList(false)
                // The refresh indicator is finished right after the request is made, not when data
                // arrives.
                refreshLayout.finishRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                vModel.getCertsList(true)
                refreshLayout.finishLoadMore()
            }
        })
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = adapter.data[position] as? CertsInfo
            when (view.id) {
                R.id.tv_btn -> {
                    val serviceId = info?.videoSeriesId
                    // No request is made without a series id, so curServiceId only ever holds a
                    // non-null id.
                    if (info != null && serviceId != null) {
                        curServiceId = serviceId
                        showLoad()
                        vModel.getCertFormState(serviceId)
                    }
                }
                // click on the item itself opens the course
                R.id.cl_cert_item -> {
                    if (info != null) {
                        CourseDetailActivity.startCourseDetail(
                            bActivity, "DATA_TYPE_COURSE", info.videoSeriesId, "我的证书"
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows a survey prompt whose positive button opens WebViewActivity on the form URL and asks
     * it to change its title.
     */
    private fun toForm() {
        val dialog = CustomDialog()
        dialog.setTitle("温馨提示")
        dialog.setMessage("请填写课程调查问卷后\n查看证书！")
        dialog.setCancelText("取消")
        dialog.setPositiveText("立即填写")
        dialog.setPositiveTextColor(Color.parseColor("#0078FF"))
        dialog.setOnPositiveClickListener {
            dialog.dismissLoss()
            val bundle = Bundle()
            bundle.putBoolean("intent_web_change_title", true)
            bundle.putString(
                "intent_web_url",
                Constants.EDU_EXAM_FORM + mEduAppForm?.appFormId
            )
            toActivity(WebViewActivity::class.java, bundle)
        }
        dialog.show(supportFragmentManager)
    }
}
