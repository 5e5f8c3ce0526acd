/*
 * Models one answer choice of a question, with a selection flag that bound views observe.
 */
package com.ralrotro.education.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ralrotro.education.BR

data class Option(
    val correctFlag: Boolean,
    val optionId: Int,
    val optionValue: String,
    val questionId: Int,
) : BaseObservable() {

    // 监听变量的变化
    @Bindable
    var checked: Boolean = false
        set(value) {
            // Every assignment notifies listeners, even when the value is unchanged.
            field = value
            // data binding field id of "checked"
            notifyPropertyChanged(BR.checked)
        }


}
