package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (not served here): the date a time picker chose.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
