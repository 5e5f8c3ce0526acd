/*
 * Lets the user edit their profile: it fills a form from the view model's user detail, lets them
 * change fields, and submits only the non-blank values. Sex, title and job come from one shared
 * options picker, and the mSelectType flag tells its callback which list the chosen index belongs
 * to. Hospital, department and city come back from child screens through onActivityResult. A new
 * avatar is uploaded first, and only the URL it returns becomes uImage. The loading dialog shown
 * in initView is closed by the userDetail observer. Upload and save each show it again and close
 * it in their own observers.
 */
package com.ralrotro.education.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityEditUserinfoBinding
import com.ralrotro.education.entity.JobBean
import com.ralrotro.education.entity.PickerData
import com.ralrotro.education.entity.UserInfo
import com.ralrotro.education.ui.mine.viewmodel.EditUserInfoViewModel
import com.ralrotro.education.widget.dialog.PictureSelectDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.RegularUtil
import com.ralrotro.library.utils.ToastUtil
import app.analytics.TitleBarHelper

class EditUserInfoActivity :
    BaseActivity<ActivityEditUserinfoBinding, EditUserInfoViewModel>(R.layout.activity_edit_userinfo, EditUserInfoViewModel::class.java) {

    /**
     * One picker instance serves sex, title and job. setPicker swaps its data before each show, so
     * the index it returns only makes sense with mSelectType.
     */
    var optionsView: OptionsPickerView<Any>? = null
    var userInfo: UserInfo? = null
    /**
     * Avatar URL sent as userPic. It starts from userInfo.userPic and is replaced only by a
     * non-blank upload result from imagePath.
     */
    var uImage = ""
    /**
     * provinceId and cityId are set only by the city screen's result. If no city is picked this
     * session they stay blank, and save leaves out province and city.
     */
    var provinceId = ""
    var cityId = ""
    /**
     * Reused across save taps; the save branch clears it before filling.
     */
    var requestMap = mutableMapOf<String, Any>()
    /**
     * Holds "sex", "title" or "job". It must be set before the picker is shown, because the select
     * callback reads it when the user confirms.
     */
    var mSelectType = ""
    /**
     * Both lists stay empty until their observers fire. Opening the title or job picker before
     * then shows an empty list.
     */
    var titleList: List<JobBean> = emptyList()
    var jobList: List<JobBean> = emptyList()
    /**
     * These codes are compared after PictureConfig.CHOOSE_REQUEST in onActivityResult. If one were
     * equal to it, that result would take the image branch.
     */
    private val REQUEST_CODE_HOS = 1
    private val REQUEST_CODE_DEP = 2
    private val REQUEST_CODE_CITY = 3

    override fun initListener() {
        setClickListener(
            vBinding.rlHead, vBinding.rlSex, vBinding.rlHospital, vBinding.rlDepart,
            vBinding.rlTitles, vBinding.rlJob, vBinding.rlCity, vBinding.tvSave
        )
        // Only toggles the Save button's selected look while the name is typed. The save click
        // still rejects a blank name on its own.
        vBinding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    vBinding.tvSave.isSelected = false
                } else {
                    vBinding.tvSave.isSelected = true
                }
            }

        })
    }

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("编辑资料")
        initPickView()
        loadingDialog?.show(supportFragmentManager)
        vModel.getTitleJobs()
    }

    private fun initPickView() {
        // p0 is the index in the single column. It indexes the same list that was passed to
        // setPicker, chosen by mSelectType. For example, "job" with p0 = 2 writes jobList[2].name
        // into tvJob.
        optionsView = OptionsPickerBuilder(this, OnOptionsSelectListener { p0, p1, p2, v ->
            if (TextUtils.equals(mSelectType, "sex")) {
                vBinding.tvSex.text = PickerData.userSex?.get(p0)?.name
            } else if (TextUtils.equals(mSelectType, "title")) {
                vBinding.tvTitles.text = titleList[p0]?.name
            } else if (TextUtils.equals(mSelectType, "job")) {
                vBinding.tvJob.text = jobList[p0]?.name
            }
        }).setTitleColor(Color.BLACK).setCancelColor(Color.GRAY).setTextColorCenter(Color.parseColor("#0078FF"))
            .setLineSpacingMultiplier(2.6f).isRestoreItem(true).isAlphaGradient(true)
            .setDecorView(window.decorView.findViewById(android.R.id.content)).build()
    }

    /**
     * Copies userInfo into the form. A blank field leaves the view's current text unchanged, so
     * placeholder text stays instead of being cleared.
     */
    private fun setUserData() {
        userInfo?.let {
            uImage = it.userPic ?: ""
            ImageUtil.loadCircularUrl(bActivity, uImage, vBinding.ivHead)
            vBinding.etNick.setText(it.nickName)
            if (!it.sex.isNullOrBlank()) {
                vBinding.tvSex.text = it.sex
            }
            // Sets the Save button's selected look the same way the etName watcher does, for the
            // loaded name.
            if (it.name.isNullOrBlank()) {
                vBinding.tvSave.isSelected = false
            } else {
                if (!it.name.isNullOrBlank()) {
                    vBinding.etName.setText(it.name)
                }
                vBinding.tvSave.isSelected = true
            }
            if (!it.company.isNullOrBlank()) {
                vBinding.tvHospital.text = it.company
            }
            if (!it.department.isNullOrBlank()) {
                vBinding.tvDepart.text = it.department
            }
            if (!it.title.isNullOrBlank()) {
                vBinding.tvTitles.text = it.title
            }
            if (!it.postion.isNullOrBlank()) {
                vBinding.tvJob.text = it.postion
            }
            // Shows the label only when both names exist. The ids are not loaded here, so an
            // unchanged city is not sent again on save.
            if (!it.provinceName.isNullOrBlank() && !it.cityName.isNullOrBlank()) {
                vBinding.tvCity.text = it.provinceName + "-" + it.cityName
            }
            if (!it.email.isNullOrBlank()) {
                vBinding.etEmail.setText(it.email)
            }
            if (!it.des.isNullOrBlank()) {
                vBinding.etDes.setText(it.des)
            }
        }
    }

    override fun initData() {
        // Arrival of the user detail ends the loading dialog opened in initView and fills the
        // form.
        vModel.userDetail.observe(this, { user ->
            loadingDialog?.dismissAllowLoss()
            userInfo = user
            setUserData()
        })
        vModel.titleList.observe(this, { list ->
            titleList = list
        })
        vModel.jobList.observe(this, { list ->
            jobList = list
        })
        // The upload result closes the dialog even when the path is blank. In that case the
        // previous avatar and uImage stay.
        vModel.imagePath.observe(this, { path ->
            loadingDialog?.dismissAllowLoss()
            if (!path.isNullOrBlank()) {
                uImage = path
                ImageUtil.loadCircularUrl(this, uImage, vBinding.ivHead)
            }
        })
        // On false the dialog closes and the screen stays open, so the user can try again.
        vModel.editState.observe(this, { value ->
            loadingDialog?.dismissAllowLoss()
            if (value) {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        vBinding.apply {
            when (v) {
                rlHead -> {
                    val dialog = PictureSelectDialog()
                    dialog.setGravity(Gravity.TOP)
                    dialog.setAnimation(R.style.AnimTop)
                    dialog.setCropStatus(true)
                    dialog.show(supportFragmentManager)
                }
                rlSex -> {
                    mSelectType = "sex"
                    // mSelectType is set before setPicker and show, so the callback reads the same
                    // list the picker displays.
                    optionsView?.setPicker(PickerData.userSex)
                    optionsView?.show()
                }
                rlHospital -> {
                    toActivityForResult(SearchHospitalActivity::class.java, null, REQUEST_CODE_HOS)
                }
                rlDepart -> {
                    toActivityForResult(DepartmentActivity::class.java, null, REQUEST_CODE_DEP)
                }
                rlTitles -> {
                    mSelectType = "title"
                    optionsView?.setPicker(titleList)
                    optionsView?.show()
                }
                rlJob -> {
                    mSelectType = "job"
                    optionsView?.setPicker(jobList)
                    optionsView?.show()
                }
                rlCity -> {
                    toActivityForResult(AreaListActivity::class.java, null, REQUEST_CODE_CITY)
                }
                tvSave -> {
                    // Edit-text values are trimmed. Values taken from TextViews (sex, hospital,
                    // department, title, job) are sent untrimmed as CharSequence.
                    val nick = etNick.text.trim().toString()
                    val sex = tvSex.text
                    val name = etName.text.trim().toString()
                    val hospital = tvHospital.text
                    val depart = tvDepart.text
                    val title = tvTitles.text
                    val job = tvJob.text
                    val email = etEmail.text.trim().toString()
                    val des = etDes.text.trim().toString()
                    // This check runs before the map is cleared. A rejected tap leaves the
                    // previous map contents in place but sends nothing.
                    if (name.isBlank()) {
                        ToastUtil.showShort("姓名不能为空")
                        return@apply
                    }
                    // Only this tap's values are sent, not those left from an earlier tap.
                    requestMap.clear()
                    // name is always sent. Every other key is added only when non-blank, so an
                    // emptied field is left out rather than sent as an empty value.
                    requestMap.put("name", name)
                    if (uImage.isNotBlank()) {
                        requestMap.put("userPic", uImage)
                    }
                    if (nick.isNotBlank()) {
                        requestMap.put("nickName", nick)
                    }
                    if (!sex.isNullOrBlank()) {
                        requestMap.put("sex", sex)
                    }
                    if (!hospital.isNullOrBlank()) {
                        requestMap.put("company", hospital)
                    }
                    if (!depart.isNullOrBlank()) {
                        requestMap.put("department", depart)
                    }
                    if (!title.isNullOrBlank()) {
                        requestMap.put("title", title)
                    }
                    if (!job.isNullOrBlank()) {
                        requestMap.put("postion", job)
                    }
                    if (provinceId.isNotBlank()) {
                        requestMap.put("province", provinceId)
                    }
                    if (cityId.isNotBlank()) {
                        requestMap.put("city", cityId)
                    }
                    // A blank email skips validation. An invalid one stops the save after most
                    // keys are already in the map, and nothing is sent.
                    if (email.isNotBlank()) {
                        if (RegularUtil.isEmail(email)) {
                            requestMap.put("email", email)
                        } else {
                            ToastUtil.showShort("邮箱格式不正确")
                            return@apply
                        }
                    }
                    if (des.isNotBlank()) {
                        requestMap.put("des", des)
                    }
                    loadingDialog?.setLoadMsg("数据提交中")
                    loadingDialog?.show(supportFragmentManager)
                    // The dialog shown just above is closed by the editState observer.
                    vModel.editUserInfo(requestMap)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("data...>${requestCode}-${resultCode}-" + data?.dataString)
        // Cancelled results are ignored, and the fields keep their values.
        if (resultCode == Activity.RESULT_OK) {
            // result of the image picker
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                try {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    // An empty selection makes index 0 throw. The catch below then closes the
                    // loading dialog and shows a toast.
                    // uImage takes the uploaded URL only (imagePath), never the local file path.
                    val path: String = selectList[0].availablePath
                    // No dialog is open yet at this point, so returning without dismissing leaves
                    // nothing showing.
                    if (path.isBlank()) {
                        ToastUtil.showShort("上传图像为空")
                        return
                    }
                    loadingDialog?.setLoadMsg("数据提交中")
                    loadingDialog?.show(supportFragmentManager)
                    // Sends the local file path for upload. The dialog is closed and uImage is
                    // updated by the imagePath observer.
                    vModel.uploadImage(path)
                } catch (ex: Exception) {
                    loadingDialog?.dismissAllowLoss()
                    ToastUtil.showShort("图像上传异常")
                }
            } else if (requestCode == REQUEST_CODE_HOS) {
                // Only the label changes here. Save reads it back from tvHospital as "company".
                data?.getStringExtra("intent_hospital")?.let {
                    vBinding.tvHospital.text = it
                }
            } else if (requestCode == REQUEST_CODE_DEP) {
                // The department label is likewise read back at save time and sent as
                // "department".
                data?.getStringExtra("intent_depart_tag")?.let {
                    vBinding.tvDepart.text = it
                }
            } else if (requestCode == REQUEST_CODE_CITY) {
                data?.getStringExtra("intent_city")?.let {
                    // names at 0 and 2, ids at 1 and 3
                    val city = it.split(",")
                    LogUtil.d("city= ${city}")
                    // The extra is split on commas and must have at least four parts, or indexing
                    // throws. For example "A,11,B,1101" gives provinceId "11", cityId "1101" and
                    // the label "A-B".
                    provinceId = city[1]
                    cityId = city[3]
                    vBinding.tvCity.text = "${city[0]}-${city[2]}"
                }
            }
        }
    }

}
