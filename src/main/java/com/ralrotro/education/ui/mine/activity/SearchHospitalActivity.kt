/*
 * Lets the user pick a unit by typing a name, querying the view model on every non-blank edit and
 * listing the matches. Picking a match, or choosing to use the typed text, returns the name to the
 * caller through setResult. The intent_is_input extra tells the caller whether the name came from
 * the list or was typed. When there are no matches, an empty state appears with a tip and an
 * option to submit the typed text as it is.
 */
package com.ralrotro.education.ui.mine.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.TitleBarHelper

import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivitySearchHospitalBinding
import com.ralrotro.education.entity.HospitalInfo
import com.ralrotro.education.ui.mine.adapter.SearchHospitalAdapter
import com.ralrotro.education.ui.mine.viewmodel.SearchHospitalViewModel
import com.ralrotro.library.base.BaseActivity

class SearchHospitalActivity :
    BaseActivity<ActivitySearchHospitalBinding, SearchHospitalViewModel>(R.layout.activity_search_hospital, SearchHospitalViewModel::class.java) {
    var mAdapter: SearchHospitalAdapter? = null

    override fun initView() {
        TitleBarHelper(this, vBinding.inTitle).setTitle("搜索单位")
        vBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        mAdapter = SearchHospitalAdapter()
        vBinding.rvSearch.adapter = mAdapter
    }

    override fun initData() {
        vModel.hosList.observe(this) {
            // Null and empty results are handled alike, and the typed text is offered as the
            // answer.
            if (it == null || it.isEmpty()) {
                vBinding.rvSearch.visibility = View.GONE
                vBinding.llEmpty.visibility = View.VISIBLE
                vBinding.tvTip.visibility = View.VISIBLE
                vBinding.tvSearch.visibility = View.VISIBLE
            } else {
                vBinding.rvSearch.visibility = View.VISIBLE
                vBinding.llEmpty.visibility = View.GONE
                vBinding.tvTip.visibility = View.GONE
                vBinding.tvSearch.visibility = View.GONE
                // The adapter list is replaced only for non-empty results; an empty result just
                // hides the list.
                mAdapter?.setList(it)
            }
        }
    }

    override fun initListener() {
        setClickListener(vBinding.ivSearchClear, vBinding.tvSearch)

        vBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the field directly and trims it, so leading and trailing spaces never
                // reach the query.
                val input = vBinding.etSearch.text.toString().trim()
                // Blank input is cleared locally without a request, and the tip and submit option
                // are hidden as well.
                if (input.isBlank()) {
                    vBinding.ivSearchClear.visibility = View.GONE
                    vBinding.rvSearch.visibility = View.GONE
                    vBinding.llEmpty.visibility = View.VISIBLE
                    // no typed name to offer
                    vBinding.tvTip.visibility = View.GONE
                    vBinding.tvSearch.visibility = View.GONE
                    // The adapter's data is cleared in place, so notifyDataSetChanged is needed to
                    // redraw.
                    mAdapter?.data?.clear()
                    mAdapter?.notifyDataSetChanged()
                } else {
                    vBinding.ivSearchClear.visibility = View.VISIBLE
                    // A request is sent for each edit, so typing "abc" sends queries for "a", "ab"
                    // and "abc".
                    vModel.getHospital(input)
                }

            }

        })
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val info = adapter.data[position] as? HospitalInfo
            when (view.id) {
                R.id.ll_content -> {
                    if (info != null) {
                        backData(info.name, false)
                    }
                }

                R.id.tv_click -> {
                    // Only reveals the option to submit the typed text; the actual return happens
                    // in onClick.
                    vBinding.tvSearch.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Returns the name with RESULT_OK and closes the screen; input is false for a list pick and
     * true for typed text.
     */
    fun backData(hos: String, input: Boolean) {
        val intent = Intent()
        intent.putExtra("intent_hospital", hos)
        intent.putExtra("intent_is_input", input)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == vBinding.ivSearchClear) {
            // Setting empty text runs afterTextChanged's blank branch, which hides this icon and
            // clears the list.
            vBinding.etSearch.setText("")
        } else if (v == vBinding.tvSearch) {
            // Returns the untrimmed text, unlike the trimmed value used for queries.
            backData(vBinding.etSearch.text.toString(), true)
        }
    }

}
