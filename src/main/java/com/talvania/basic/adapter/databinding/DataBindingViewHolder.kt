/*
 * Holder for rows whose layouts use data binding. It binds the view lazily on first request and
 * keeps the adapter so that positions can be corrected for header rows.
 */
package com.talvania.basic.adapter.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DataBindingViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Bound once, on the first getDataBinding call, and any exception from binding leaves the
     * cached result null.
     */
    private val mDataBinding: ViewDataBinding? by lazy {
        try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: Exception) {
            null
        }
    }

    var adapter: BaseQuickAdapter<*, *>? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getDataBinding(): T? {
        // Unchecked cast, so asking for the wrong binding type fails where the caller uses the
        // result, not here.
        return mDataBinding as T?
    }

    override fun setAdapter(adapter: BaseQuickAdapter<*, *>?): BaseViewHolder {
        this.adapter = adapter
        return super.setAdapter(adapter)
    }

    fun getBindingAdapterPositionExcludeHeader():Int{
        // Example: bindingAdapterPosition 3 with one header gives 2, and with no adapter set the
        // header count is taken as 0.
        return (bindingAdapterPosition)-(adapter?.headerLayoutCount?:0)
    }
}
