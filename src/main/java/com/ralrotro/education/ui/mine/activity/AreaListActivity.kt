/*
 * Runs a two-level area picker: it first lists top-level areas by requesting parent id 0, then
 * lists the children of the tapped entry through the same view model call and adapter. The isNext
 * flag records which level is shown. A tap on a child returns the chosen pair to the caller as a
 * result, and pressing back at the child level returns to the top level instead of closing the
 * screen.
 */
package com.ralrotro.education.ui.mine.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityAreaListBinding
import com.ralrotro.education.entity.CityBean
import com.ralrotro.education.ui.mine.adapter.CityListAdapter
import com.ralrotro.education.ui.mine.viewmodel.AreaListViewModel
import com.ralrotro.library.base.BaseActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.analytics.TitleBarHelper

class AreaListActivity : BaseActivity<ActivityAreaListBinding, AreaListViewModel>(
    R.layout.activity_area_list,
    AreaListViewModel::class.java
) {

    var mAdapter: CityListAdapter? = null

    /**
     * These fields hold the first-level choice until a second-level item is tapped, and then they
     * are joined into the result string.
     */
    var proCode = 0
    var cityCode = 0
    var proName = ""
    var cityName = ""

    // true once a province is chosen and its cities are listed
    var isNext = false

    override fun initData() {
        // Each emitted list replaces the adapter contents, so one list view serves both levels.
        vModel.cityList.observe(this) {
            mAdapter?.setList(it)
        }
    }

    override fun initListener() {
        // mAdapter is assigned only in initView, so this listener is attached only if initView has
        // already run.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is CityBean) {
                if (isNext) {
                    cityName = item.name
                    cityCode = item.baseAreaid
                    val intent = Intent()
                    // The four values are joined with commas in a fixed order: for example,
                    // proName "A", proCode 44, cityName "B" and cityCode 4401 give "A,44,B,4401".
                    intent.putExtra("intent_city", "$proName,$proCode,$cityName,$cityCode")
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    proName = item.name
                    proCode = item.baseAreaid
                    // The flag is set before the load is requested, so the next tap on the
                    // refreshed list is treated as a second-level choice.
                    isNext = true
                    vModel.getAreaData(proCode)
                }
            }
        }
    }

    override fun initView() {
        val titleBar = TitleBarHelper(this, vBinding.inTitle)
        titleBar.setTitleOnly("选择地区")
        titleBar.showLeftClickListener {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        vBinding.rvCity.layoutManager = LinearLayoutManager(this)
        mAdapter = CityListAdapter()
        vBinding.rvCity.adapter = mAdapter
        vModel.getAreaData(0)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // At the second level, back reloads the top-level list and resets the flag. proName and
        // proCode keep their old values until another first-level item is tapped.
        if (isNext) {
            vModel.getAreaData(0)
            isNext = false
        } else {
            super.onBackPressed()
        }
    }
}
