/*
 * Item decoration for a horizontal thumbnail strip that pads only the outer ends. The first item
 * gets left padding, and the last item gets right padding only when there are more than ten
 * thumbnails.
 */
package com.calmenia.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;
    private int thumbnailsCount;

    public SpacesItemDecoration2(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int totalCount = this.thumbnailsCount;

        if (itemPosition == 0) {
            outRect.left = space;
            outRect.right = 0;
        } else {
            // The pre-decrement makes the check itemPosition == thumbnailsCount - 1. With 12
            // thumbnails, position 11 gets the right space. With 10 or fewer, the last item gets
            // no padding on either side.
            if (totalCount > 10 && itemPosition == --totalCount) {
                outRect.left = 0;
                outRect.right = space;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }
}
