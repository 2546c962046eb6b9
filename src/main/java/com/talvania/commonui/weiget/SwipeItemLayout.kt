/*
 * Slides the first child left via translationX to uncover the children beneath it; their summed
 * widths set how far it may travel. OnSwipeItemTouchListener, attached to a RecyclerView, picks
 * the item under the finger on ACTION_DOWN and claims the gesture once it turns mostly horizontal.
 * It then feeds finger offsets to scrollContent and snaps the item open or shut on release.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 可左滑露出菜单的条目：第一个子 View 是内容，其余子 View 是靠右排在内容下面的菜单（如删除按钮）
 */
class SwipeItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val content: View? get() = getChildAt(0)

    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).width }

    /**
     * Any leftward offset counts, so a half-dragged item is also open.
     */
    val isOpen: Boolean get() = (content?.translationX ?: 0f) < 0f

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This makes getChildDrawingOrder take effect. For example, with 3 children the draw order
        // is 1, 2, 0.
        isChildrenDrawingOrderEnabled = true
    }

    // 内容留在第一个，但最后绘制，盖在菜单上面
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int) = (drawingPosition + 1) % childCount

    fun open() = scrollContent(-menuWidth.toFloat())

    fun close() = scrollContent(0f)

    internal fun scrollContent(x: Float) {
        // The offset is clamped to [-menuWidth, 0]. For example, with menuWidth 200, -250 becomes
        // -200 and 30 becomes 0.
        content?.translationX = x.coerceIn(-menuWidth.toFloat(), 0f)
    }

    /**
     * 列表的触摸处理：横向拖动条目打开或关闭菜单，打开时点别处先关闭
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var item: SwipeItemLayout? = null
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val touched = rv.findChildViewUnder(e.x, e.y) as? SwipeItemLayout
                    val open = (0 until rv.childCount).map { rv.getChildAt(it) }
                        .filterIsInstance<SwipeItemLayout>().firstOrNull { it.isOpen }
                    // A touch anywhere other than the open item only closes it. Returning true
                    // claims the gesture, and item = null makes onTouchEvent ignore the rest of
                    // it.
                    if (open != null && open != touched) {
                        open.close()
                        item = null
                        return true
                    }
                    item = touched
                    downX = e.x
                    downY = e.y
                    // Starting from the current offset lets a drag on an open item continue from
                    // -menuWidth.
                    startX = touched?.content?.translationX ?: 0f
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    // For example, with slop 8, dx 20 and dy 5, a drag starts; a mostly vertical
                    // move leaves dragging false, so the list scrolls.
                    if (item != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.y - downY)) dragging = true
                }
            }
            // Once this returns true, RecyclerView sends the rest of the gesture to onTouchEvent.
            return dragging
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val swipe = item ?: return
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> swipe.scrollContent(startX + e.x - downX)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The item snaps at half the menu width. For example, with menuWidth 200, an
                    // offset of -120 opens it and -80 closes it.
                    if ((swipe.content?.translationX ?: 0f) < -swipe.menuWidth / 2f) swipe.open() else swipe.close()
                    dragging = false
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
