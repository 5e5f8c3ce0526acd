/*
 * Builds a registration form at runtime from the meeting fields that JoinMeetingViewModel
 * supplies, checks the user's entries and submits them. initView reads the program id and source
 * type from the intent, asks the view model for the form and builds one shared options picker; the
 * observers in initData then store tips, titles and jobs, and call initLayout once a non-empty
 * field list arrives. Tapping a row records the target field in curMeetingInfoField, and for
 * pickers the branch in mSelectType, before opening a picker, dialog or activity, so the later
 * callback or onActivityResult writes into that field. Submit runs submitDatas, which fills
 * valueList and opens JoinMeetingConfirmDialog; its sureCommit callback sends valueList.
 */
package com.ralrotro.education.ui.video.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityJoinMeetingBinding
import com.ralrotro.education.databinding.LayoutDivideLineBinding
import com.ralrotro.education.databinding.LayoutFieldImageBinding
import com.ralrotro.education.databinding.LayoutFieldInputBinding
import com.ralrotro.education.databinding.LayoutTopTipsBinding
import com.ralrotro.education.databinding.LayoutTwoPictureViewBinding
import com.ralrotro.education.entity.FormValue
import com.ralrotro.education.entity.JobBean
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.education.entity.PickerData
import com.ralrotro.education.entity.PositionalTitle
import com.ralrotro.education.ui.mine.activity.AreaListActivity
import com.ralrotro.education.ui.mine.activity.DepartmentActivity
import com.ralrotro.education.ui.mine.activity.SearchHospitalActivity
import com.ralrotro.education.ui.video.dialog.JoinMeetingConfirmDialog
import com.ralrotro.education.ui.video.dialog.MeetingAgreementDialog
import com.ralrotro.education.ui.video.dialog.MeetingMoreCheckDialog
import com.ralrotro.education.ui.video.viewmodel.JoinMeetingViewModel
import com.ralrotro.education.widget.dialog.PictureSelectDialog
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DateUtil
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.IntentUtil
import com.ralrotro.library.utils.LogUtil
import com.ralrotro.library.utils.RegularUtil
import com.ralrotro.library.utils.ToastUtil
import app.analytics.TitleBarHelper
import java.util.Calendar

/**
 * Description:登记报名
 */
