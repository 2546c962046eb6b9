/*
 * Maps each item's view type to a text row, coloured by type: 1 is red, 2 is green and 3 is blue.
 */
package com.talvania.login.ui.adapter

import android.graphics.Color
import com.talvania.basic.adapter.AnkoMultiItemAdapter
import com.talvania.basic.adapter.IAnkoAdapterComponent
import com.talvania.login.ui.data.ItemData
import com.talvania.login.ui.layout.ItemTextUI

class ItemDataAdapter : AnkoMultiItemAdapter<ItemData>() {
    override fun ankoLayout(viewType: Int): IAnkoAdapterComponent<ItemData> {
        return when (viewType) {
            1 -> ItemTextUI(Color.RED)
            2 -> ItemTextUI(Color.GREEN)
            3 -> ItemTextUI(Color.BLUE)
            else -> ItemTextUI()
        }
    }
}
