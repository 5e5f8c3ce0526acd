/*
 * Lists the fields of a meeting in a vertical RecyclerView and asks the user to confirm joining.
 * Callers pass the fields through setMeetingInfoField. Confirm calls sureCommit on the hosting
 * activity, and cancel closes the dialog.
 */
package com.ralrotro.education.ui.video.dialog

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrotro.education.R
import com.ralrotro.education.databinding.DialogJoinMeetConfirmBinding
import com.ralrotro.education.entity.MeetingInfoField
import com.ralrotro.education.ui.video.adapter.JoinMeetingAdapter
import com.ralrotro.library.base.BaseFragmentDialog

class JoinMeetingConfirmDialog : BaseFragmentDialog<DialogJoinMeetConfirmBinding, ViewModel>(R.layout.dialog_join_meet_confirm,null) {
    var meetingInfoFields:MutableList<MeetingInfoField>?=null
    var mAdapter: JoinMeetingAdapter?=null
    var confirmJoinMeetingListener:ConfirmJoinMeetingListener?=null
    interface ConfirmJoinMeetingListener{
        fun sureCommit()
    }
    fun setMeetingInfoField(infoFields:MutableList<MeetingInfoField>){
        meetingInfoFields=infoFields
    }
    override fun initData() {
        // The adapter is only filled when fields were supplied and mAdapter has already been
        // created by initView.
        if(!meetingInfoFields.isNullOrEmpty()){
            mAdapter?.setList(meetingInfoFields)
        }
    }

    override fun initListener() {
        setClickListener(vBinding.tvCancel,vBinding.tvSure)
    }

    override fun initView() {
        // The hosting activity receives the confirmation
        confirmJoinMeetingListener=activity as ConfirmJoinMeetingListener
        vBinding.rvFieldInfo.layoutManager=LinearLayoutManager(context)
        mAdapter= JoinMeetingAdapter()
        vBinding.rvFieldInfo.adapter=mAdapter
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            vBinding.tvCancel->{
                dismissLoss()
            }
            vBinding.tvSure->{
                // Confirm does not dismiss the dialog; the activity decides what happens next in
                // sureCommit.
                confirmJoinMeetingListener?.sureCommit()
            }
        }
    }

}
