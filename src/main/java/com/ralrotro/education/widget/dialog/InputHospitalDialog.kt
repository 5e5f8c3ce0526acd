/*
 * Asks for the user's hospital name and hands it to the host activity through
 * OnHospitalInputListener. Cancel and the close icon just call dismissLoss. Confirm trims the text
 * and, when the host implements the listener, requires it to be nonblank before passing it on and
 * dismissing.
 */
package com.ralrotro.education.widget.dialog

import android.view.View
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogInputHospitalBinding
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.ToastUtil

@Deprecated("")
class InputHospitalDialog  : BaseFragmentDialog<DialogInputHospitalBinding,ViewModel>(R.layout.dialog_input_hospital,null) {

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {
        setClickListener(vBinding.tvCancel,vBinding.ivClose,vBinding.tvSure)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v === vBinding.tvCancel || v === vBinding.ivClose) {
            dismissLoss()
        } else if (v === vBinding.tvSure) {
            val info = vBinding.etInfo.text.trim().toString()
            // A host that is not a listener gets no callback, and the dialog is dismissed without
            // any check of the input.
            if (activity is OnHospitalInputListener) {
                val listener = activity as OnHospitalInputListener
                if (info.isBlank()) {
                    // The dialog stays open so the user can type the name.
                    ToastUtil.showShort("请输入您所在医院")
                    return
                }else {
                    listener.onHospitalInput(info)
                }
            }
            dismissLoss()
        }
    }

    interface OnHospitalInputListener {
        fun onHospitalInput(name:String)
    }
}
