package com.ralrotro.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotro.library.utils.DisplayUtil;

/**
 * Splits the horizontal gap across the columns so every cell keeps the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int columns;
    private int spaceX;
    private int spaceY;
    private boolean includeEdge;

    private int top,bottom,left,right;

    /**
     *
     * @param spacingX 单位 dp
     * @param spacingY 单位 dp
     */
    public GridSpacingItemDecoration(int columns, int spacingX, int spacingY, boolean includeEdge) {
        this.columns = columns;
        spaceX= DisplayUtil.dp2px(spacingX);
        spaceY= DisplayUtil.dp2px(spacingY);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % columns; // item column

        if (includeEdge) {
            // With columns=3 and spaceX=30, the left/right offsets for columns 0..2 are 30/10,
            // 20/20 and 10/30. Every gap, outer edges included, is then 30.
            outRect.left = spaceX - column * spaceX / columns; // spacing - column * ((1f / columns) * spacing)
            outRect.right = (column + 1) * spaceX / columns; // (column + 1) * ((1f / columns) * spacing)

            if (position < columns) { // top edge
                outRect.top = spaceY;
            }
            outRect.bottom = spaceY; // item bottom
        } else {
            // With columns=3 and spaceX=30, the offsets are 0/20, 10/10 and 20/0. Inner gaps are
            // 30 and the outer edges get 0.
            outRect.left = column * spaceX / columns; // column * ((1f / columns) * spacing)
            outRect.right = spaceX - (column + 1) * spaceX / columns; // spacing - (column + 1) * ((1f /    columns) * spacing)
            // Only rows after the first get top spacing, so the first row sits flush with the top.
            if (position >= columns) {
                outRect.top = spaceY; // item top
            }
            outRect.bottom=0;
        }
    }
}
