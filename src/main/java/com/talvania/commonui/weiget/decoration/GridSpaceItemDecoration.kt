/*
 * Gives every RecyclerView item the same fixed pixel insets on all four sides, whatever its
 * position, span or adapter data.
 */
package com.talvania.commonui.weiget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格条目间距：每个条目的左、右、上、下边距（px）
 */
class GridSpaceItemDecoration(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom. Insets of neighbouring items add up, so the gap
        // between two items in a row is right plus left.
        outRect.set(left, top, right, bottom)
    }
}
