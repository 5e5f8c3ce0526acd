/*
 * Serves as the entry screen for account cancellation. The LogoutState extra decides whether it
 * shows the agreement-and-next section or the success status section. A checkbox must be selected
 * before the next button opens CancelAccountActivity for a result with request code 10. A returned
 * result code of 10000 switches the screen to the success section without restarting it. The body
 * text is loaded from a string resource into a web view helper, whose cache is released in
 * onDestroy.
 */
package com.ralrotro.education.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.ActivityCancellationBinding
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.web.MyWebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.TitleBarHelper

class CancellationActivity :
    BaseActivity<ActivityCancellationBinding, ViewModel>(R.layout.activity_cancellation, null) {

    var status = false
    var webUtil: MyWebView? = null
    override fun initData() {
    }

    override fun initListener() {
        setClickListener(vBinding.tvRule, vBinding.ivSelect, vBinding.tvNext)
    }

    override fun initView() {
        // If the extra is missing, the value defaults to false and the form section is shown.
        status = intent.getBooleanExtra("LogoutState", false)
        if (status) {
            TitleBarHelper(this, vBinding.inTitle).setTitle("申请成功")
            vBinding.llNext.visibility = View.GONE
            vBinding.llStatus.visibility = View.VISIBLE
        } else {
            TitleBarHelper(this, vBinding.inTitle).setTitle("注销账号")
            vBinding.llNext.visibility = View.VISIBLE
            vBinding.llStatus.visibility = View.GONE
        }
        webUtil = MyWebView(this, vBinding.webContent)
        webUtil?.setData(getString(R.string.no_cancellation_data))
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == vBinding.tvRule) {
            val bundle = Bundle()
            bundle.putString("intent_web_title", "账号注销须知")
            bundle.putString("intent_web_url", Constants.WEB_CANCEL_ACCOUNT)
            // The rules link opens WebViewActivity, passing the title and URL under the bundle
            // keys that screen is given here.
            IntentUtil.toActivity(bActivity, WebViewActivity::class.java, bundle)
        } else if (view == vBinding.ivSelect) {
            // The toggle keeps the selected state of tvNext equal to that of ivSelect. On tvNext
            // the state is only visual, because the actual gate checks ivSelect.
            if (vBinding.ivSelect.isSelected) {
                vBinding.ivSelect.isSelected = false
                vBinding.tvNext.isSelected = false
            } else {
                vBinding.ivSelect.isSelected = true
                vBinding.tvNext.isSelected = true
            }
        } else if (view == vBinding.tvNext) {
            if (!vBinding.ivSelect.isSelected) {
                ToastUtil.showShort("请先阅读并勾选同意相关协议")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return
            }
            // Request code 10 is the value matched in onActivityResult.
            IntentUtil.toActivityForResult(
                this,
                CancelAccountActivity::class.java, null, 10
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        if (webUtil != null) {
            webUtil?.desCache()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. 10000 is set by CancelAccountActivity only after a successful
        // submit, so backing out of that screen leaves the form visible. This branch updates the
        // views but not the status field.
        if (requestCode == 10 && resultCode == 10000) {
            TitleBarHelper(this, vBinding.inTitle).setTitle("申请成功")
            vBinding.llNext.visibility = View.GONE
            vBinding.llStatus.visibility = View.VISIBLE
        }
    }
}
