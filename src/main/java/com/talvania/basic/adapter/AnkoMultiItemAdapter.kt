/*
 * Multi-type variant in which onCreateDefViewHolder asks ankoLayout for the component that matches
 * each view type, builds its view with the createView helper and wraps both in an AnkoViewHolder.
 * convert then passes the adapter, the holder and the item to that component's bindData.
 */
package com.talvania.basic.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.talvania.basic.utils.createView

abstract class AnkoMultiItemAdapter<T : MultiItemEntity> :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(null), IAnkoAdapter<T> {

    /**
     * Final, so subclasses cannot bypass the wrapping that the cast in convert depends on.
     */
    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val component = ankoLayout(viewType)
        val view = component.createView(mContext)
        return AnkoViewHolder(view, component)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun convert(helper: BaseViewHolder, item: T) {
        val ankoViewHolder: AnkoViewHolder<T> = helper as AnkoViewHolder<T>
        ankoViewHolder.ui.bindData(this,ankoViewHolder, item)
    }
}
