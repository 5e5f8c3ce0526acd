/*
 * Hosts the app's three bottom tabs (home, messages, mine), switching among fragments kept in one
 * list whose indexes match TAGS and the tab buttons. Each switch updates tab selection and
 * tracking, may launch a guide screen, then hides the other fragments and adds or shows the chosen
 * one. For a logged-in user, at start or on a login event, it sets a push alias through a Handler.
 * It retries every minute on code 6002 and records success in a stored flag that logout clears. It
 * also shows a poster dialog when the view model emits one, and it needs a second back press to
 * exit.
 */
package com.ralrotro.education.ui.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityMainBinding
import com.ralrotro.education.ui.home.fragment.HomeFragment
import com.ralrotro.education.ui.home.viewmodel.MainViewModel
import com.ralrotro.education.ui.message.fragment.MessageFragment
import com.ralrotro.education.ui.mine.fragment.MineFragment
import com.ralrotro.education.widget.dialog.HomeActiveDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.bean.MessageEvent
import com.ralrotro.library.utils.AppManager
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.MMKVUtil
import com.ralrotro.library.utils.ToastUtil
import app.analytics.LoginHelper

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main,MainViewModel::class.java){

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    var mExitTime: Long = 0
    /**
     * Fragment tags, matched by index to fragments and to positions 0..2 used by switchFragment.
     */
    private val TAGS : Array<String> = arrayOf("Home","Msg","Mine")
     /**
      * Home-type extra from the launching intent, or empty; when it equals "Home", a login event
      * skips the alias setup and the record calls.
      */
     var mType:String = ""
    /**
     * All three fragments are created with the activity, but each is added to the container only
     * when first selected.
     */
    private var fragments: MutableList<Fragment> = mutableListOf(HomeFragment(),MessageFragment(),MineFragment())

    override fun initListener() {
        setClickListener(vBinding.rlTabHome,vBinding.rlTabMsg,vBinding.rlTabMine)
    }

    override fun initView() {

        if (intent != null) {
            // A missing extra becomes "", so mType is never null.
            mType = intent.getStringExtra("intent_home_type")?:""
        }

        // Shows the home tab first, which may also launch the home guide before the poster is
        // requested.
        switchFragment(0)
        vModel.getPoster()


        // Alias and watch-record sync run only for a logged-in user; a later login reaches them
        // through onMsgEvent.
        if(LoginHelper.isLogin()) {
            setAlias()
            vModel.supplyWatchRecord()
        }

        vModel.trackRegist()
    }

    override fun initData() {
        // Each non-null poster emission builds and shows a new dialog and records one exposure; ad
        // clicks are tracked with the same poster.
        vModel.poster.observe(this) {
            if(it != null) {
                val mAcitveDialog = HomeActiveDialog()
                mAcitveDialog.setImgUrl(it.coverPhoto)
                mAcitveDialog.setDatas(it)
                mAcitveDialog.setOnBgClickListener(object :HomeActiveDialog.BgClickListener{
                    override fun onClick(v: View?) {
                        vModel.trackClickAd(it)
                    }
                })
                mAcitveDialog.show(supportFragmentManager)
                vModel.trackExposureAd(it)
            }
        }

    }


    /**
     * 切换fragment
     * @param position
     */
    @SuppressLint("CommitTransaction")
    private fun switchFragment(position:Int){

        try {
            selectMenu(position)
            gotoGuide(position)

            // The other tabs are hidden in the same transaction, so only the chosen fragment is
            // visible after commit.
            val transaction = supportFragmentManager.beginTransaction()
            // First selection adds the fragment under its tag; later selections only show the
            // existing instance, which keeps its state.
            if (!fragments[position].isAdded) {
                hideFragment(position, transaction)
                transaction.add(R.id.fl_fragments, fragments[position], TAGS[position])
            } else {
                // 隐藏所有Fragment
                hideFragment(position, transaction)
                transaction.show(fragments[position])
            }
            // Commits even after state was saved; exceptions are printed, not thrown, e.g. a
            // position outside 0..2 indexing the list.
            transaction.commitAllowingStateLoss()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * 隐藏已经显示的fragment
     * @param position
     * @param transaction
     */
    private fun hideFragment(position: Int,transaction: FragmentTransaction) {
        // Hides the two fragments other than position, skipping any not yet added; positions
        // outside 0..2 hide nothing.
        when (position) {
            0 -> {
                if(fragments[position+1].isAdded){
                    transaction.hide(fragments[position+1])
                }
                if(fragments[position+2].isAdded){
                    transaction.hide(fragments[position+2])
                }
            }
            1 -> {
                if(fragments[position-1].isAdded){
                    transaction.hide(fragments[position-1])
                }
                if(fragments[position+1].isAdded){
                    transaction.hide(fragments[position+1])
                }
            }
            2 -> {
                if(fragments[position-1].isAdded){
                    transaction.hide(fragments[position-1])
                }
                if(fragments[position-2].isAdded){
                    transaction.hide(fragments[position-2])
                }
            }
        }
    }

    /**
     * 选中菜单状态
     */
    private fun selectMenu(position:Int){

        // Marks the chosen tab's icon and label selected, clears the other two, then reports the
        // tab name for tracking; other positions change nothing.
        when(position){
            0 ->{
                vBinding.ivTabHome.isSelected = true
                vBinding.tvTabHome.isSelected = true
                vBinding.ivTabMsg.isSelected = false
                vBinding.tvTabMsg.isSelected = false
                vBinding.ivTabMine.isSelected = false
                vBinding.tvTabMine.isSelected = false
                vModel.trackMenu("首页")
            }
            1 ->{
                vBinding.ivTabHome.isSelected = false
                vBinding.tvTabHome.isSelected = false
                vBinding.ivTabMsg.isSelected = true
                vBinding.tvTabMsg.isSelected = true
                vBinding.ivTabMine.isSelected = false
                vBinding.tvTabMine.isSelected = false
                vModel.trackMenu("消息")
            }
            2 ->{
                vBinding.ivTabHome.isSelected = false
                vBinding.tvTabHome.isSelected = false
                vBinding.ivTabMsg.isSelected = false
                vBinding.tvTabMsg.isSelected = false
                vBinding.ivTabMine.isSelected = true
                vBinding.tvTabMine.isSelected = true
                vModel.trackMenu("我的")
            }
        }
    }

    /**
     * 展示引导页
     */
    @SuppressLint("SwitchIntDef")
    private fun gotoGuide(position: Int){
        val bundle = Bundle()
        when(position){
            0->{
                // The flag defaults to true, so while it is unset or true every switch to this tab
                // opens the guide with page 1.
                val isHomeGuide = MMKVUtil.getInstance().decode("sp_home_guide",true) as Boolean
                if(isHomeGuide) {
                    bundle.putInt("sp_guide_page", 1)
                }
            }
            2->{
                val isMineGuide = MMKVUtil.getInstance().decode("sp_mine_guide",true) as Boolean
                if(isMineGuide) {
                    bundle.putInt("sp_guide_page", 2)
                }
            }
        }
        // HomeLeadActivity starts only with a page: tab 0 or 2 while its stored flag (default
        // true) is set.
        if (bundle.containsKey("sp_guide_page")) {
            toActivity(HomeLeadActivity::class.java, bundle)
            // Zero animations, so the guide appears without a transition.
            overridePendingTransition(0,0)
        }
    }

    /**
     * 远程推送极光推送-设置标签别名
     */
    private val MSG_SET_ALIAS = 1001
    /**
     * Sets the user id as push alias only while the stored flag is false; the call is queued
     * through mHandler and its result arrives in mAliasCallback.
     */
    private fun setAlias() {
        try {
            /*极光设置标签别名*/
            val aliasSet = MMKVUtil.getInstance().decode("sp_jpush_id", false) as Boolean
            if(!aliasSet) {
                if(!LoginHelper.getUserId().isNullOrBlank()) {
                    // Picks a prefix by comparing fixed literals; each pair here differs, so the
                    // alias is the plain user id.
                    val aliasName = if (TextUtils.equals("API_RELEASE", "API_DEBUG")) {
                        "test_${LoginHelper.getUserId()}"
                    } else if (TextUtils.equals("API_RELEASE", "API_BETA")) {
                        "beta_${LoginHelper.getUserId()}"
                    } else {
                        LoginHelper.getUserId()
                    }
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, aliasName))
                }
            }
            // The badge is cleared on every call, even when the alias is already set.
            JPushInterface.setBadgeNumber(this,0)
        }catch (e:Exception){
            LogUtil.e(e.message)
        }
    }

    /**
     * Code 0 stores the flag so later setAlias calls skip. Code 6002 queues the same alias again
     * after 1000*60 = 60,000 ms. Other codes are left alone.
     */
    private val mAliasCallback = TagAliasCallback { code, alias, tags ->
        when (code) {
            0 -> {
                LogUtil.e("极光alias...>$alias")
                MMKVUtil.getInstance().encode("sp_jpush_id", true)
            }
            6002 -> mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000L * 60L)
            else -> {
                "Failed with errorCode = $code"
            }
        }

    }

    /**
     * Bound to the looper of the thread that builds the activity; the !! throws if that thread has
     * none.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // obj is the alias string put there by setAlias or by the retry.
                MSG_SET_ALIAS -> JPushInterface.setAliasAndTags(applicationContext, msg.obj as String, null, mAliasCallback)
                else ->
                    "Unhandled msg - ${msg.what}"
            }
        }
    }

    override fun onBackPressed() {
        // Example: a press at t=10,000 ms shows the toast and stores 10,000. A second press at
        // 11,500 gives 1,500 ≤ 2,000 and exits, while one at 12,500 shows the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showLong("再按一次退出程序")
            mExitTime = System.currentTimeMillis()
        } else {
            AppManager.getInstance().exitApp()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v){
            vBinding.rlTabHome ->{
                switchFragment(0)
            }
            vBinding.rlTabMsg ->{
                switchFragment(1)
            }
            vBinding.rlTabMine ->{
                switchFragment(2)
            }
        }


    }

    override fun onDestroy() {
        // Drops queued and delayed alias messages, so a pending 60-second retry does not run after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isRegisterEvent(): Boolean {
        return  true
    }

    override fun isSetStatusBar(): Boolean {
        return false
    }

    override fun onMsgEvent(msgEvent: MessageEvent?) {
        super.onMsgEvent(msgEvent)
        if(msgEvent != null){
            // A login event repeats the start-up steps from initView, unless the activity was
            // opened with type "Home".
            if(TextUtils.equals(msgEvent.messageKey,"event_login_success")){
                if(!TextUtils.equals(mType,"Home")) {
                    setAlias()
                    vModel.supplyWatchRecord()

                    vModel.trackRegist()
                }
            }else if(TextUtils.equals(msgEvent.messageKey,"event_loginout_success")){
                // The next user's login sets the alias to their id again.
                MMKVUtil.getInstance().encode("sp_jpush_id", false)
                /*注销统计*/
                vModel.trackLogout()
                /*数据同步*/
                vModel.trackRegist()

            }
        }
    }

}
