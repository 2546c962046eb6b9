/*
 * Quick adapter whose rows are built from Anko components instead of layout resources. Every
 * holder comes from ankoLayout(0), so only one row type exists, and convert casts the holder back
 * to AnkoViewHolder so that its component can bind the item.
 */
package com.talvania.basic.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.AnkoContext

abstract class AnkoAdapter<T> : BaseQuickAdapter<T, BaseViewHolder>(0), IAnkoAdapter<T> {


    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BaseViewHolder {
        // The requested layoutResId is ignored and view type 0 is always used.
        val component = ankoLayout(0)
        val view = component.createView(AnkoContext.create(mContext))
        return AnkoViewHolder(view, component)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    /**
     * The cast relies on the holder having been made by createBaseViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun convert(helper: BaseViewHolder, item: T) {
        val ankoViewHolder: AnkoViewHolder<T> = helper as AnkoViewHolder<T>
        ankoViewHolder.ui.bindData(this, ankoViewHolder, item)
    }
}
