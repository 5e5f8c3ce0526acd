/*
 * Shows the account page: the user's avatar, name, company, study-duration and certificate
 * counters, and links to settings pages. initView or refreshMineData decides from LoginHelper
 * whether to fetch the user through MineViewModel or draw the logged-out layout. The LiveData
 * observers set up in initData then fill the views, and loginState toggles which rows are visible.
 * Detail screens are opened with request codes. onActivityResult and onMsgEvent map each code or
 * event key to a targeted getUserData call, so counters refresh after the user returns or another
 * screen posts an update.
 */
package com.ralrotro.education.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ralrotro.education.R
import com.ralrotro.education.consts.Constants
import com.ralrotro.education.databinding.FragmentMineBinding
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.education.ui.mine.activity.CancellationActivity
import com.ralrotro.education.ui.mine.activity.DevSetting
import com.ralrotro.education.ui.mine.activity.EditUserInfoActivity
import com.ralrotro.education.ui.mine.activity.FeedbackActivity
import com.ralrotro.education.ui.mine.activity.LearnDurationActivity
import com.ralrotro.education.ui.mine.activity.MyCertsListActivity
import com.ralrotro.education.ui.mine.activity.WebViewActivity
import com.ralrotro.education.ui.mine.viewmodel.MineViewModel
import com.ralrotro.library.base.BaseFragment
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.CacheClearUtil
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.StatusBarUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.CustomDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.LoginHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat

