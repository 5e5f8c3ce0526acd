/*
 * Plain value record for one selectable option that belongs to a field.
 */
package com.ralrotro.education.entity

data class OptionItem(
    val optionId: Int,
    val fieldId: Int,
    val optionValue: String,
    val sort: Int,
    val hideFieldIdList: String
)
