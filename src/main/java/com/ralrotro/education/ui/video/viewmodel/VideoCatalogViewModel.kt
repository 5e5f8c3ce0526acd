/*
 * Loads the watch record for a course series and merges its progress into the course's own video
 * list, which is then published through `vRecord`. Each video's `newPos` is set to its index in
 * the list. When a record exists with views and a valid section, each video takes progress from
 * the first view whose `serviceId` equals its `videoId`. The progress copied is `timePoint` (the
 * larger of the two points), `maxPoint`, `section` and a finished flag. The video objects from
 * `detail` are changed in place, and that same list is emitted.
 */
package com.ralrotro.education.ui.video.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.api.CourseApi
import com.ralrotro.education.appl.MyBaseViewModel
import com.ralrotro.education.entity.CourseDetail
import com.ralrotro.education.entity.VideoRecord

class VideoCatalogViewModel(application: Application) : MyBaseViewModel(application) {

    /**
     * Backing list; `vRecord` exposes it read-only.
     */
    private val _vRecord = MutableLiveData<List<VideoRecord>>()

    val vRecord: LiveData<List<VideoRecord>>
        get() = _vRecord

    /**
     * 获取课程观看记录
     */
    fun getWatchRecord(id: String, detail: CourseDetail) {
        launch {
            beanResult(
                {
                    getService(CourseApi::class.java).getCourseRecord("SERIES", id)
                },
                {
                    val openList = detail.videoList
                    // Progress is merged only for error code "200". Any other code leaves the list
                    // as it is, and it is still emitted at the end.
                    if (it.errorCode == "200") {
                        val record = it.entity
                        // With no record, videos only get positions 0, 1, 2 and so on, with no
                        // progress.
                        if (record == null) {
                            if (!openList.isNullOrEmpty()) {
                                var pos = 0
                                for (video in openList) {
                                    video.newPos = pos
                                    pos++
                                }

                            }
                        } else {
                            val views = it.entity?.seriesVideoViewList
                            // A missing section becomes 0, which fails the range check below, so
                            // no merge happens.
                            val section = it.entity?.section ?: 0
                            if (!views.isNullOrEmpty()) {
                                if (!openList.isNullOrEmpty()) {
                                    // For example, with 3 videos a section of 4 skips the whole
                                    // merge, and `newPos` is not set either.
                                    if (section in 1..openList.size) {
                                        var index = 0
                                        for (video in openList) {
                                            for (v in views) {
                                                // This is assigned on every inner pass. Because
                                                // `views` is non-empty, each video gets its index
                                                // even when no view matches.
                                                video.newPos = index
                                                if (video.videoId == v.serviceId) {
                                                    // Keeps the larger of the two points. For example,
                                                    // maxPoint 120 and timePoint 150 give 150.
                                                    video.timePoint =
                                                        when {
                                                            v.maxPoint < v.timePoint -> {
                                                                v.timePoint
                                                            }
                                                            else -> {
                                                                v.maxPoint
                                                            }
                                                        }
                                                    video.maxPoint = v.maxPoint
                                                    video.section = v.section
                                                    var p: Double = 0.0
                                                    // A duration of zero or less leaves `p` at 0, which
                                                    // avoids dividing by zero and marks the video
                                                    // unfinished.
                                                    if (video.timeSecond > 0) {
                                                        p = when {
                                                            v.maxPoint < v.timePoint -> {
                                                                // For example, 297 of 300 seconds gives 99.0, which
                                                                // counts as finished.
                                                                v.timePoint * 100.0 / video.timeSecond
                                                            }
                                                            else -> {
                                                                v.maxPoint * 100.0/ video.timeSecond
                                                            }
                                                        }
                                                    }
                                                    video.watchfinished = (p>=99)
                                                    // Only the first view with a matching `serviceId` is
                                                    // used; later duplicates are ignored.
                                                    break
                                                }
                                            }
                                            index++
                                        }
                                    }

                                }
                            }
                        }
                    }

                    // The list from `detail` is emitted on every path, changed or not, and it may
                    // be null.
                    _vRecord.value = openList

                }
            )
        }
    }
}
