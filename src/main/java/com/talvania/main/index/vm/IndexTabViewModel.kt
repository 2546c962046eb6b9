/*
 * Holds the default four bottom tabs (home, quote lookup, search, mine), each with its selected
 * and normal icon, and exposes them to the UI as observable LiveData.
 */
package com.talvania.main.index.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvania.commonui.weiget.Tab
import com.talvania.main.R

class IndexTabViewModel : ViewModel() {

    /**
     * Being lazy does not delay the list: indexTab reads it while the view model is being built,
     * so it is created then.
     */
    private val mDefaultTab by lazy {
        arrayListOf(
            Tab(
                "首页", R.mipmap.icon_tab_home_selected,
                R.mipmap.icon_tab_home_normal, "", ""
            ),
            Tab(
                "查报价", R.mipmap.icon_tab_offer_selected,
                R.mipmap.icon_tab_offer_normal, "", ""
            ),
            Tab(
                "搜索", R.mipmap.icon_tab_search_selected,
                R.mipmap.icon_tab_search_normal, "", ""
            ),
            Tab(
                "我的", R.mipmap.icon_tab_mine_selected,
                R.mipmap.icon_tab_mine_normal, "", ""
            )
        )
    }

    /**
     * Observers get this same ArrayList instance, so changing it in place does not notify them.
     */
    val indexTab = MutableLiveData(mDefaultTab)

}