@SensorsDataFragmentTitle(title = "我的")
class MineFragment :
    BaseFragment<FragmentMineBinding, MineViewModel>(R.layout.fragment_mine, MineViewModel::class.java) {

    /**
     * Holds the last non-null user detail from the view model. loginState(true) reads it, so it
     * must be set before that call, as the observer does.
     */
    var userInfo: UserInfo? = null
    /**
     * Mirrors vModel.logoutState and is forwarded to CancellationActivity under the "LogoutState"
     * key.
     */
    var logouted = false
    /**
     * Returning true opts this fragment into the MessageEvent delivery that onMsgEvent handles.
     */
    override fun isRegisterEvent() = true

    override fun initData() {
        vModel.userDetail.observe(this, Observer {
            // Hides the loading indicator shown by initView or refreshMineData before getUserData,
            // whether or not a user came back.
            disLoad()
            if (it != null) {
                userInfo = it
                loginState(true)
            } else {
                loginState(false)
            }
        })
        vModel.logoutState.observe(this, Observer {
            logouted = it
        })
        vModel.duration.observe(this, Observer {
            // Only positive values are written, so a zero or negative result leaves the old text.
            // This is why the logged-out branch of loginState resets the text to "0" itself.
            if (it > 0) {
                val format = DecimalFormat("0.00")
                // Converts the value by dividing by 3600 and formatting to two decimals, e.g. 7200
                // gives "2.00".
                vBinding.tvMyDuration.text = "${format.format(it/3600)}"
            }
        })
        vModel.certs.observe(this, Observer {
            if (it > 0) {
                vBinding.tvMyCert.text = "$it"
            }
        })
    }

    override fun initListener() {
        // All these views share the single onClick below, which dispatches on the clicked view.
        setClickListener(vBinding.llLogin, vBinding.rlMyDuration,vBinding.rlMyCert, vBinding.llMyInfo, vBinding.llMyPrivacy,
            vBinding.llMyAbout, vBinding.llMyCancel, vBinding.llMyCache, vBinding.llMyFeedback, vBinding.tvLogout, vBinding.tvIcp)
        vBinding.ivPrivacy.setOnLongClickListener {
            if (!TextUtils.equals("API_RELEASE", "API_RELEASE"))
                toActivity(DevSetting::class.java)
            true
        }
        vBinding.llMyAbout.setOnLongClickListener {
            ToastUtil.showLong("5C 当前版本: v1.3.4_release")
            true
        }
    }

    override fun initView() {
        StatusBarUtil.setTranslucentStatus(bActivity)
        StatusBarUtil.setStatusBarDarkTheme(bActivity, true)
        vBinding.tvVersion.text = "v1.3.4"
        // Uses the same branch as refreshMineData: a logged-in user triggers a fetch whose result
        // arrives in the userDetail observer, otherwise the logged-out layout is drawn at once.
        if (LoginHelper.isLogin()) {
            showLoad()
            vModel.getUserData()
        } else {
            loginState(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.e("result..,>${requestCode}-${resultCode}")
        // resultCode is not checked, so returning from any of these screens refetches, even if the
        // user backed out. Each code matches the one passed to toActivityForResult in onClick: 310
        // edit info, 320 duration, 330 certificates, 340 cancellation.
        when (requestCode) {
            310 -> {
                vModel.getUserData(1)
            }
            320 -> {
                vModel.getUserData(2)
            }
            330 -> {
                vModel.getUserData(3)
            }
            340 -> {
                vModel.getUserData(4)
            }
        }

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        super.onClick(v)
        // One fresh Bundle is shared by every branch. It is passed to toLoginIfNeeded and filled
        // only by the branches that open WebViewActivity or CancellationActivity.
        val bundle = Bundle()
        when (v) {
            vBinding.llLogin -> {
                // When toLoginIfNeeded returns true, handling stops. This row has no other action
                // of its own.
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
            }
            vBinding.rlMyDuration -> {
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
                toActivityForResult(LearnDurationActivity::class.java, null, 320)
            }
            vBinding.rlMyCert -> {
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
                toActivityForResult(MyCertsListActivity::class.java, null, 330)
            }
            vBinding.llMyInfo -> {
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
                toActivityForResult(EditUserInfoActivity::class.java, null, 310)
            }
            vBinding.llMyPrivacy -> {
                bundle.putString("intent_web_title","隐私声明")
                bundle.putString("intent_web_url", Constants.WEB_PRIVACY)
                toActivity(WebViewActivity::class.java, bundle)
            }
            vBinding.llMyAbout -> {
                bundle.putString("intent_web_title","关于我们")
                bundle.putString("intent_web_url", Constants.WEB_ABOUT)
                toActivity(WebViewActivity::class.java, bundle)
            }
            vBinding.llMyCancel -> {
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
                // Hands the current logouted flag to the cancellation screen. Its return is caught
                // under request code 340.
                bundle.putBoolean("LogoutState", logouted)
                toActivityForResult(CancellationActivity::class.java, bundle, 340)
            }
            vBinding.llMyCache -> {
                if (LoginHelper.toLoginIfNeeded(bActivity, bundle)) return
                clearDialog()
            }
            vBinding.llMyFeedback -> {
                toActivity(FeedbackActivity::class.java)

            }
            vBinding.tvLogout -> {
                logoutDialog()
            }
            vBinding.tvIcp -> {//工信部
                bundle.putBoolean("intent_web_change_title", true)
                bundle.putString("intent_web_url", Constants.ICP_OFFICIAL_WEB)
                toActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    private fun logoutDialog() {
        val dialog = CustomDialog()
        dialog.setMessage("确定要退出当前账号？")
        dialog.setOnPositiveClickListener {
            // The dialog is dismissed before LoginHelper.logout runs.
            dialog.dismissLoss()
            LoginHelper.logout()
        }
        dialog.show(childFragmentManager,"Logout")

    }

    /**
     * With login true but no userInfo stored yet, nothing is changed.
     */
    private fun loginState(login: Boolean) {

        if (login) {
            // Copies the mutable property into a local val so the null check smart-casts and the
            // value cannot change between the check and its uses.
            val userInfo = this.userInfo
            if (userInfo != null) {

                ImageUtil.loadCircularUrl(
                    bActivity, userInfo.userPic,
                    vBinding.ivHead, 4f, Color.WHITE, R.mipmap.ic_basic_work
                )
                vBinding.tvNick.text = userInfo.uName
                vBinding.tvDes.text = userInfo.company
                vBinding.tvDes.visibility = View.VISIBLE
                vBinding.llLogin.visibility = View.GONE
                vBinding.llMyCache.visibility = View.VISIBLE
                vBinding.llMyFeedback.visibility = View.VISIBLE
                vBinding.llMyCancel.visibility = View.VISIBLE
                vBinding.tvLogout.visibility = View.VISIBLE
            }
        } else {
            // Restores every field that the logged-in branch or the count observers may have set,
            // so a logout leaves no stale name, avatar or counters.
            vBinding.ivHead.setImageResource(R.mipmap.ic_basic_work)
            vBinding.tvNick.text = "立即登录/注册"
            vBinding.tvMyDuration.text = "0"
            vBinding.tvMyCert.text = "0"
            vBinding.tvDes.visibility = View.GONE
            vBinding.llLogin.visibility = View.VISIBLE
            vBinding.llMyCache.visibility = View.GONE
            vBinding.llMyFeedback.visibility = View.GONE
            vBinding.llMyCancel.visibility = View.GONE
            vBinding.tvLogout.visibility = View.GONE
        }

    }

    private fun clearDialog() {
        val dialog = CustomDialog()
        dialog.setMessage("确定要清除缓存？")
        dialog.setOnPositiveClickListener {
            dialog.dismissLoss()
            // The size is read before clearCache runs, so the toast reports the amount that was
            // removed rather than what is left.
            ToastUtil.showShort("已清理缓存${CacheClearUtil.getCacheSize(context)}")
            CacheClearUtil.clearCache(context)
        }
        dialog.show(childFragmentManager)
    }

    override fun onMsgEvent(msgEvent: MessageEvent?) {
        super.onMsgEvent(msgEvent)
        // A null event is ignored. Login and logout keys redo the full refresh, while duration and
        // certificate keys refetch with the same arguments used for request codes 320 and 330.
        msgEvent?.apply {
            if (TextUtils.equals(this.messageKey, "event_login_success") || TextUtils.equals(
                    this.messageKey,
                    "event_loginout_success"
                )
            ) {
                refreshMineData()
            } else if (TextUtils.equals(this.messageKey, "event_duration_update")) {
                // reload the duration after a short delay
                lifecycleScope.launch {
                    delay(500)
                    vModel.getUserData(2)
                }
            } else if (TextUtils.equals(this.messageKey, "event_cert_update")) {
                vModel.getUserData(3)
            }
        }
    }

    /**
     * Public entry for a full reload. It shows the loading indicator only when a fetch is actually
     * started.
     */
    fun refreshMineData() {
        if (LoginHelper.isLogin()) {
            showLoad()
            vModel.getUserData()
        } else {
            loginState(false)
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
