/*
 * Extension functions that turn an Int layout resource into a BaseQuickAdapter, preloaded with the
 * integers 0 until num as its items. The first overload passes each row's convert call on to the
 * init lambda. The second binds nothing, so each row shows the layout as inflated.
 */
package com.talvania.commonui.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

// Adapter for layout [this] filled with the items 0 until [num]
fun (Int).toAdapter(num: Int = 6, init: (helper: BaseViewHolder, item: Int?) -> Unit): BaseQuickAdapter<Int, BaseViewHolder> {
    val res = this
    return object : BaseQuickAdapter<Int, BaseViewHolder>(res) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            init(helper, item)
        }
    }.apply {
        setNewData(mutableListOf<Int>().apply {
            // When num is 0 or negative the range is empty, so the adapter gets an empty list.
            for (i in 0 until num){
                add(i)
            }
        })
    }
}

fun (Int).toAdapter(num: Int = 6): BaseQuickAdapter<Int, BaseViewHolder> {
    val res = this
    return object : BaseQuickAdapter<Int, BaseViewHolder>(res) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
        }
    }.apply {
        setNewData(mutableListOf<Int>().apply {
            for (i in 0 until num){
                add(i)
            }
        })
    }
}
