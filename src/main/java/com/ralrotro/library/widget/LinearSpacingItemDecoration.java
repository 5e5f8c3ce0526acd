/*
 * Adds spacing around the items of a RecyclerView laid out in a line. Along the scroll axis, the
 * first item gets the leading outer margin, the last gets the trailing one, and every other item
 * gets a gap after it. On the cross axis, every item gets the same two margins. The parent must
 * use a LinearLayoutManager, because getItemOffsets casts to it.
 */
package com.ralrotro.library.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.library.utils.DisplayUtil;

/**
 * 间距处理
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * All four margins are in pixels, converted from dp in the constructors.
     */
    private int top, bottom, left, right;
    private int space = 0;

    /**
     * @param left 左右间距
     * @param top  上下间距
     * @param s    间距
     */
    public LinearSpacingItemDecoration(int left, int top, int s) {
        // Both horizontal margins come from left and both vertical margins from top, all converted
        // from dp.
        this.left = DisplayUtil.dp2px(left);
        this.right = DisplayUtil.dp2px(left);
        this.top = DisplayUtil.dp2px(top);
        this.bottom = DisplayUtil.dp2px(top);
        this.space = DisplayUtil.dp2px(s);
    }

    /**
     * @param left   左间距
     * @param right  右间距
     * @param top    上距离
     * @param bottom 下间距
     */
    public LinearSpacingItemDecoration(int left, int right, int top, int bottom, int space) {
        this.left = DisplayUtil.dp2px(left);
        this.right = DisplayUtil.dp2px(right);
        this.bottom = DisplayUtil.dp2px(bottom);
        this.top = DisplayUtil.dp2px(top);
        // In this constructor, space is stored as given, without dp conversion, so this value is
        // taken as pixels.
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int viewPosition = parent.getChildAdapterPosition(view);
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // A list with a single item matches this branch first, so its bottom offset is the
            // gap, not the bottom margin.
            if (viewPosition == 0) {
                outRect.top = this.top;
                outRect.bottom = space;
            } else if (viewPosition == layoutManager.getItemCount() - 1) {
                outRect.bottom = this.bottom;
            } else {
                outRect.bottom = space;
            }
            outRect.left = this.left;
            outRect.right = this.right;
        } else {
            // The horizontal case mirrors the vertical one, with left and right taking the roles
            // of top and bottom.
            if (viewPosition == 0) {
                outRect.left = this.left;
                outRect.right = space;
            } else if (viewPosition == layoutManager.getItemCount() - 1) {
                outRect.right = this.right;
            } else {
                outRect.right = space;
            }
            outRect.top = this.top;
            outRect.bottom = this.bottom;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }


}
