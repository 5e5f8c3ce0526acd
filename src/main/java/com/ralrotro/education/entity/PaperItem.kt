/*
 * Carries one test paper's read-only details, plus a checked flag that notifies data binding so
 * views can show selection.
 */
package com.ralrotro.education.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ralrotro.education.BR

data class PaperItem (
    val testPaperId: Int,
    val title: String,
    val createTime: String,
    val paperType: String,
    val projectId: Int,
    val resitNum: Int,
    val seriesTitle: String,
    val serviceId: Int,
    val serviceName: String,
    val serviceType: String,
    val status: String,
    val testTime: Int,
    val updateTime: String,
    val validFlag: Boolean,
    val watchFlag: Boolean
): BaseObservable() {

    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it, and copies start
     * unchecked.
     */
    @Bindable
    var checked: Boolean = false
        set(value) {
            field = value
            // data binding field id of "checked"
            notifyPropertyChanged(BR.checked)
        }
}
