/*
 * Decodes the image-captcha response into a Bitmap and publishes it on the view model's _imgCode.
 * A failed request, a non-success status or any exception while reading publishes null instead, so
 * observers always get a value for each enqueued request.
 */
package com.ralrotro.education.ui.login.viewmodel

import android.graphics.BitmapFactory
import com.ralrotro.library.utils.ResponseUtil
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImgCodeCallback(
    private val viewModel: LoginCodeViewModel
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel._imgCode.postValue(null)
        ResponseUtil.setThrowableMsg(t, t.message)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            // A non-success response publishes null; decodeStream yields null for data that is not
            // an image.
            if (response.isSuccessful) {
                // A successful response without a body makes !! throw, and the catch below turns
                // that into null.
                val body = response.body()!!
                val bitmap = BitmapFactory.decodeStream(body.byteStream())
                viewModel._imgCode.postValue(bitmap)
            } else {
                viewModel._imgCode.postValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel._imgCode.postValue(null)
        }
    }
}
