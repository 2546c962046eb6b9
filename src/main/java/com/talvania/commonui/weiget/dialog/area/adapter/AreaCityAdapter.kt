/*
 * Binds each AreaEntity to the city row layout through data binding, setting the row's name and
 * choosing the name view's background by comparing the entity's id with AreaInfoManager's current
 * city.
 */
package com.talvania.commonui.weiget.dialog.area.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.commonui.R
import com.talvania.commonui.databinding.DialogItemCityViewBinding
import org.jetbrains.anko.backgroundResource

class AreaCityAdapter : BaseQuickAdapter<AreaEntity, DataBindingViewHolder>(R.layout.dialog_item_city_view) {

    override fun convert(viewHolder: DataBindingViewHolder, entity: AreaEntity) {
        // When the holder has no DialogItemCityViewBinding, the let block is skipped and the row
        // is left unbound.
        viewHolder.getDataBinding<DialogItemCityViewBinding>()?.let {
            it.name = entity.name
            // Matching is by id, so a different AreaEntity instance for the same city still counts
            // as current.
            if (entity.id == AreaInfoManager.currentCityEntry.id) {
                it.tvName.backgroundResource = R.drawable.dialog_item_city_bg
            } else {
                it.tvName.backgroundResource = R.drawable.dialog_item_city_bg
            }
        }
    }
}
