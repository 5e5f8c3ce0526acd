/*
 * Carries a test outcome for display: icon, styled text, note, and pass and retest flags.
 */
package com.ralrotro.education.entity

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

data class ResultInfo(
    val resultDrawable:Drawable, val passed:Boolean,val resultText:SpannableStringBuilder,
    val note:String, val retest:Boolean
)
