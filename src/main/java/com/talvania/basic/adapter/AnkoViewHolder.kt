/*
 * Holder that carries the Anko component which built its view, so binding code can reach that
 * component through ui and the owning adapter through outerAdapter.
 */
package com.talvania.basic.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AnkoViewHolder<T>(itemView: View, var ui: IAnkoAdapterComponent<T>) : BaseViewHolder(
    itemView
) {

    /**
     * Reading outerAdapter throws until setAdapter has run.
     */
    private lateinit var mAdapter : BaseQuickAdapter<*,*>

    val outerAdapter: BaseQuickAdapter<*, *>
        get() = mAdapter

    override fun setAdapter(adapter: BaseQuickAdapter<*, *>): BaseViewHolder {
        mAdapter = adapter
        return super.setAdapter(adapter)
    }
}
