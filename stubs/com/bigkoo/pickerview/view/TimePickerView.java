package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's time picker (the library isn't served here): the platform's
 * date dialog, opening on the date set, handing the chosen day to the listener.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(year, month, day);
            listener.onTimeSelect(chosen.getTime(), null);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }
}
