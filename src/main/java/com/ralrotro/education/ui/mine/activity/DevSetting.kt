/*
 * Developer settings screen that chooses which API environment the app uses, restarts the app, and
 * opens several system settings pages. onCreate binds the views and then calls initView,
 * initSpinner and initData in that order. initSpinner must come before initData, because
 * setSelection needs the adapter's three items to be in place. The chosen spinner index is the
 * value stored under "SP_API" in MMKV, which SpinnerListener writes. The save button logs the user
 * out, shows a toast and relaunches the app 1200 ms later.
 */
package com.ralrotro.education.ui.mine.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ralrotro.education.R
import com.ralrotro.library.utils.AppManager
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.StatusBarUtil
import com.ralrotro.library.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.analytics.LoginHelper

class DevSetting : AppCompatActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    lateinit var iv_dev_back: ImageView
    lateinit var tv_dev_save: TextView
    lateinit var spinner: Spinner
    lateinit var sw_dev_open: Switch

    lateinit var tv_dev_code: TextView
    lateinit var rl_dev_safe: RelativeLayout
    lateinit var rl_dev_power: RelativeLayout
    lateinit var rl_dev_sys: RelativeLayout
    lateinit var rl_dev_choose: RelativeLayout
    lateinit var rl_dev_extend: RelativeLayout

    private fun initData() {
        tv_dev_code.text = "release-1.3.4(13)"
        // Reads the stored spinner index (0, 1 or 2), with -1 meaning nothing has been stored yet.
        // A stored value outside 0..2 leaves the spinner at its default item.
        val api = MMKVUtil.getInstance().decode("SP_API", -1) as Int
        if (api != -1) {
            when (api) {
                0 -> {
                    spinner.setSelection(0)
                }
                1 -> {
                    spinner.setSelection(1)
                }
                2 -> {
                    spinner.setSelection(2)
                }
            }
        } else {
            // With these fixed literals only the third comparison is true, so when nothing is
            // stored the spinner selects index 2.
            if(TextUtils.equals("API_RELEASE","API_DEBUG")){
                spinner.setSelection(0)
            }else if(TextUtils.equals("API_RELEASE","API_BETA")){
                spinner.setSelection(1)
            }else if(TextUtils.equals("API_RELEASE","API_RELEASE")){
                spinner.setSelection(2)
            }
        }
    }

    private fun initSpinner() {
        // The position of each label is the value SpinnerListener stores, so this order must stay
        // in step with it.
        val mData = arrayOf("测试", "预发", "正式")
        //建立Adapter并且绑定数据源
        val adapter = ArrayAdapter(
            this,
            // spinner item layout
            R.layout.support_simple_spinner_dropdown_item, mData
        )
        spinner.setAdapter(adapter)
        // The listener saves each selection to "SP_API", so a value picked here is what initData
        // reads on the next launch.
        spinner.onItemSelectedListener = SpinnerListener()
    }

    private fun initView() {
        tv_dev_save.setOnClickListener(this)
        iv_dev_back.setOnClickListener(this)
        rl_dev_extend.setOnClickListener(this)
        rl_dev_safe.setOnClickListener(this)
        rl_dev_power.setOnClickListener(this)
        rl_dev_sys.setOnClickListener(this)
        rl_dev_choose.setOnClickListener(this)
    }

    /**
     * Only reports the toggle to analytics; no setting is read or written here.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    override fun onClick(v: View) {
        if (v === iv_dev_back) {
            finish()
        } else if (v === tv_dev_save) {
            // The logout runs at once, while the relaunch below waits until the toast has been
            // shown.
            if (LoginHelper.isLogin()) {
                LoginHelper.logout()
            }
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // getLaunchIntentForPackage can return null, so the clear-task flags are added
                    // only when an intent exists.
                    val intent = packageManager
                        .getLaunchIntentForPackage(packageName)
                    if (intent != null) {
                        // 这个是最后的移除所有旧的Activity
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                    startActivity(intent)
                    // After the fresh launcher activity has been started, exitApp is called.
                    AppManager.getInstance().exitApp()
                }
            }, 1200)
            ToastUtil.showLong("即将退出重启应用！")
        } else if (v === rl_dev_extend) {
            ToastUtil.showShort("开发中···")
        } else {
            // The four settings rows share one intent and differ only in its action. The
            // permissions row also adds a "package" URI so that the details page for this app
            // opens.
            val intent = Intent()
            if (v === rl_dev_power) {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
            } else if (v === rl_dev_safe) {
                intent.action = Settings.ACTION_SECURITY_SETTINGS
            } else if (v === rl_dev_sys) {
                intent.action = Settings.ACTION_DEVICE_INFO_SETTINGS
            } else if (v === rl_dev_choose) {
                intent.action = Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS
            }
            startActivity(intent)
        }
        // Every branch, including finish and the relaunch, reaches this analytics call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.parseColor("#202020")
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        setContentView(R.layout.activity_dev_setting)
        //views
        iv_dev_back = findViewById(R.id.iv_dev_back)
        tv_dev_save = findViewById(R.id.tv_dev_save)
        rl_dev_safe = findViewById(R.id.rl_dev_safe)
        rl_dev_power = findViewById(R.id.rl_dev_power)
        rl_dev_sys = findViewById(R.id.rl_dev_sys)
        rl_dev_choose = findViewById(R.id.rl_dev_choose)
        rl_dev_extend = findViewById(R.id.rl_dev_extend)
        tv_dev_code = findViewById(R.id.tv_dev_code)

        spinner = findViewById(R.id.spinner)
        //init
        initView()
        initSpinner()
        initData()
    }


}
