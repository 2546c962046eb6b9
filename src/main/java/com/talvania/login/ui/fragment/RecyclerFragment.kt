/*
 * Fills a recycler list with generated text items of random colour types. init attaches the
 * adapter to the list built in getLayoutView. loadData then builds every item and passes the full
 * list to the adapter in one call.
 */
package com.talvania.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.utils.createView
import com.talvania.login.ui.adapter.ItemDataAdapter
import com.talvania.login.ui.data.ItemData
import com.talvania.login.ui.layout.RecyclerUI

class RecyclerFragment : BaseFragment() {

    private val ui = RecyclerUI()
    private val mAdapter = ItemDataAdapter()

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ui.createView(this)

    override fun init(savedInstanceState: Bundle?) {
        ui.rv.adapter = mAdapter
    }

    override fun loadData() {
        val data = mutableListOf<ItemData>()
        // The inclusive range 0..10000 gives 10001 items, from "item 0" to "item 10000".
        for (i in 0..10000) {
            data.add(ItemData("item $i"))
        }

        mAdapter.setNewData(data)
    }
}
