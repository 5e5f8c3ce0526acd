/*
 * Wraps one row for a multi-type list adapter, which picks the view type from itemType.
 */
package com.ralrotro.education.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class SearchResult : MultiItemEntity {

    var course: CourseVideo? = null
    var video: CourseVideo? = null
    var head: HeadItem? = null
    var news: NewsInfo? = null

    /**
     * Stays 0 unless the caller sets it.
     */
    override var itemType: Int = 0
}
