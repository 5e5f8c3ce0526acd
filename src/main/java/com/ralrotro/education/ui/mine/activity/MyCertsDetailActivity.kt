/*
 * Shows the details of one certificate and lets the user save it to the gallery as an image.
 * initView reads the certificate id from the intent and asks the view model for its details.
 * initData observes cDetail, binds each value and, for custom certificates, moves every text field
 * by margins computed from the detail's top and left offsets. Horizontal and vertical layouts each
 * have their own small and big views. Long-pressing a small preview saves the matching full-size
 * layout; below API 29 it first needs storage permission, and request codes 3000 (horizontal) and
 * 4000 (vertical) bring the permission result back to the same save.
 */
package com.ralrotro.education.ui.mine.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityMycertsDetailBinding
import com.ralrotro.education.ui.mine.viewmodel.MyCertsViewModel
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.PermissionUtil
import com.ralrotro.library.utils.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.analytics.TitleBarHelper

class MyCertsDetailActivity :
    BaseActivity<ActivityMycertsDetailBinding, MyCertsViewModel>(R.layout.activity_mycerts_detail, MyCertsViewModel::class.java) {

    /**
     * Filled from the "intent_cert_id" extra in initView; if the extra is missing it stays empty,
     * and that empty id is still passed to getCertsDetail.
     */
    var id = ""

    override fun initData() {

        // Each emission rebinds the detail and repeats the layout below; a null value is bound but
        // skips all positioning.
        vModel.cDetail.observe(this) { d ->
            vBinding.detail = d
            d?.let {
                // With customFlag the fields are placed from the detail's own offsets; without it,
                // only horizontal name views get fixed centered widths.
                if (it.customFlag) {
                    if (!it.verticalFlag) {
                        // A width of 0 makes setViewSize wrap the content, and left gravity lets
                        // the margin mark where the text starts.
                        setViewSize(vBinding.tvHorName, 0f)
                        vBinding.tvHorName.gravity = Gravity.LEFT
                        setViewSize(vBinding.tvHorBigName, 0f)
                        vBinding.tvHorBigName.gravity = Gravity.LEFT
                        // Small horizontal views scale the offset down twice, e.g. nameTop 400
                        // gives 400 / 2.04 * 0.585 ≈ 114.7 dp; the big view below skips the 0.585
                        // factor, giving 400 / 2.06 ≈ 194.2 dp. Passing !verticalFlag (true here)
                        // checks the values against the horizontal bounds.
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorName,
                            it.nameTop / 2.04f * 0.585f, it.nameLeft / 2.1f * 0.585f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorBigName,
                            it.nameTop / 2.06f, it.nameLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorNum,
                            it.numberTop / 2.02f * 0.585f, it.numberLeft / 2.1f * 0.585f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorBigNum,
                            it.numberTop / 2.02f, it.numberLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorSex,
                            it.sexTop / 2.02f * 0.585f, it.sexLeft / 2.1f * 0.585f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorBigSex,
                            it.sexTop / 2.02f, it.sexLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorCard,
                            it.idCardTop / 2.02f * 0.585f, it.idCardLeft / 2.1f * 0.585f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvHorBigCard,
                            it.idCardTop / 2.02f, it.idCardLeft / 2.02f
                        )
                    } else {
                        // Vertical small views use 0.747 instead, e.g. nameTop 400 gives 400 / 2.0
                        // * 0.747 = 149.4 dp; here !verticalFlag is false, so setViewPosition
                        // checks the vertical bounds.
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerName,
                            it.nameTop / 2.0f * 0.747f, it.nameLeft / 2.1f * 0.747f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerBigName,
                            it.nameTop / 2.02f, it.nameLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerNum,
                            it.numberTop / 2.0f * 0.747f, it.numberLeft / 2.1f * 0.747f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerBigNum,
                            it.numberTop / 2.02f, it.numberLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerSex,
                            it.sexTop / 2.0f * 0.747f, it.sexLeft / 2.1f * 0.747f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerBigSex,
                            it.sexTop / 2.02f, it.sexLeft / 2.02f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerCard,
                            it.idCardTop / 2.0f * 0.747f, it.idCardLeft / 2.1f * 0.747f
                        )
                        setViewPosition(
                            !it.verticalFlag, vBinding.tvVerBigCard,
                            it.idCardTop / 2.0f, it.idCardLeft / 2.02f
                        )
                    }
                } else {
                    // Non-custom vertical certificates get no layout change, and margins already
                    // set on horizontal views are left as they are.
                    if (!it.verticalFlag) {
                        // Fixed widths of 72 dp (small) and 122 dp (big) with centered text.
                        setViewSize(vBinding.tvHorName, 72f)
                        vBinding.tvHorName.gravity = Gravity.CENTER
                        setViewSize(vBinding.tvHorBigName, 122f)
                        vBinding.tvHorBigName.gravity = Gravity.CENTER
                    }
                }
            }
        }
    }

    override fun initListener() {
        // Long-pressing the horizontal preview saves the horizontal full-size layout.
        vBinding.rlHorSmallContent.setOnLongClickListener {
            // From API 29 the save runs without a runtime storage check; on older versions both
            // storage permissions must already be granted.
            if (Build.VERSION.SDK_INT >= 29) {
                saveImage(true)
            } else {
                if (PermissionUtil.checkMorePermissions(this, perName)) {
                    saveImage(true)
                } else {
                    // Request code 3000 tells onRequestPermissionsResult to save the horizontal
                    // image once permission is granted.
                    PermissionUtil.requestMorePermissions(this, perName, 3000)
                }
            }
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
        vBinding.rlVerSmallContent.setOnLongClickListener {

            if (Build.VERSION.SDK_INT >= 29) {
                saveImage(false)
            } else {
                if (PermissionUtil.checkMorePermissions(this, perName)) {
                    saveImage(false)
                } else {
                    // Request code 4000 marks the vertical save.
                    PermissionUtil.requestMorePermissions(this, perName, 4000)
                }
            }
            return@setOnLongClickListener true
        }
    }

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("我的证书")
        intent?.let {
            id = it.getStringExtra("intent_cert_id") ?: ""
        }
        // The result arrives through cDetail, which initData observes.
        vModel.getCertsDetail(id)
    }

    /**
     * Permissions checked and requested before saving on versions below API 29.
     */
    val perName = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        super.onClick(v)
        // Reports the click to analytics after the base handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Maps the request code back to an orientation; any other code is ignored.
        when (requestCode) {
            3000 -> {
                // Saves only when every requested permission was granted; otherwise a long toast
                // explains why nothing is saved.
                if (PermissionUtil.isAllAgreePermission(grantResults)) {
                    saveImage(true)
                } else {
                    ToastUtil.showLong("缺少存储权限，无法下载！")
                }
            }
            4000 -> {
                if (PermissionUtil.isAllAgreePermission(grantResults)) {
                    saveImage(false)
                } else {
                    ToastUtil.showLong("缺少存储权限，无法下载！")
                }
            }
        }
    }

    /**
     * Draws the full-size content layout, not the small preview that was long-pressed, into a
     * bitmap and adds it to the gallery. RGB_565 keeps no alpha channel. A failed save frees the
     * bitmap and says so.
     */
    private fun saveImage(hor: Boolean) {
        // Declared outside the try so the catch can recycle a bitmap that was already created.
        var saveImg: Bitmap? = null
        try {
            // Bitmap sizes match the bounds used by setViewPosition: 600 x 422 dp horizontal, 470
            // x 664 dp vertical.
            if (hor) {
                saveImg =
                    Bitmap.createBitmap(
                        DisplayUtil.dp2px(600f),
                        DisplayUtil.dp2px(422f),
                        Bitmap.Config.RGB_565
                    )
                val c = Canvas(saveImg)
                // Renders the view as currently laid out; anything outside the bitmap's size is
                // clipped.
                vBinding.rlHorContent.draw(c)
            } else {
                saveImg =
                    Bitmap.createBitmap(
                        DisplayUtil.dp2px(470f),
                        DisplayUtil.dp2px(664f),
                        Bitmap.Config.RGB_565
                    )
                val c = Canvas(saveImg)
                vBinding.rlVerContent.draw(c)
            }
            // insertImage returns null when it fails; then no toast is shown, but the bitmap is
            // still recycled below. The current time in milliseconds makes each title distinct.
            val url = MediaStore.Images.Media.insertImage(
                contentResolver, saveImg, "certs_${System.currentTimeMillis()}.png", "证书"
            )
            if (url != null) {
                ToastUtil.showShort("图片保存成功，请在相册中查看")
            }
            // Recycled only after insertImage has used it.
            saveImg!!.recycle()
        } catch (e: Exception) {
            saveImg?.recycle()
            ToastUtil.showShort("图片保存失败")
        }
    }

    /**
     * Sets dpLeft and dpTop as the view's left and top margins. hor chooses the horizontal or
     * vertical bounds, and an offset that is zero, negative or past its bound leaves the view
     * unchanged. The bounds are pixel values from dp2px, compared with the raw offsets. The view's
     * params must be RelativeLayout.LayoutParams; any other type throws ClassCastException, which
     * is not caught here.
     */
    private fun setViewPosition(
        hor: Boolean, view: View?, dpTop: Float, dpLeft: Float
    ) {
        if (hor) {
            if (view != null && dpTop > 0f && dpTop <= DisplayUtil.dp2px(422f) && dpLeft > 0f && dpLeft <= DisplayUtil.dp2px(
                    600f
                )
            ) {
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.apply {
                    setMargins(DisplayUtil.dp2px(dpLeft), DisplayUtil.dp2px(dpTop), 0, 0)
                }
                // Setting layoutParams again makes the new margins take effect.
                view.layoutParams = params
            }
        } else {
            if (view != null && dpTop > 0f && dpTop <= DisplayUtil.dp2px(664f) && dpLeft > 0f && dpLeft <= DisplayUtil.dp2px(
                    470f
                )
            ) {
                val params = view.layoutParams as RelativeLayout.LayoutParams
                params.apply { setMargins(DisplayUtil.dp2px(dpLeft), DisplayUtil.dp2px(dpTop), 0, 0) }
                view.layoutParams = params
            }
        }
    }

    /**
     * Height always wraps the content; width is either wrap (for 0) or the given dp converted to
     * pixels.
     */
    private fun setViewSize(view: View, dpWith: Float) {
        val params = view.layoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // a width of 0 means wrap the content
        if (dpWith == 0f) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.width = DisplayUtil.dp2px(dpWith)
        }
        // Setting layoutParams again makes the new size take effect.
        view.layoutParams = params
    }
}
