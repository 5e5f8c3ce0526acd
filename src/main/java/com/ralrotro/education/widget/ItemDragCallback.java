/*
 * Lets RecyclerView items be reordered by long-press drag while swiping stays off. Grid and
 * flexbox layouts may drag in all four directions, and other layouts only up and down. Each move
 * swaps entries of the held list in place, one step at a time, and then notifies the adapter. The
 * list must therefore be the same one the adapter displays.
 */
package com.ralrotro.education.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrotro.education.entity.TagItem;

import java.util.Collections;
import java.util.List;

/**
 * @description 拖拽回调
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    public List<TagItem.SubTagItem> mList;

    public ItemDragCallback(List<TagItem.SubTagItem> list) {
        this.mList = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof FlexboxLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A move whose target is position 0 changes nothing, though true is still returned.
        if (toPosition!=0){
            // Adjacent swaps shift the items in between. From 1 to 3, it swaps 1 with 2 and then 2
            // with 3, so the dragged item lands at 3 and positions 1 to 3 are rebound (start 1,
            // count 3).
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mList, i, i + 1);
                }
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                recyclerView.getAdapter().notifyItemRangeChanged(fromPosition, toPosition-fromPosition+1);
            } else {
                // Moving backwards from 4 to 2 swaps 4 with 3 and then 3 with 2, and the changed
                // range starts at 2 with count 3.
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mList, i, i - 1);
                }
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                recyclerView.getAdapter().notifyItemRangeChanged(toPosition, fromPosition-toPosition+1);
            }
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int i) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
