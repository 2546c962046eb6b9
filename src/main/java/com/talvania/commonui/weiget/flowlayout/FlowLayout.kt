/*
 * Lays out tag views left to right and wraps to a new row when the next view would cross the right
 * padding. Views on rows past the limit are hidden. setAdapter hooks the adapter's change
 * callback, so each notifyDataChanged removes all children and rebuilds them. onMeasure and
 * onLayout share one row walk: it runs with layout false to size the view and with layout true to
 * place children and set their visibility.
 */
package com.talvania.commonui.weiget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式标签布局：一行放不下时换行，可限制最多行数；标签来自 TagAdapter
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    /**
     * The default leaves rows unlimited. A value of 0 or less hides every child, because line
     * starts at 1.
     */
    private var maxLine = Int.MAX_VALUE
    private var adapter: TagAdapter<*>? = null
    private var onTagClickListener: OnTagClickListener? = null

    fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
        requestLayout()
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        this.adapter = adapter
        // The adapter holds only one callback, so attaching the same adapter to a second
        // FlowLayout sends its change notifications there instead.
        adapter.onChanged = { bindTags() }
        bindTags()
    }

    fun setOnTagClickListener(listener: OnTagClickListener) {
        onTagClickListener = listener
    }

    /**
     * Binding the star-projected adapter through a type parameter lets the item from getItem be
     * passed back into getView.
     */
    private fun <T> bindTag(adapter: TagAdapter<T>, position: Int): View =
        adapter.getView(this, position, adapter.getItem(position))

    private fun bindTags() {
        // Clearing first keeps a rebuild from duplicating tags. With no adapter, the layout stays
        // empty.
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getCount()) {
            val tag = bindTag(adapter, position)
            // Each listener captures the position from its own loop pass.
            tag.setOnClickListener { onTagClickListener?.onTagClick(it, position, this) }
            addView(tag)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    /**
     * Only MarginLayoutParams pass, since place reads margins from every child. Other params are
     * converted by the generateLayoutParams overloads.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /** Places the children row by row; returns the height used. Children beyond the last row allowed are hidden. */
    private fun place(width: Int, layout: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var line = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Wrap when this child's width plus margins would cross the right padding, unless the
            // row is still empty, so a child wider than the row gets a row of its own. Example:
            // width 300 with padding 10 on each side and children 120 wide: the first ends at 130,
            // the second at 250, and the third would reach 370, past 290, so it starts row 2.
            if (x + w > width - paddingRight && x > paddingLeft) {
                line++
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val shown = line <= maxLine
            if (layout) {
                child.visibility = if (shown) View.VISIBLE else View.GONE
                if (shown) child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            }
            // Hidden children add neither width nor height, so the returned height stops at the
            // last allowed row.
            if (!shown) continue
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        return y + rowHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width is always the spec size. Height is the total of the rows, bounded by the height
        // spec through resolveSize.
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the same walk as onMeasure, so rows and hidden children match the measured height.
        place(r - l, true)
    }
}