class JoinMeetingActivity : BaseActivity<ActivityJoinMeetingBinding, JoinMeetingViewModel>(R.layout.activity_join_meeting,
        JoinMeetingViewModel::class.java), JoinMeetingConfirmDialog.ConfirmJoinMeetingListener {
    /**
     * One picker instance, built in initPickView and reloaded with new data by showPickView for
     * each kind of field; its callback picks the target from mSelectType.
     */
    var optionsView: OptionsPickerView<Any>? = null
    var joinMeetingConfirmDialog: JoinMeetingConfirmDialog? = null
    var agreementDialog: MeetingAgreementDialog? = null
    /**
     * Read from the intent in initView and sent again with the answers in sureCommit.
     */
    var programId = ""
    var sourceType = ""
    /**
     * Replaced as a whole by the fields observer; submitDatas walks it in this order, and the hide
     * logic in initPickView changes userHide on its items.
     */
    var meetingInfoFields = listOf<MeetingInfoField>()
    /**
     * Target of the next picker, date, area, hospital, department or image result; it must be set
     * before that result arrives, or the result goes to the field tapped before.
     */
    var curMeetingInfoField: MeetingInfoField? = null
    /**
     * Cleared and rebuilt by every submitDatas call; sureCommit sends whatever the last call left
     * in it.
     */
    var valueList = arrayListOf<FormValue>()

    var titlesList = listOf<PositionalTitle>()
    var jobsList: List<JobBean> = listOf()

    /**
     * Parallel lists for the two-level position picker: tList[i] holds the second-level names
     * under oList[i].
     */
    var oList = arrayListOf<JobBean>()
    var tList = arrayListOf<List<JobBean>>()
    /**
     * Option labels of the "select" field now open, at the same indexes as its optionList, so the
     * picker index can look up both.
     */
    var selectStr = arrayListOf<String>()
    /**
     * Taken from the company field during submitDatas and read by sureCommit to decide whether to
     * call addHospitalName.
     */
    var uploadHospitalName = false
    var hospitalName: String? = null


    /**
     * Appends one row to llContent for each field, each followed by a divider, and tags each row
     * root with its fieldId.
     */
    private fun initLayout() {

        val inflater = LayoutInflater.from(bActivity)

        // The tip row is added only if the tips observer has already set formTip when this runs.
        if (formTip.isNotBlank()) {

            val binding = DataBindingUtil.inflate<LayoutTopTipsBinding>(inflater, R.layout.layout_top_tips, null, false)

            binding.tvTipsDesc.text = "      $formTip"
            vBinding.llContent.addView(binding.root, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }

        // Both maps are keyed by fieldId and read by the uploadImageSuccess observer, so they must
        // hold only the bindings built here.
        imageViewBindings.clear()
        imageBindings.clear()

        for (field in meetingInfoFields) {

            // Three row types: a two-slot picture row for the "physician" picture field, a
            // thumbnail strip for any other picture field, and an input row for all other content
            // types.
            if (field.contentType == "picture") {
                if (field.fieldCode == "physician") {

                    val binding1 =
                        DataBindingUtil.inflate<LayoutTwoPictureViewBinding>(
                            inflater,
                            R.layout.layout_two_picture_view,
                            null,
                            false
                        )

                    binding1.fieldInfo = field

                    imageBindings[field.fieldId] = binding1

                    // onBound runs after each rebind, including the one caused by setting
                    // fieldInfo again from the uploadImageSuccess observer, so listeners and
                    // images are refreshed from the newest field.
                    binding1.addOnRebindCallback(object : OnRebindCallback<LayoutTwoPictureViewBinding>() {
                        override fun onBound(binding: LayoutTwoPictureViewBinding?) {
                            super.onBound(binding)

                            binding?.let {
                                val fieldInfo = binding1.fieldInfo

                                fieldInfo?.let { field ->
                                    binding1.ivPicCertified.setOnClickListener {
                                        // curImgType goes to vModel.uploadImage with the picked
                                        // file: 0 for the certificate slot, 1 for the ID slot.
                                        curImgType = 0 // 证书图片
                                        // curImageView remembers which slot was tapped, so the
                                        // rebind below reloads only that slot.
                                        curImageView = binding1.ivPicCertified
                                        showPicSelector(field)
                                    }
                                    binding1.ivPicId.setOnClickListener {
                                        curImgType = 1 // 身份图片

                                        curImageView = binding1.ivPicId

                                        showPicSelector(field)
                                    }

                                    // imageList index 0 belongs to the certificate slot and index
                                    // 1 to the ID slot; when curImageView is neither slot, nothing
                                    // is reloaded.
                                    if (field.imageList != null) {
                                        if(curImageView == binding1.ivPicId) {
                                            ImageUtil.loadUrl(bActivity, field.imageList[1], binding1.ivPicId)
                                        }else if (curImageView == binding1.ivPicCertified) {
                                            ImageUtil.loadUrl(bActivity, field.imageList[0], binding1.ivPicCertified)
                                        }
                                    }
                                }
                            }
                        }
                    })

                    // The same fieldId tag is set on every row root, input rows included.
                    binding1.root.tag = field.fieldId

                    vBinding.llContent.addView(binding1.root, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))

                } else {
                    val binding1 =
                        DataBindingUtil.inflate<LayoutFieldImageBinding>(
                            inflater,
                            R.layout.layout_field_image,
                            null,
                            false
                        )

                    binding1.fieldInfo = field

                    imageViewBindings[field.fieldId] = binding1

                    binding1.addOnRebindCallback(object : OnRebindCallback<LayoutFieldImageBinding>() {
                        override fun onBound(binding: LayoutFieldImageBinding?) {
                            super.onBound(binding)

                            binding?.let {
                                val fieldInfo = binding1.fieldInfo

                                fieldInfo?.let {
                                    binding1.ivAddImage.setOnClickListener { v ->
                                        if (fieldInfo.imagePathList.size < 2) {
                                            curImgType = -1
                                            showPicSelector(fieldInfo)
                                        } else {
                                            ToastUtil.showShort("最多只能选择两张")
                                        }
                                    }

                                    val imagePathList = fieldInfo.imagePathList
                                    if (imagePathList != null) {
                                        // A path gets a thumbnail only if no child other than the
                                        // add button already has it as its tag, so a rebind adds
                                        // only new paths; e.g. paths [a, b] with a already shown
                                        // adds only b.
                                        for (textKey in imagePathList) {
                                            var isExist = false
                                            binding1.llImage.children.forEach {
                                                if (it.id != R.id.ig_add_image && (textKey == it.tag)) {
                                                    isExist = true
                                                }
                                            }

                                            if (isExist) continue

                                            val view = inflater.inflate(R.layout.layout_image_textview, null, false)
                                            val imgDel = view.findViewById<ImageView>(R.id.for_close)
                                            imgDel.tag = textKey
                                            // Deleting removes the thumbnail whose tag matches,
                                            // drops that path from imagePathList and rebuilds text
                                            // as the remaining paths joined by commas; e.g. [a, b,
                                            // c] minus b gives "a,c".
                                            imgDel.setOnClickListener {
                                                var tagView: View? = null
                                                binding1.llImage.children.forEach { view1 ->
                                                    if (view1.tag == it.tag) {
                                                        tagView = view1
                                                    }
                                                }
                                                tagView?.let {
                                                    binding1.llImage.removeView(it)
                                                }

                                                val imagePathList1 = fieldInfo.imagePathList.toMutableList()
                                                imagePathList1.remove(it.tag)
                                                fieldInfo.imagePathList = imagePathList1

                                                val sb = StringBuilder()
                                                fieldInfo.imagePathList.forEach { string ->
                                                    sb.append(string + ",")
                                                }
                                                // Cuts the trailing comma; when no paths remain the
                                                // builder is empty and text becomes "".
                                                if (sb.contains(",")) {
                                                    fieldInfo.text = sb.removeRange(sb.lastIndexOf(","), sb.length).toString()
                                                } else {
                                                    fieldInfo.text = sb.toString()
                                                }

                                                // Setting fieldInfo again triggers onBound;
                                                // thumbnails still present are skipped by the tag
                                                // check above.
                                                binding.fieldInfo = fieldInfo
                                            }
                                            val imageView = view.findViewById<ImageView>(R.id.tv_id_str)
                                            ImageUtil.loadUrl(imageView.context, textKey, imageView)
                                            view.tag = textKey
                                            binding1.llImage.addView(view)
                                        }
                                    }
                                }
                            }
                        }
                    })

                    binding1.root.tag = field.fieldId

                    vBinding.llContent.addView(binding1.root, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                }

            } else {
                val binding1 =
                    DataBindingUtil.inflate<LayoutFieldInputBinding>(inflater, R.layout.layout_field_input, null, false)

                binding1.fieldInfo = field

                // need marks fields handled by fieldCode; for those the contentType switch below
                // is skipped, since each one has already had its contentType set to "select" and
                // its own click handler attached.
                var need = false
                when (field.fieldCode) {
                    "sex" -> {
                        // 修改为单选
                        field.contentType = "select"

                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)
                            curMeetingInfoField = field
                            // The chosen index is turned into text in the "sex" branch of the
                            // initPickView callback.
                            showPickView("sex", PickerData.userSex)
                        }

                        need = true
                    }
                    "education" -> {
                        // 修改为单选
                        field.contentType = "select"

                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)
                            curMeetingInfoField = field
                            showPickView("education", PickerData.userEdus)
                        }

                        need = true
                    }
                    "job" -> {
                        // 修改为单选
                        field.contentType = "select"

                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)
                            curMeetingInfoField = field
                            showPickView("job", jobsList)
                        }
                        need = true
                    }
                    "company" -> {
                        // 修改为单选
                        field.contentType = "select"
                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)

                            curMeetingInfoField = field
                            // The picked hospital comes back in onActivityResult under
                            // REQUEST_CODE_HOS.
                            IntentUtil.toActivityForResult(bActivity, SearchHospitalActivity::class.java, null, REQUEST_CODE_HOS)
                        }
                        need = true
                    }
                    "department" -> {
                        // 修改为单选
                        field.contentType = "select"
                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)

                            curMeetingInfoField = field
                            IntentUtil.toActivityForResult(bActivity, DepartmentActivity::class.java, null, REQUEST_CODE_DEP)
                        }
                        need = true
                    }
                    "position" -> {
                        // 修改为单选
                        field.contentType = "select"
                        binding1.etText.setOnClickListener {
                            DisplayUtil.hideSoftInput(binding1.etText)

                            curMeetingInfoField = field
                            // Passing tList as well makes the picker show two linked columns.
                            showPickView("position", oList, tList)
                        }
                        need = true
                    }
                }
                if (!need) {
                    when (field.contentType) {
                        "address" -> {
                            binding1.etText.setOnClickListener {
                                DisplayUtil.hideSoftInput(binding1.etText)

                                curMeetingInfoField = field
                                IntentUtil.toActivityForResult(bActivity, AreaListActivity::class.java, null, REQUEST_CODE_CITY)
                            }
                        }
                        "select" -> {
                            binding1.etText.setOnClickListener {
                                DisplayUtil.hideSoftInput(binding1.etText)

                                // A null optionValue becomes "" so that labels stay at the same
                                // index as optionList, which the hide logic reads by picker index;
                                // with a null optionList the tap does nothing.
                                val optionList = field.optionList
                                optionList?.let {
                                    val mutableList = mutableListOf<String>()
                                    it.forEach {
                                        mutableList.add(it.optionValue ?: "")
                                    }
                                    curMeetingInfoField = field
                                    selectStr.clear()
                                    selectStr.addAll(mutableList)
                                    showPickView("option_select", mutableList)

                                }

                            }
                        }
                        "more-select" -> {
                            binding1.etText.setOnClickListener {
                                DisplayUtil.hideSoftInput(binding1.etText)
                                showCustomOptions(field)
                            }
                        }
                        "date" -> {
                            binding1.etText.setOnClickListener {
                                DisplayUtil.hideSoftInput(binding1.etText)
                                showDateDialog(field)
                            }
                        }
                    }
                }

                binding1.root.tag = field.fieldId

                vBinding.llContent.addView(
                    binding1.root, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            // Every field row is followed by a 1dp divider with a 16dp left margin, whatever its
            // type.
            val binding =
                DataBindingUtil.inflate<LayoutDivideLineBinding>(inflater, R.layout.layout_divide_line, null, false)

            binding.fieldInfo = field
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(1f)
            )
            layoutParams.leftMargin = DisplayUtil.dp2px(16f)
            vBinding.llContent.addView(binding.root, layoutParams)
        }

    }

    private fun initPickView() {
        // options1 and option2 are the selected indexes in the first and second columns; the
        // branch is chosen by mSelectType, which showPickView set just before showing.
        optionsView = OptionsPickerBuilder(this) { options1, option2, options3, v ->

            if (mSelectType == "sex") {
                curMeetingInfoField?.let {
                    val label = if (PickerData.userSex == null) {
                        null
                    } else {
                        val text = PickerData.userSex[options1]
                        text?.name
                    }
                    it.text = label
                }

            } else if (mSelectType == "option_select") {

                // Index into selectStr, which was filled with this field's labels when the row was
                // tapped.
                val value = selectStr[options1]

                LogUtil.e("select...>${selectStr}_$value")
                curMeetingInfoField?.let {
                    it.text = selectStr[options1]
                }

                // 是否需要隐藏字段
                if (curMeetingInfoField?.selectHideFlag == true) {
                    val optionList = curMeetingInfoField?.optionList

                    val meetingInfoOptionItem = optionList?.get(options1)

                    val hideFieldIds = meetingInfoOptionItem?.hideFieldIdList

                    // hideFieldIdList is a comma-separated id list; every field is first reset to
                    // visible, then hidden if its fieldId as a string is in the list. E.g. "3,7"
                    // hides fields 3 and 7 and shows all others. Matching is exact, so " 7" with a
                    // space would not match 7.
                    if (hideFieldIds != null) {
                        val split = hideFieldIds.split(",")
                        meetingInfoFields.forEach {
                            it.userHide = false
                            if (split.contains("${it.fieldId}")) {
                                it.userHide = true
                            }
                        }
                    } else {
                        // an option without a hide list shows every field again
                        meetingInfoFields.forEach { it.userHide = false }
                    }

                }


            } else if (mSelectType == "job") {

                curMeetingInfoField?.let {
                    // The index points into jobsList, the list the picker was loaded with in the
                    // "job" branch of showPickView.
                    val jobBean = jobsList?.get(options1)
                    val label1 = jobBean?.name
                    it.text = label1
                }
            } else if (mSelectType == "education") {

                curMeetingInfoField?.let {
                    val label1 = if (PickerData.userEdus == null) {
                        null
                    } else {
                        PickerData.userEdus[options1]?.name
                    }
                    it.text = label1
                }

            } else if (mSelectType == "position") {
                var value: String? = null

                // When the second-level name equals the first-level one only the first is shown,
                // otherwise "first-second" is shown; e.g. "A" and "B" give "A-B". With an empty
                // tList only showDepartmentInput is updated, not text.
                if (tList.size > 0) {
                    value = if (TextUtils.equals(oList[options1]?.name, tList[options1][option2]?.name)) {
                        oList[options1]?.name
                    } else {
                        val fir = oList[options1]?.name
                        val sec = tList[options1][option2]?.name
                        fir + "-" + sec

                    }

                    curMeetingInfoField?.let {
                        it.text = value
                    }

                } else {
                    value = oList[options1]?.name
                }


                curMeetingInfoField?.let {
                    // The department input is shown only when the chosen value is exactly "其他".
                    it.showDepartmentInput = value == "其他"
                }
            }

        }
            .setTitleColor(Color.BLACK)
            .setCancelColor(Color.GRAY)
            .setTextColorCenter(Color.parseColor("#0078FF"))
            .setLineSpacingMultiplier(2.6f)
            .isRestoreItem(true)
            .isAlphaGradient(true)
            .setDecorView(window.decorView.findViewById(android.R.id.content))
            .build()
    }

    private fun showAgreementDialog() {
        // A new dialog is created each time, configured with setOutCanceled(false) and
        // setCancelabled(false); onDestroy dismisses it.
        agreementDialog = MeetingAgreementDialog()
        agreementDialog?.setWidth(DisplayUtil.dp2px(315f))
        agreementDialog?.setOutCanceled(false)
        agreementDialog?.setCancelabled(false)
        agreementDialog?.show(supportFragmentManager)
    }

    /**
     * The dialog gets a mutable copy of optionList, and its callback writes the content string it
     * produces straight into this field's text.
     */
    private fun showCustomOptions(meetingInfoField: MeetingInfoField) {
        val dialog = MeetingMoreCheckDialog()

        dialog.setContentListener(object : MeetingMoreCheckDialog.ContentCallback {
            override fun onContent(content: String) {
                meetingInfoField.text = content
            }
        })

        dialog.setOptionLists(meetingInfoField.optionList.toMutableList())
        dialog.setGravity(Gravity.TOP)
        dialog.animation = R.style.dialog_animator
        dialog.show(supportFragmentManager)
    }

    private fun showDateDialog(meetingInfoField: MeetingInfoField) {
        // The picker shows year, month and day only and writes the chosen date as yyyy-MM-dd, e.g.
        // "2020-03-05"; it opens at the current date.
        val build = TimePickerBuilder(
            this
        ) { date, v -> meetingInfoField.text = DateUtil.formatDate(date.time, "yyyy-MM-dd") }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setDecorView(window?.decorView?.findViewById(android.R.id.content))
            .setTitleColor(Color.BLACK)
            .setCancelColor(Color.GRAY)
            .setTextColorCenter(Color.parseColor("#0078FF"))
            .setLineSpacingMultiplier(2.6f)
            .isAlphaGradient(true)
            .build()
        build.setDate(Calendar.getInstance())
        build.show()
    }

    /**
     * The image slot tapped last in a two-slot row; onBound compares it with each slot to decide
     * which image to reload.
     */
    var curImageView: View? = null
    // 当前选择的图片类型(身份还是证书)
    var curImgType: Int = -1
    /**
     * Thumbnail-strip bindings by fieldId; the two-slot bindings are kept in imageBindings.
     */
    private val imageViewBindings by lazy {
        mutableMapOf<Int, LayoutFieldImageBinding>()
    }

    private val imageBindings by lazy {
        mutableMapOf<Int, LayoutTwoPictureViewBinding>()
    }


    /**
     * Sets curMeetingInfoField so that a picture returned under PictureConfig.CHOOSE_REQUEST in
     * onActivityResult is uploaded for this field, with the curImgType the caller set.
     */
    internal fun showPicSelector(meetingInfoField: MeetingInfoField) {
        curMeetingInfoField = meetingInfoField
        val dialog = PictureSelectDialog()
        dialog.setGravity(Gravity.TOP)
        dialog.animation = R.style.dialog_animator
        dialog.show(supportFragmentManager)
    }

    /**
     * Set by the tips observer and read only by initLayout.
     */
    var formTip: String = ""


    /**
     * mSelectType must be set before show so the callback in initPickView runs the matching
     * branch; without data2 the picker has one column, with it two linked columns.
     */
    private fun showPickView(type: String, data: List<Any>, data2: List<List<Any>>? = null) {
        mSelectType = type
        if (data2 == null) {
            optionsView?.setPicker(data)
        } else {
            optionsView?.setPicker(data, data2)
        }
        optionsView?.show()
    }

    /**
     * Checks fields in order; the first failure shows a toast and returns, leaving valueList
     * partly filled and opening no dialog. Hidden fields skip all checks and send "无" if required,
     * "" otherwise.
     */
    private fun submitDatas() {
        valueList.clear()
        for (field in meetingInfoFields) {
            if (field.userHide) {
                if (field.inputFlag) {
                    valueList.add(FormValue(field.fieldId, "无"))
                } else {

                    valueList.add(FormValue(field.fieldId, ""))
                }

                continue
            }


            val text1 = field.text
            // A required field with blank text fails here, before any type-specific check.
            if (text1.isNullOrBlank() && field.inputFlag) {
                // toast

                ToastUtil.showShort(
                    String.format(
                        resources.getString(R.string.please_complete),
                        field.fieldTitle
                    )
                )

                return
            }

            // department and position send content rather than text.
            if(field.fieldCode == "department" || field.fieldCode == "position" ){
                valueList.add(FormValue(field.fieldId, field.content))
            }else if(field.fieldCode == "job" && field.text == "其他" && !field.departmentInputValue.isNullOrBlank()){
                valueList.add(FormValue(field.fieldId, field.content))
            }else {
                if (field.contentType == "picture" && field.fieldCode == "physician") {
                    // For the two-slot field, fewer than two images fails if the field is
                    // required; if optional, exactly one image still fails and zero images sends
                    // "".
                    if (field.imageList.size() == 0 || field.imageList.size() < 2) {
                        if (field.inputFlag) {
                            ToastUtil.showShort(
                                String.format(
                                    resources.getString(R.string.please_complete),
                                    field.fieldTitle
                                )
                            )
                            return
                        }else if(field.imageList.size() == 1){
                            ToastUtil.showShort(
                                String.format(
                                    resources.getString(R.string.please_complete),
                                    field.fieldTitle
                                )
                            )
                            return
                        } else {
                            valueList.add(FormValue(field.fieldId, ""))
                        }
                    }else{
                        valueList.add(FormValue(field.fieldId, field.text))
                    }

                }else if (field.contentType == "picture" ) {
                    // Other picture fields fail only when required and empty; an optional empty
                    // one sends "".
                    if (field.imagePathList.isNullOrEmpty()) {
                        if (field.inputFlag) {
                            ToastUtil.showShort(
                                String.format(
                                    resources.getString(R.string.please_complete),
                                    field.fieldTitle
                                )
                            )
                            return
                        } else {
                            valueList.add(FormValue(field.fieldId, ""))
                        }
                    }else{
                        valueList.add(FormValue(field.fieldId, field.text))
                    }


                } else {
                    // For name, identity, occupation and email, an optional blank entry sends ""
                    // and continues to the next field, skipping later checks and the add at the
                    // end of the loop.
                    if (field.fieldCode == "name") {

                        if (field.inputFlag) {
                            if (!RegularUtil.correctName(field.text)) {
                                // 请填写真实姓名
                                ToastUtil.showShort("请填写真实姓名")
                                return
                            }
                        } else {
                            if(field.text.isNullOrBlank()){
                                valueList.add(FormValue(field.fieldId, ""))
                                continue
                            }
                            if (!RegularUtil.correctName(field.text)) {
                                // 请填写真实姓名
                                ToastUtil.showShort("请填写真实姓名")
                                return
                            }
                        }

                    }

                    if (field.fieldCode == "identity") {

                        if (field.inputFlag) {
                            if (!RegularUtil.isIDCard(field.text)) {
                                ToastUtil.showShort("身份证格式不正确")
                                return
                            }
                        } else {
                            if(field.text.isNullOrBlank()){
                                valueList.add(FormValue(field.fieldId, ""))
                                continue
                            }
                            if (!RegularUtil.isIDCard(field.text)) {
                                ToastUtil.showShort("身份证格式不正确")
                                return
                            }
                        }

                    }

                    if (field.fieldCode == "occupation") {
                        if (field.inputFlag) {
                            if(field.text.isNullOrBlank()){
                                ToastUtil.showShort("执业证号格式不正确")
                                return
                            }
                            // Occupation numbers must be exactly 15 characters long; e.g. 14 or 16
                            // characters both fail.
                            if(field.text?.length != 15){
                                ToastUtil.showShort("执业证号格式不正确")
                                return
                            }
                        } else {
                            if(field.text.isNullOrBlank()){
                                valueList.add(FormValue(field.fieldId, ""))
                                continue
                            }
                            if(field.text?.length != 15){
                                ToastUtil.showShort("执业证号格式不正确")
                                return
                            }
                        }

                    }

                    if (field.fieldCode == "email") {
                        if (field.inputFlag) {
                            if (!RegularUtil.isEmail(field.text)) {
                                ToastUtil.showShort("邮箱格式不正确")
                                return
                            }
                        } else {
                            if(field.text.isNullOrBlank()){
                                valueList.add(FormValue(field.fieldId, ""))
                                continue
                            }
                            if (!RegularUtil.isEmail(field.text)) {
                                ToastUtil.showShort("邮箱格式不正确")
                                return
                            }
                        }

                    }

                    // isInputHospital is set from the hospital result in onActivityResult; both
                    // values are used later by sureCommit.
                    if(field.fieldCode == "company"){
                        uploadHospitalName = field.isInputHospital
                        hospitalName = field.text
                    }

                    // A null text is sent as "".
                    valueList.add(FormValue(field.fieldId, field.text ?: ""))
                }
            }
        }

        // 显示
        val meetingInfoField = meetingInfoFields.filter { !it.text.isNullOrBlank() && !it.userHide }

        // A new dialog is created on each submit; confirming it calls sureCommit through
        // ConfirmJoinMeetingListener.
        joinMeetingConfirmDialog = JoinMeetingConfirmDialog()
        joinMeetingConfirmDialog?.setWidth(DisplayUtil.dp2px(325f))
        joinMeetingConfirmDialog?.setHeight(DisplayUtil.dp2px(500f))
        joinMeetingConfirmDialog?.setOutCanceled(false)
        joinMeetingConfirmDialog?.setCancelabled(false)
        joinMeetingConfirmDialog?.setMeetingInfoField(meetingInfoField.toMutableList())
        joinMeetingConfirmDialog?.show(supportFragmentManager)
    }


    /**
     * Only tvSubmit is registered, in initListener.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            vBinding.tvSubmit -> {
                // 检测字段是否 必填 ，校验

                submitDatas()
            }
            else -> {}
        }
    }

    override fun initData() {
        // A null tip leaves formTip unchanged.
        vModel.tips.observe(this) { t ->
            if (t != null) {
                formTip = t
            }
        }

        // Each titleList emission appends to oList and tList without clearing them.
        vModel.titleList.observe(this) { title ->
            titlesList = title
            // Fills oList and tList in parallel, one sublist per primary title. Each subTitle
            // entry must be a JobBean; anything else throws ClassCastException.
            for (s in 0 until titlesList.size) {
                oList.add(JobBean(titlesList[s].primaryName))
                val ld: MutableList<JobBean> = ArrayList()
                for (m in 0 until titlesList[s].subTitle.size) {
                    val jobBean = titlesList[s].subTitle[m]
                    ld.add(JobBean(jobBean.name))
                }
                tList.add(ld)
            }
        }

        vModel.jobList.observe(this) { jobs ->
            jobsList = jobs
        }

        // Null or empty lists are ignored; every non-empty emission runs initLayout, which adds
        // rows to llContent.
        vModel.fields.observe(this) {
            if (!it.isNullOrEmpty()) {
                meetingInfoFields = it
                initLayout()
            }

        }

        vModel.showAgreement.observe(this) {
            if (it) {
                showAgreementDialog()
            }
        }

        // The loading view shown by sureCommit is hidden on either outcome; only success dismisses
        // the confirm dialog, returns RESULT_OK and closes the screen.
        vModel.subSuccess.observe(this) {
            disLoad()

            if (it) {
                joinMeetingConfirmDialog?.dismissAllowLoss()

                setResult(Activity.RESULT_OK)

                finish()
            }
        }

        // Ends the loading shown in onActivityResult; setting fieldInfo on whichever binding has
        // this fieldId triggers its onBound, which redraws the images.
        vModel.uploadImageSuccess.observe(this) {
            disLoad()

            it?.let { field ->

                val viewBinding = imageBindings[field.fieldId]
                viewBinding?.fieldInfo = field

                val binding = imageViewBindings[field.fieldId]
                binding?.fieldInfo = field

            }

        }
    }


    override fun initListener() {
        setClickListener(vBinding.tvSubmit)
    }

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("报名信息")

        // Form loading starts here, so the observers in initData receive the fields only after
        // this call.
        if (intent != null) {
            programId = intent.getStringExtra("intent_program_id") ?: ""
            sourceType = intent.getStringExtra("intent_video_type") ?: ""
            vModel.getFormData(programId, sourceType)
        }

        // The picker must exist before any picker row is tapped, since showPickView does nothing
        // while optionsView is null.
        initPickView()
    }


    /**
     * Request codes for the activities started from input rows; each is matched in
     * onActivityResult.
     */
    private val REQUEST_CODE_HOS = 1
    private val REQUEST_CODE_DEP = 2

    // 选择地区
    private val REQUEST_CODE_CITY = 3

    /**
     * Results other than RESULT_OK are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                try {
                    // Only the first selected item is used; an empty list throws inside the try,
                    // and the catch shows a toast.
                    val iList = PictureSelector.obtainSelectorList(data)

                    val itemPath2 = iList[0].availablePath

                    LogUtil.d("ilist...>${iList}_$itemPath2")

                    if (itemPath2.isNullOrBlank()) {
                        ToastUtil.showShort("上传图像为空")
                        return
                    }

                    // The loading view stays up until the uploadImageSuccess observer hides it.
                    setLoadMsg("数据提交中")
                    showLoad()

                    curMeetingInfoField?.let {
                        vModel.uploadImage(curImgType, it, itemPath2)
                    }
                } catch (e: Exception) {
                    loadingDialog?.dismissAllowLoss()
                    ToastUtil.showShort("图像上传异常")
                }
            } else if (requestCode == REQUEST_CODE_HOS) {
                if (data != null) {

                    // A result without the extra leaves the field unchanged.
                    val name = data.getStringExtra("intent_hospital") ?: return
                    curMeetingInfoField?.let {
                        it.text = name
                    }
                    curMeetingInfoField?.let {
                        // Stored on the field for submitDatas, which copies it into
                        // uploadHospitalName.
                        it.isInputHospital = data.getBooleanExtra("intent_is_input", false)
                    }

                }
            } else if (requestCode == REQUEST_CODE_DEP) {
                if (data != null) {

                    val name = data.getStringExtra("intent_depart_tag") ?: return

                    curMeetingInfoField?.let {

                        it.text = name
                        // Choosing the department "其他" turns on the extra department input.
                        it.showDepartmentInput = name == "其他"
                    }
                }
            } else if (requestCode == REQUEST_CODE_CITY) {
                if (data != null) {

                    val name = data.getStringExtra("intent_city") ?: return

                    // The city extra is comma-separated and needs at least three parts; text
                    // becomes the first and third joined by "-", e.g. "A,B,C" gives "A-C".
                    val split = name.split(",")
                    LogUtil.d("city= $split")
                    curMeetingInfoField?.let {
                        it.text = "${split[0]}-${split[2]}"
                    }

                }
            }

        }
    }

    /**
     * Set by showPickView and read by the picker callback to find which field type the chosen
     * index belongs to.
     */
    var mSelectType = ""
    override fun onDestroy() {
        // Dismissed here so the agreement dialog, which cannot be cancelled, is not left open when
        // the activity is destroyed.
        agreementDialog?.dismissAllowLoss()
        super.onDestroy()
    }

    /**
     * Sends the valueList built by the last submitDatas; the hospital name goes first only when
     * the company field was marked as typed in, and the loading view ends in the subSuccess
     * observer.
     */
    override fun sureCommit() {
        // 提交报名信息数据
        showLoad()
        if(uploadHospitalName && hospitalName != null){
            hospitalName?.let { vModel.addHospitalName(it) }
        }

        vModel.submitInfo(programId, sourceType, valueList)
    }

}
