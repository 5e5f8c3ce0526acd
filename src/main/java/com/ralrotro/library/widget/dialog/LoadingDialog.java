/*
 * A loading dialog on a transparent background that shows an optional message. initView reads msg
 * once, so setLoadMsg must be called before the view is built.
 */
package com.ralrotro.library.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.ralrotro.library.R;
import com.ralrotro.library.base.BaseFragmentDialog;
import com.ralrotro.library.databinding.DialogLoadBinding;
import com.ralrotro.library.utils.StringUtil;

/**
 * 加载弹窗
 */

public class LoadingDialog extends BaseFragmentDialog<DialogLoadBinding, ViewModel> {
    private String msg;


    public LoadingDialog() {
        super(R.layout.dialog_load, null);
        // The transparent background is set in the constructor, so it holds for every instance.
        setBackColor(Color.TRANSPARENT);
    }

    @Override
    public void initView() {
        // When msg is empty, null or "null", the layout's default text stays.
        if (!StringUtil.isStrEmpty(msg)) {
            vBinding.tvLoadMsg.setText(msg);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setLoadMsg(String msg) {
        this.msg = msg;
    }
}
