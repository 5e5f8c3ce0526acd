/*
 * Job entry that a picker view can list, showing its mutable name.
 */
package com.ralrotro.education.entity

import com.contrarywind.interfaces.IPickerViewData

data class JobBean(
    val id: Int,
    val sort: Int,
    var name: String,
    var primaryName: String,
    val type: String,
    val status: String
) : IPickerViewData {
    /**
     * Sets every field to zero or an empty string.
     */
    constructor() : this(0, 0, "", "", "", "")

    /**
     * Builds an entry with only a name, and zero ids.
     */
    constructor(name: String) : this(0, 0, name, "", "", "")

    override fun getPickerViewText(): String = name
}
