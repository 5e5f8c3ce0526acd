/*
 * Saves each spinner position 0, 1 or 2 as the "SP_API" value, which DevSetting reads back to
 * restore the selection.
 */
package com.ralrotro.education.ui.mine.activity

import android.view.View
import android.widget.AdapterView

import com.ralrotro.library.utils.MMKVUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Other positions store nothing, but the selection is still reported to analytics.
        if (position == 0) {
            //测试
            MMKVUtil.getInstance().encode("SP_API", 0)
        } else if (position == 1) {
            //预发
            MMKVUtil.getInstance().encode("SP_API", 1)
        } else if (position == 2) {
            //正式
            MMKVUtil.getInstance().encode("SP_API", 2)
        }
        //查看控件是否埋点
        SensorsDataAutoTrackHelper.trackListView(parent,view,position)
    }
    /**
     * Nothing is stored when the selection clears, so the earlier value remains.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
