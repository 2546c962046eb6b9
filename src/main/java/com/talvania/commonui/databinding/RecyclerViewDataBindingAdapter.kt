/*
 * Applies dp-based spacing around RecyclerView items from data-binding attributes. A WeakHashMap
 * remembers the decoration this adapter last added to each RecyclerView, so a rebind removes it
 * before adding a new one and spacing never accumulates. Weak keys let a discarded RecyclerView
 * drop out of the map. Header, loading, footer and empty view types of BaseQuickAdapter get no
 * spacing.
 */
package com.talvania.commonui.databinding

import android.graphics.Rect
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.WeakHashMap
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.dip

/**
 * recyclerView 相关适配器
 */
object RecyclerViewDataBindingAdapter {

    private val dividers = WeakHashMap<RecyclerView, RecyclerView.ItemDecoration>()

    /**
     * 设置 recyclerView 自定义的 DividerItem
     * @param rv recyclerView 对象
     * @param dividerHeight 子项的底部间隔高度
     * @param dividerHorizontalWidth 子项的左右边距
     */
    @BindingAdapter("dividerHeight", "dividerHorizontalWidth")
    @JvmStatic
    fun setRecyclerViewDivider(
        rv: RecyclerView,
        dividerHeight: Int?,
        dividerHorizontalWidth: Int?
    ) {

        // A null attribute means no spacing; otherwise the value is converted from dp, e.g.
        // dividerHeight 8 becomes 24px at density 3.
        val h = dividerHeight?.run { rv.context.dip(this) } ?: 0

        val horizontalWidth = dividerHorizontalWidth?.run { rv.context.dip(this) } ?: 0

        dividers.remove(rv)?.let { rv.removeItemDecoration(it) }
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The view type is read through the layout manager, so while none is attached no
                // offsets are set for the item.
                parent.layoutManager?.getItemViewType(view)?.let { viewType ->
                    when (viewType) {
                        //特殊的 item 类型不设置间隔
                        BaseQuickAdapter.HEADER_VIEW,
                        BaseQuickAdapter.LOADING_VIEW,
                        BaseQuickAdapter.FOOTER_VIEW,
                        BaseQuickAdapter.EMPTY_VIEW -> {
                        }
                        else -> {
                            // Left and right both get the horizontal width, insetting items
                            // evenly; no top offset is set, so the gap between rows is the bottom
                            // value alone.
                            outRect.right = horizontalWidth
                            outRect.left = horizontalWidth
                            outRect.bottom = h
                        }
                    }
                }
            }
        }.also { dividers[rv] = it })

    }


}
