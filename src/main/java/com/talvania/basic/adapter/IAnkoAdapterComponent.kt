/*
 * An Anko component that creates a row view from a Context and later fills it with an item.
 */
package com.talvania.basic.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.AnkoComponent

interface IAnkoAdapterComponent<T> : AnkoComponent<Context> {

    fun bindData(adapter: BaseQuickAdapter<*, *>, holder: AnkoViewHolder<T>, item: T)
}
