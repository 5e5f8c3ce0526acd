/*
 * A fragment dialog whose title, message, button texts, colors and click handlers are stored
 * through setters and applied to the bound views in initData. When a sure text is set, only the
 * single-button row is shown; otherwise the two-button row with cancel and positive buttons is
 * shown. A button with no listener dismisses the dialog. After the handler runs, every click is
 * passed to the Sensors Data auto-tracking helper.
 */
package com.ralrotro.library.widget.dialog;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.ralrotro.library.R;
import com.ralrotro.library.base.BaseFragmentDialog;
import com.ralrotro.library.databinding.DialogCustomBinding;
import com.ralrotro.library.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 基础弹窗
 */
public class CustomDialog extends BaseFragmentDialog<DialogCustomBinding, ViewModel> {

    /**
     * Texts and colors are read once, in initData, so values set after that do not change the
     * shown views. The listener fields are read at click time, so a listener set later still
     * applies.
     */
    public String mTitle, mSureText, mCancelText, mPositiveText, mMessage;

    /**
     * Zero means unset, and the layout's own color stays. A color value of exactly 0 (fully
     * transparent) therefore can't be applied.
     */
    public int mTitleColor, mSureTextColor, mCancelTextColor, mPositiveTextColor, mMessageColor;

    public View.OnClickListener mSureClickListener;
    public View.OnClickListener mCancelClickListener, mPositiveClickListener;

    public CustomDialog() {
        super(R.layout.dialog_custom, null);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (mTitleColor != 0) {
            vBinding.tvTitle.setTextColor(mTitleColor);
        }
        if (mMessageColor != 0) {
            vBinding.tvMessage.setTextColor(mMessageColor);
        }
        if (mSureTextColor != 0) {
            vBinding.tvSure.setTextColor(mSureTextColor);
        }
        if (mCancelTextColor != 0) {
            vBinding.tvNo.setTextColor(mCancelTextColor);
        }
        if (mPositiveTextColor != 0) {
            vBinding.tvYes.setTextColor(mPositiveTextColor);
        }
        // The title row is hidden whenever isStrEmpty is true, which includes whitespace-only text
        // and the literal "null".
        if (!StringUtil.isStrEmpty(mTitle)) {
            vBinding.tvTitle.setText(mTitle);
            vBinding.tvTitle.setVisibility(View.VISIBLE);
        } else {
            vBinding.tvTitle.setVisibility(View.GONE);
        }
        // An empty message is not hidden; the layout's default text stays in place.
        if (!StringUtil.isStrEmpty(mMessage)) {
            vBinding.tvMessage.setText(mMessage);
        }
        // The presence of a sure text alone picks the layout. Setting it hides the cancel and
        // positive buttons, even if their texts or listeners are set.
        if (!StringUtil.isStrEmpty(mSureText)) {
            vBinding.tvSure.setText(mSureText);
            vBinding.llSinger.setVisibility(View.VISIBLE);
            vBinding.llDouble.setVisibility(View.GONE);
        } else {
            vBinding.llSinger.setVisibility(View.GONE);
            vBinding.llDouble.setVisibility(View.VISIBLE);
        }
        // When cancel or positive text is empty, the button keeps its layout text; it is not
        // hidden.
        if (!StringUtil.isStrEmpty(mCancelText)) {
            vBinding.tvNo.setText(mCancelText);
        }
        if (!StringUtil.isStrEmpty(mPositiveText)) {
            vBinding.tvYes.setText(mPositiveText);
        }

        vBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener, the click dismisses the dialog. With a listener, the dialog
                // stays open unless that listener closes it.
                if (mSureClickListener == null) {
                    dismissLoss();
                } else {
                    mSureClickListener.onClick(v);
                }
                // Called after the handler, so the click is tracked even when the handler
                // dismissed the dialog.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        vBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mCancelClickListener == null) {
                    dismissLoss();
                } else {
                    mCancelClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        vBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mPositiveClickListener == null) {
                    dismissLoss();
                } else {
                    mPositiveClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Each setter only stores its value. To take effect on the texts and colors, it must be called
     * before initData runs.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSureText(String sureText) {
        mSureText = sureText;
    }

    public void setCancelText(String cancelText) {
        mCancelText = cancelText;
    }

    public void setPositiveText(String positiveText) {
        mPositiveText = positiveText;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    public void setSureTextColor(int sureTextColor) {
        mSureTextColor = sureTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
    }

    public void setPositiveTextColor(int positiveTextColor) {
        mPositiveTextColor = positiveTextColor;
    }

    public void setMessageColor(int messageColor) {
        mMessageColor = messageColor;
    }

    public void setOnSureClickListener(View.OnClickListener sureClickListener) {
        mSureClickListener = sureClickListener;
    }

    public void setOnCancelClickListener(View.OnClickListener cancelClickListener) {
        mCancelClickListener = cancelClickListener;
    }

    public void setOnPositiveClickListener(View.OnClickListener positiveClickListener) {
        mPositiveClickListener = positiveClickListener;
    }
}
