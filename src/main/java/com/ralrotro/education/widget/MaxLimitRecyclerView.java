/*
 * RecyclerView that, after setAutoLimit(true), caps its height at one 44dp row per three items, up
 * to four rows.
 */
package com.ralrotro.education.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.library.utils.DisplayUtil;

/**
 * @description : 自适应的recyclerview
 */
public class MaxLimitRecyclerView extends RecyclerView {

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int mMaxHeight;
    private int mMaxWidth;

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isLimited = false;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // An adapter must be attached before the first measure, since its item count is read even
        // when limiting is off.
        int count = getAdapter().getItemCount();
        if (isLimited) {
            // 每行3个，最多4行
            int rows = count <= 12 ? (int) Math.ceil(count * 1.0 / 3.0) : 4;
            // AT_MOST replaces the parent's height spec, so content shorter than the cap still
            // wraps to its own height.
            heightSpec = View.MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(rows * rowHeight), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    private int rowHeight = 44;
    public void setAutoLimit(boolean limit){
        this.isLimited = limit;
    }
    public void setMaxHeight(int height) {
        mMaxHeight = height;
    }

    public void setMaxWidth(int width) {
        mMaxWidth = width;
    }

}
