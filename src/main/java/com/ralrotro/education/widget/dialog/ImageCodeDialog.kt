/*
 * The image code is fetched as soon as the view is built. The refresh and submit buttons both show
 * one shared loading dialog, and the model's LiveData observers close it again. Submitting needs a
 * nonblank phone and code. The observers then either redraw the image or, on success, end the
 * dialog.
 */
package com.ralrotro.education.widget.dialog

import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogImageCodeBinding
import com.ralrotro.education.ui.login.viewmodel.ImageCodeModel
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.DisplayUtil
import com.ralrotro.library.utils.ImageUtil
import com.ralrotro.library.utils.ToastUtil
import com.ralrotro.library.widget.dialog.LoadingDialog

/**
 * Asks for the graphic verification code for the phone set through setMobilePhone. It closes
 * itself once imgState reports true. It works on the host screen's view model, so the host hears
 * of the SMS sent (and starts its countdown).
 */
class ImageCodeDialog : BaseFragmentDialog<DialogImageCodeBinding, ViewModel>(R.layout.dialog_image_code, null) {
    /**
     * This is read again on each use. The host activity must be a BaseActivity whose vModel is an
     * ImageCodeModel, or the casts throw ClassCastException.
     */
    private val model get() = (bActivity as BaseActivity<*, *>).vModel as ImageCodeModel
    var phone = ""
    var loadingDialog: LoadingDialog? = null

    fun setMobilePhone(mobile:String) {
        phone = mobile
    }


    override fun initView() {
        loadingDialog = LoadingDialog()
        // This first fetch runs without showing the loading dialog, yet the imgCode observer still
        // calls dismissAllowLoss on it.
        model.getIMGCode()
    }

    override fun initData() {
        model.imgCode.observe(this) {
            loadingDialog?.dismissAllowLoss()
            it?.let { bitmap ->
                ImageUtil.loadResponse(context,bitmap,vBinding.ivCode)
            }
        }


        model.imgState.observe(this) {
            loadingDialog?.dismissAllowLoss()
            // A false state only closes the loader and leaves this dialog open, so the user can
            // retype the code or ask for a new image.
            if (it) {
                dismissAllowLoss()
            }
        }
    }

    override fun initListener() {
        setClickListener(vBinding.tvChange,vBinding.tvConfirm)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === vBinding.tvChange) {
            if (phone.isBlank()) {
                ToastUtil.showShort("手机号码不能为空")
                return
            }
            loadingDialog?.setLoadMsg("加载中")
            loadingDialog?.show(childFragmentManager,"LoadLogin")
            model.getIMGCode()
        }else if (v === vBinding.tvConfirm) {
            // Surrounding whitespace is trimmed, so the code sent to getSmsCodeWithImage carries
            // none.
            val code = vBinding.etCode.text.trim().toString()
            if (phone.isBlank()) {
                ToastUtil.showShort("手机号码不能为空")
                return
            }
            if (code.isBlank()) {
                ToastUtil.showShort("图形验证码不能为空")
                return
            }
            DisplayUtil.hideSoftInput(vBinding.etCode)
            loadingDialog?.setLoadMsg("数据提交中")
            loadingDialog?.show(childFragmentManager,"LoadLogin")
            model.getSmsCodeWithImage(phone, code)
        }
    }


    override fun onDestroy() {
        vBinding?.etCode?.setText("")
        loadingDialog?.dismissAllowLoss()
        super.onDestroy()
    }
}
