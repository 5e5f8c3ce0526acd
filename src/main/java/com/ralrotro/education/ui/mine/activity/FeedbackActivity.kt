/*
 * Feedback form where the user enters text (up to 500 characters), an optional phone number and up
 * to five images. Tapping the add button checks the media permissions chosen in initView and opens
 * the gallery, or first shows a notice dialog that requests them. onActivityResult passes the
 * first picked file to the view model for upload. The imagePath observer then records the returned
 * path in photos and shows a thumbnail. Submitting sends the text, photos and phone to the view
 * model, and a true result closes the screen. The photos list is shared by the observer, the
 * thumbnail delete buttons and submit, and the add button's visibility follows its size.
 */
package com.ralrotro.education.ui.mine.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityFeedbackBinding
import com.ralrotro.education.ui.mine.viewmodel.FeedbackViewModel
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.PermissionUtil
import com.ralrotro.library.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.analytics.TitleBarHelper
import app.picker.ImagePicker

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>(R.layout.activity_feedback, FeedbackViewModel::class.java) {
    /**
     * This stays empty until initView fills it for the running SDK level, and the add-button check
     * depends on it.
     */
    private var mPermission = arrayOf<String>()
    private val REQUEST_CODE_PHOTO = 100
    /**
     * Holds the paths returned by uploads, in the order they arrive; this list is what submitData
     * receives.
     */
    var photos: ArrayList<String> = ArrayList()
    private fun addPhotoView(pPath: String) {
        // The view is inflated against llPhoto for its layout params but not attached, and addView
        // at index 0 puts the newest image first.
        val add = layoutInflater.inflate(R.layout.item_photo, vBinding.llPhoto, false)
        val iv = add.findViewById<ImageView>(R.id.iv)
        add.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                vBinding.llPhoto.removeView(add)
                // remove drops only the first equal string, so the same path added twice needs two
                // deletes.
                photos.remove(pPath)
                // Once a delete drops the count below the five-image limit, the add button shows
                // again.
                if (photos.size < 5) {
                    vBinding.ivAdd.visibility = View.VISIBLE
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        ImageUtil.loadUrl(this,pPath,iv)
        vBinding.llPhoto.addView(add, 0)
    }

    private fun showNotice() {
        PermissionUtil.showNoticeDialog(this,
            "存储（照片和视频）", "照片、视频、音频等媒体文件访问编辑", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // The result comes back to onRequestPermissionsResult under
                    // REQUEST_CODE_PHOTO.
                    PermissionUtil.requestMorePermissions(
                        bActivity, mPermission,
                        REQUEST_CODE_PHOTO
                    )
                    SensorsDataAutoTrackHelper.trackDialog(dialog,which)
                }
            })
    }

    private fun showResult() {
        PermissionUtil.showResultDialog(this, "存储（照片和视频）")
    }

    override fun initData() {
        // The loading dialog is hidden for every emitted value, but only a non-blank path is kept.
        // For example, the fifth stored path hides the add button.
        vModel.imagePath.observe(this){
            disLoad()
            if (!it.isNullOrBlank()){
                photos.add(it)
                addPhotoView(it)
                if (photos.size >= 5) {
                    vBinding.ivAdd.visibility = View.GONE
                } else {
                    vBinding.ivAdd.visibility = View.VISIBLE
                }
            }
        }
        vModel.result.observe(this){
            disLoad()
            // A false result only hides the loading dialog and leaves the form open for another
            // try.
            if (it){
                ToastUtil.showShort("意见反馈成功")
                finish()
            }
        }
    }

    override fun initListener() {
        setClickListener(vBinding.ivAdd, vBinding.tvSubmit)
    }

    override fun initView() {
         TitleBarHelper(this, vBinding.inTitle).setTitle("意见反馈")
        // API level 33 and above use the per-media image permission; older versions ask for both
        // storage permissions.
        if (Build.VERSION.SDK_INT < 33) {
            mPermission = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            mPermission = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the picture selector count, and only the first chosen item is
        // uploaded.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                val result: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                val path = result[0].availablePath
                if (path.isNullOrBlank()) {
                    ToastUtil.showShort("上传图像为空")
                } else {
                    setLoadMsg("图片上传中")
                    showLoad()
                    vModel.uploadImage(path)
                }
            } catch (e: Exception) {
                // If reading the selection fails, any loading dialog is closed so the screen is
                // not left blocked.
                if (loadingDialog != null) {
                    loadingDialog.dismissAllowLoss()
                }
                ToastUtil.showShort("图像上传异常")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === vBinding.ivAdd) {
            if (PermissionUtil.checkMorePermissions(this, mPermission)) {
                //相册
                ImagePicker.openGallery(this, false)
            } else {
                showNotice()
            }
        } else if (v === vBinding.tvSubmit) {
            val text = vBinding.etContent.text
            if (text.isNullOrBlank()) {
                ToastUtil.showShort("反馈内容不能为空")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // length() counts characters, so 500 passes and 501 is rejected.
            if (vBinding.etContent.length()>500){
                ToastUtil.showShort("字数不能超过500字")
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            setLoadMsg("数据提交中")
            showLoad()
            // photos holds upload paths, not the local files that were picked.
            vModel.submitData(vBinding.etContent.text.toString(), photos, vBinding.etPhone.text.toString())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The gallery opens only when every requested permission was granted; otherwise a result
        // dialog is shown.
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (PermissionUtil.isAllAgreePermission(grantResults)) {
                ImagePicker.openGallery(this, false)
            } else {
                showResult()
            }
        }
    }
}
