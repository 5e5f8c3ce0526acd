/*
 * Data binding adapters that let layout XML attributes load images through ImageUtil, append a
 * coloured star after a text, and map a boolean to visibility.
 */
package app.binding

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralrotro.library.utils.ImageUtil

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("imgSrc")
    fun loadImage(img: ImageView, url: String?) {
        ImageUtil.loadUrl(img.context, url, img)
    }

    @JvmStatic
    @BindingAdapter("imgRound")
    fun loadRoundImage(img: ImageView, url: String?) {
        ImageUtil.loadRoundUrl(img.context, url, img)
    }

    @JvmStatic
    @BindingAdapter(value = ["redStarText", "showStar"], requireAll = true)
    fun setRedStarText(view: TextView, text: String?, showStar: Boolean) {
        // A null text leaves the view's current text untouched, even when showStar is set.
        if (null != text) {
            val builder = SpannableStringBuilder()
            builder.append(text)
            if (showStar) {
                builder.append("*")
                // The span covers only the appended star: for "Name" it runs from index 4 to 5.
                builder.setSpan(ForegroundColorSpan(Color.parseColor("#FF472F")), text.length, text.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            view.text = builder
        }
    }

    @JvmStatic
    @BindingAdapter("visibility")
    fun applyVisibility(view: View, isVisiable: Boolean) {
        if (isVisiable) {
            // False maps to GONE rather than INVISIBLE, so the hidden view also gives up its
            // layout space.
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
