/*
 * Lets the user take a photo, or pick one image from the system gallery, through PictureSelector,
 * with optional cropping and with compression every time. Each button first checks its
 * permissions. If they are missing, a notice dialog explains why and its button requests them;
 * onRequestPermissionsResult then either resumes the action or shows a result dialog. The storage
 * permission set is chosen in initView. The picked image is delivered to the host activity under
 * PictureConfig.CHOOSE_REQUEST, not to this dialog.
 */
package com.ralrotro.education.widget.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogPictureSelectBinding
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.PermissionUtil
import app.engine.CompressEngine
import app.engine.CropEngine

class PictureSelectDialog : BaseFragmentDialog<DialogPictureSelectBinding,ViewModel>(R.layout.dialog_picture_select,null) {
    /**
     * These two codes tell the permission callbacks apart; a result with any other code is
     * ignored.
     */
    private val REQUEST_CODE_CAMERA = 100
    private val REQUEST_CODE_PHOTO = 200

    /**
     * This is read only when the camera or gallery opens, so setCropStatus must be called before
     * that to take effect.
     */
    var isCrop:Boolean = false
    var mPermission:Array<String> = emptyArray()

    fun setCropStatus(isCrop:Boolean) {
        this.isCrop = isCrop
    }

    private fun showNotice(type:Int) {
        // Type 1 is the camera and type 2 the storage media held in mPermission; any other value
        // shows nothing. showResult uses the same numbering.
        when(type) {
            1 -> {
                PermissionUtil.showNoticeDialog(context,"相机（摄像头）","拍照、拍视频", DialogInterface.OnClickListener { _, _ ->
                    PermissionUtil.requestMorePermissions(this,
                        arrayOf(Manifest.permission.CAMERA),REQUEST_CODE_CAMERA)
                })
            }

            2 -> {
                PermissionUtil.showNoticeDialog(context,"存储（照片和视频）","照片、视频、音频等媒体文件访问编辑", DialogInterface.OnClickListener { _, _ ->
                    PermissionUtil.requestMorePermissions(this,
                        mPermission,REQUEST_CODE_PHOTO)
                })
            }
        }
    }

    private fun showResult(type:Int) {
        when(type) {
            1 -> {
                PermissionUtil.showResultDialog(context,"相机（摄像头）")
            }
            2 -> {
                PermissionUtil.showResultDialog(context,"存储（照片和视频）")
            }
        }
    }

    override fun initView() {
        // Below API 33 the legacy external storage read and write permissions are requested; from
        // API 33 on, the separate image and video media permissions are requested instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mPermission = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }else {
            mPermission = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        setClickListener(vBinding.tvCamera,vBinding.tvPhoto,vBinding.tvCancel)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v === vBinding.tvCamera -> {
                if (PermissionUtil.checkPermission(context,Manifest.permission.CAMERA)) {
                    // The picker is created on bActivity rather than on this dialog, so it still
                    // launches after dismissLoss has been called here.
                    dismissLoss()
                    openCamera()
                }else {
                    showNotice(1)
                }
            }
            v === vBinding.tvPhoto -> {
                if (PermissionUtil.checkMorePermissions(context, mPermission)) {
                    dismissLoss()
                    openGallery()
                }else {
                    showNotice(2)
                }
            }
            v === vBinding.tvCancel -> {
                dismissLoss()
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Either outcome ends with dismissLoss; a denial first shows the result dialog for the
        // permission that was refused.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (PermissionUtil.isAllAgreePermission(grantResults)) {
                openCamera()
            }else {
                showResult(1)
            }
            dismissLoss()
        }else if (requestCode == REQUEST_CODE_PHOTO) {
            if (PermissionUtil.isAllAgreePermission(grantResults)) {
                openGallery()
            }else {
                showResult(2)
            }
            dismissLoss()
        }
    }

    fun openCamera() {
        // The crop engine is attached only when isCrop is set, and compression is always attached.
        // The photo comes back to bActivity's result handling with CHOOSE_REQUEST.
        PictureSelector.create(bActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(if(isCrop) CropEngine() else null)
            .setCompressEngine(CompressEngine())
            .forResultActivity(PictureConfig.CHOOSE_REQUEST)
    }

    fun openGallery() {
        // The system gallery allows a single image. Its result uses the same request code as the
        // camera, so the host cannot tell the two sources apart by that code.
        PictureSelector.create(bActivity)
            .openSystemGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(if(isCrop) CropEngine() else null)
            .setCompressEngine(CompressEngine())
            .forSystemResultActivity(PictureConfig.CHOOSE_REQUEST)
    }

}
