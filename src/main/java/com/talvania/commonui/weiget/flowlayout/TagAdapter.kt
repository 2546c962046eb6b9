/*
 * Holds the tag list that a FlowLayout reads, and forwards notifyDataChanged to the layout it is
 * attached to.
 */
package com.talvania.commonui.weiget.flowlayout

import android.view.View

/**
 * FlowLayout 的标签数据，数据变化后调用 notifyDataChanged 重建标签
 */
abstract class TagAdapter<T>(private val tags: List<T>) {

    internal var onChanged: (() -> Unit)? = null

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View

    fun getCount(): Int = tags.size

    fun getItem(position: Int): T = tags[position]

    fun notifyDataChanged() {
        // Does nothing until a FlowLayout has set onChanged.
        onChanged?.invoke()
    }
}
