/*
 * Lets the user pick one department tag from a two-level tag list, reorder or remove the chosen
 * chips, and submit them. Tag data comes from the view model into the first-level and second-level
 * lists. Taps on second-level tags add or remove entries in mSubItem, which also backs the chip
 * list and the drag callback. Submitting joins the chip ids into one string for the view model. A
 * true update state then returns the first chip's name to the caller and finishes the activity.
 */
package com.ralrotro.education.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ralrotro.education.R
import com.ralrotro.education.databinding.ActivityDepartmentBinding
import com.ralrotro.education.entity.TagItem
import com.ralrotro.education.ui.mine.adapter.ChooseTagAdapter
import com.ralrotro.education.ui.mine.adapter.LabelAdapter
import com.ralrotro.education.ui.mine.adapter.SubLabelAdapter
import com.ralrotro.education.ui.mine.viewmodel.DepartmentViewModel
import com.ralrotro.education.widget.ItemDragCallback
import com.ralrotro.library.base.BaseActivity
import com.ralrotro.library.utils.ToastUtil
import app.analytics.TitleBarHelper

/**
 * initView must run before initListener, because the listeners are attached through adapters that
 * initView creates, and they are skipped while those adapters are null.
 */
class DepartmentActivity : BaseActivity<ActivityDepartmentBinding, DepartmentViewModel>(R.layout.activity_department,
    DepartmentViewModel::class.java) {

    var mHelper: ItemTouchHelper? = null
    var mCallback: ItemDragCallback? = null

    var mLabelAdapter: LabelAdapter? = null
    var mSubLabelAdapter: SubLabelAdapter? = null
    var mChooseTagAdapter: ChooseTagAdapter? = null

    /**
     * Chosen chips, in display order. This same list object backs the chip adapter and the drag
     * callback, so an item must be added or removed here before the matching notify call.
     */
    var mSubItem = ArrayList<TagItem.SubTagItem>()
    /**
     * Id of the first-level tag whose children are currently shown in the second-level list.
     */
    var mCurTag1 = 0

    /**
     * Ids kept in step with mSubItem whenever a second-level tag is selected or deselected.
     */
    var mSelectList = ArrayList<Int>()

    override fun initData() {

        vModel.tagList.observe(this) {
            mLabelAdapter?.setList(it)
            // Indexes the first entry, so the tag list must be non-empty. An empty list would
            // throw here.
            mSubLabelAdapter?.setList(it[0].labelList)
            mCurTag1 = it[0].id.toInt()
        }

        vModel.updateState.observe(this) {
            // Closes the dialog that updateTag opened, whether or not the update succeeded.
            loadingDialog?.dismissAllowLoss()
            if (it) {
                val intent = Intent().apply {
                    // updateTag refuses to submit with no chips, so index 0 exists whenever a
                    // submission reports success.
                    this.putExtra("intent_depart_tag", mSubItem[0].labelName)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initListener() {
        vBinding.apply {
            setClickListener(tvEdit, tvSure)
        }

        mChooseTagAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? TagItem.SubTagItem
            item?.let {
                // In edit mode a tap deletes the chip. Otherwise a tap submits the selection right
                // away.
                if (mChooseTagAdapter?.isEdit!!) {
                    mSubItem.remove(item)
                    mChooseTagAdapter?.apply {
                        notifyItemRemoved(position)
                        if (position < mSubItem.size) {
                            // Rebinds the chips that shifted down. For example, with 3 chips,
                            // removing position 1 leaves 2, so range (1, 1) is refreshed.
                            notifyItemRangeChanged(position, mSubItem.size - position)
                        }
                    }
                    // The flag is true only when the removed chip's parent is the first-level tag
                    // now on screen, so the visible second-level list can clear that item.
                    mSubLabelAdapter?.removeSelectedItem(mCurTag1 == item.parentId, item.id)
                    //删除后，更新已选个数
                    updateNum()
                } else {
                    updateTag()
                }
            }
        }

        mChooseTagAdapter?.setOnItemLongClickListener { _, _, _ ->
            if (mChooseTagAdapter?.isEdit!!) {
                mChooseTagAdapter?.getViewHolder()?.let {
                    mHelper?.startDrag(it)
                }
            }
            // Returns false, so the long press is not reported as consumed.
            false
        }

        mLabelAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? TagItem
            item?.let {
                mLabelAdapter?.setSelect(position)
                // Replaces the second-level list with the tapped tag's children and records that
                // tag as current.
                mSubLabelAdapter?.setList(it.labelList)
                mCurTag1 = item.id.toInt()
            }
        }

        mSubLabelAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? TagItem.SubTagItem
            item?.let {
                //已达上限时，只有已选中的标签可以点击（取消选中）
                if (mSubItem.size >= 1) {
                    // With one chip already chosen, tapping a different unselected tag shows a
                    // toast and stops before any selection changes.
                    if (!mSubLabelAdapter?.isItemSelect(item.id.toInt())!!) {
                        ToastUtil.showShort("最多只能选择1个科室标签")
                        return@setOnItemClickListener
                    }
                }
                // The result is read as the item's new state: false removes the chip, true appends
                // it.
                val isSelect = mSubLabelAdapter?.setItemSelect(position)!!
                //添加或删除
                if (!isSelect) {
                    // Finds the chip's index by id. The value stays -1 if no chip has that id.
                    var removeIndex = -1
                    for (item1 in mSubItem) {
                        if (item.id.toInt() == item1.id) {
                            removeIndex = mSubItem.indexOf(item1)
                            break
                        }
                    }
                    mSelectList.remove(item.id.toInt())
                    if (removeIndex != -1) {
                        mChooseTagAdapter?.removeItem(removeIndex)
                    }
                } else {
                    mSubItem.add(item)
                    mSelectList.add(item.id.toInt())
                    mChooseTagAdapter?.apply {
                        // the chip went in at the end of the chip list
                        val chip = mSubItem.size - 1
                        // For example, adding the first chip gives size 1, so position 0 is
                        // reported as inserted.
                        notifyItemInserted(chip)
                        if (chip < mSubItem.size) {
                            notifyItemRangeChanged(chip, mSubItem.size - chip)
                        }
                    }
                }
                //选择后更新已选个数
                updateNum()
            }
        }
    }

    override fun initView() {
        vBinding.inTitle.apply {
            TitleBarHelper(this@DepartmentActivity, this).setTitle("")
        }

        intent.getParcelableArrayListExtra<Parcelable>("intent_select_tag")
        updateNum()

        vBinding.rvChoose.apply {
            val flexboxLayoutManager = FlexboxLayoutManager(this@DepartmentActivity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            this.layoutManager = flexboxLayoutManager
            this.setAutoLimit(true)

            // Gets the mSubItem list itself, so the notify calls in the listeners match changes
            // made directly to that list.
            mChooseTagAdapter = ChooseTagAdapter(mSubItem)
            this.adapter = mChooseTagAdapter
            // A changed chip is rebound in its own holder, so a chip being dragged is not swapped
            // for a new one when the drag callback notifies the moved range.
            (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // Gets the same mSubItem list, so any reordering it makes sets the id order that
            // updateTag submits.
            mCallback = ItemDragCallback(mSubItem)
            mHelper = ItemTouchHelper(mCallback!!)
            mHelper?.attachToRecyclerView(this)
        }


        vBinding.rvLevel1.apply {
            this.layoutManager = LinearLayoutManager(this@DepartmentActivity)
            mLabelAdapter = LabelAdapter()
            this.adapter = mLabelAdapter
        }

        vBinding.rvLevel2.apply {
            this.layoutManager = LinearLayoutManager(this@DepartmentActivity)
            mSubLabelAdapter = SubLabelAdapter()
            this.adapter = mSubLabelAdapter
        }

        //获取标签数据
        vModel.getLab()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        vBinding.apply {
            if (v == tvEdit) {
                //切换可编辑状态
                mChooseTagAdapter?.changeStatus()
                // The button label follows the adapter's edit flag after each toggle: "保存" while
                // editing and "编辑" otherwise.
                if (mChooseTagAdapter?.isEdit!!) {
                    tvEdit.text = "保存"
                } else {
                    tvEdit.text = "编辑"
                }
            } else if (v == tvSure) {
                updateTag()
            }
        }
    }

    private fun updateTag() {
        // Stops with a toast before the loading dialog appears, so no request is sent for an empty
        // selection.
        if (mSubItem.size <= 0) {
            ToastUtil.showShort("尚未选择科室标签")
            return
        }
        loadingDialog?.setLoadMsg("数据提交中")
        loadingDialog?.show(supportFragmentManager)

        //更新科室标签
        var lab = ""
        if (mSubItem.size > 0) {
            var isFirst = true
            // Joins the ids in chip order with commas and no trailing comma. For example, chips
            // with ids 3 and 7 give "3,7".
            for (index in mSubItem.indices) {
                if (isFirst) {
                    isFirst = false
                    lab += mSubItem[index].id
                } else {
                    lab += ",${mSubItem[index].id}"
                }
            }
        }
        vModel.updateLab(lab)
    }

    //更新已选个数
    fun updateNum() {
        vBinding.apply {
            // The "/1" matches the one-tag limit enforced in the second-level click handler.
            tvSelect.text = "已选（${mSubItem.size}/1）"
        }
    }
}
