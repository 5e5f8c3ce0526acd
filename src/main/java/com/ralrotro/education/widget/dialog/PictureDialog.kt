/*
 * Shows a single picture in a photo view, from either a URL string or a drawable resource, and
 * calls dismissLoss on a tap outside the photo. One of the two setters must be called before
 * initData, since reading an unset lateinit mRes throws.
 */
package com.ralrotro.education.widget.dialog

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogPictureBinding
import com.ralrotro.library.base.BaseFragmentDialog
import com.ralrotro.library.utils.ImageUtil

class PictureDialog : BaseFragmentDialog<DialogPictureBinding,ViewModel>(R.layout.dialog_picture,null) {
    lateinit var mRes:Any

    fun setImgUrl(url:String) {
        mRes = url
    }

    fun setImgRes(@DrawableRes res:Int) {
        mRes = res
    }


    override fun initView() {

    }

    override fun initData() {
        if (mRes is String) {
            ImageUtil.loadUrl(context, mRes as String, vBinding.photoView)
        }else if (mRes is Int) {
            ImageUtil.loadUrl(context,mRes as Int,vBinding.photoView)
        }
    }

    override fun initListener() {
        vBinding.photoView.setOnOutsidePhotoTapListener {
            dismissLoss()
        }
    }
}
