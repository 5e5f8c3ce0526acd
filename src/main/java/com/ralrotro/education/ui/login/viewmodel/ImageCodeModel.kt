package com.ralrotro.education.ui.login.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData

/**
 * What ImageCodeDialog uses of its host screen's view model (LoginCodeViewModel for code login,
 * RegisterViewModel for register and reset), so the SMS sent through the captcha reaches the host.
 */
interface ImageCodeModel {
    val imgCode: LiveData<Bitmap?>
    val imgState: LiveData<Boolean>
    fun getIMGCode()
    fun getSmsCodeWithImage(phone: String, img: String)
}
