package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stand-in for Android-PickerView's options picker (the library isn't served here): a list
 * dialog of the first column; with a second column, a second list of the items under the chosen
 * first one. The chosen indexes go to the listener as the wheel picker's would.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    public void show() {
        if (options1 == null) return;
        choose(options1, first -> {
            if (options2 == null || first >= options2.size() || options2.get(first).isEmpty()) {
                listener.onOptionsSelect(first, 0, 0, null);
            } else {
                choose(options2.get(first), second -> listener.onOptionsSelect(first, second, 0, null));
            }
        });
    }

    private interface Chosen {
        void on(int index);
    }

    private void choose(List<T> items, Chosen chosen) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> chosen.on(which))
                .setNegativeButton("取消", null)
                .show();
    }
}
