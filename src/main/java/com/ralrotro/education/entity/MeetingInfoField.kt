/*
 * A form field model for a multi-type list. The constructor carries the field's configuration and
 * its photo and selection results. The bindable properties hold UI state and the user's input, and
 * each setter notifies data binding so bound views refresh. The content property picks which input
 * counts as the answer. Equality, hashing and toString use only the constructor properties, so the
 * bindable state never affects them.
 */
package com.ralrotro.education.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.text.TextUtils
import android.util.SparseArray
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ralrotro.education.BR

/**
 * The itemType from MultiItemEntity lets a multi-type adapter choose the layout for this field.
 * Other constructor values describe how that layout behaves.
 */
data class MeetingInfoField(
    /**
     * 字段类型
     */
    var contentType: String,
    /**
     * 字段id
     */
    val fieldId: Int,
    /**
     * 字段类型名称
     */
    val fieldType: String,
    /**
     * 输入显示,true为输入状态不能选只能填写,false不限
     */
    val inputFlag: Boolean,
    /**
     * 项目ID
     */
    val programId: Int,
    /**
     * 前端展示,true前端显示此字段,false不展示
     */
    val showFlag: Boolean,
    /**
     * 排序
     */
    val sort: Int,
    /**
     * 字段标题
     */
    val fieldTitle: String,
    /**
     * 状态
     */
    val status: String,
    /**
     * 字段内容
     */
    val optionList: List<OptionItem>,
    /**
     * 照片控件上传的照片信息结果
     */
    var imagePathList: List<String>,
    /**
     * 选择电子病例的选择结果
     */
    var imageList: SparseArray<String>,
    /**
     * 提示语
     */
    val detailDesc: String?,
    /**
     * 是否输入医院名称
     */
    var isInputHospital: Boolean,
    /**
     * Item类型
     */
    override val itemType: Int
) : BaseObservable(), MultiItemEntity {

    // The numbers passed to notifyPropertyChanged are the generated binding ids of each property.
    @get:Bindable
    var selectHideFlag = false
        set(value) {
            // The backing field is assigned before notifying, so observers that re-read the getter
            // get the new value. The notification fires even when the value is unchanged, and the
            // same pattern repeats in each setter below.
            field = value
            notifyPropertyChanged(BR.selectHideFlag)
        }

    @get:Bindable
    var showArrow = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showArrow)
        }

    @get:Bindable
    var showDepartmentInput = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDepartmentInput)
        }

    /**
     * 文本2控件的输入结果
     */
    @get:Bindable
    var departmentInputValue: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.departmentInputValue)
        }

    @get:Bindable
    var disabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.disabled)
        }

    @get:Bindable
    var userHide: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.userHide)
        }

    @get:Bindable
    var text: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.text)
        }

    @get:Bindable
    var fieldCode: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fieldCode)
        }

    /**
     * The department input wins only when it is shown and non-empty. For example, with
     * showDepartmentInput true and departmentInputValue "" or null, the result falls back to text.
     * With showDepartmentInput false, text is returned even if departmentInputValue holds a value.
     */
    val content: String?
        get() = if (showDepartmentInput && !TextUtils.isEmpty(departmentInputValue)) {
            departmentInputValue
        } else {
            text
        }

    /**
     * Compares the fifteen constructor properties and none of the bindable ones. Two fields with
     * different typed text, disabled or hide flags are therefore equal if their configuration
     * matches. Reassigning contentType, imagePathList, imageList or isInputHospital changes
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeetingInfoField) return false
        if (contentType != other.contentType) return false
        if (fieldId != other.fieldId) return false
        if (fieldType != other.fieldType) return false
        if (inputFlag != other.inputFlag) return false
        if (programId != other.programId) return false
        if (showFlag != other.showFlag) return false
        if (sort != other.sort) return false
        if (fieldTitle != other.fieldTitle) return false
        if (status != other.status) return false
        if (optionList != other.optionList) return false
        if (imagePathList != other.imagePathList) return false
        if (imageList != other.imageList) return false
        if (detailDesc != other.detailDesc) return false
        if (isInputHospital != other.isInputHospital) return false
        if (itemType != other.itemType) return false
        return true
    }

    /**
     * Combines the same properties in the same order as equals, so equal objects hash alike.
     * Booleans count as 1 or 0 and a null detailDesc as 0. For example, after fieldId the result
     * is 31 * contentType.hashCode() + fieldId.
     */
    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + fieldId
        result = 31 * result + fieldType.hashCode()
        result = 31 * result + (if (inputFlag) 1 else 0)
        result = 31 * result + programId
        result = 31 * result + (if (showFlag) 1 else 0)
        result = 31 * result + sort
        result = 31 * result + fieldTitle.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + optionList.hashCode()
        result = 31 * result + imagePathList.hashCode()
        result = 31 * result + imageList.hashCode()
        result = 31 * result + (detailDesc?.hashCode() ?: 0)
        result = 31 * result + (if (isInputHospital) 1 else 0)
        result = 31 * result + itemType
        return result
    }

    /**
     * Shows only constructor properties, so the user's entered text and the UI flags do not appear
     * in logs.
     */
    override fun toString(): String {
        return "MeetingInfoField(contentType=$contentType, fieldId=$fieldId, fieldType=$fieldType, inputFlag=$inputFlag, programId=$programId, showFlag=$showFlag, sort=$sort, fieldTitle=$fieldTitle, status=$status, optionList=$optionList, imagePathList=$imagePathList, imageList=$imageList, detailDesc=$detailDesc, isInputHospital=$isInputHospital, itemType=$itemType)"
    }
}
