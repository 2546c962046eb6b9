/*
 * Binds province rows, showing each entity's name and styling it from its isSelected flag:
 * selected rows show the sign icon with 17sp bold text, the rest hide it with 15sp regular text.
 * Selection lives on the entities, so a row's style changes only when it is rebound.
 */
package com.talvania.commonui.weiget.dialog.area.adapter

import android.graphics.Typeface
import androidx.annotation.Dimension
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.visible
import com.talvania.common.bean.area.AreaEntity
import com.talvania.commonui.R
import com.talvania.commonui.databinding.DialogItemProvinceViewBinding

class AreaProvinceAdapter : BaseQuickAdapter<AreaEntity, DataBindingViewHolder>(R.layout.dialog_item_province_view) {
    var lastSelectedIndex = -1
    public override fun convert(viewHolder: DataBindingViewHolder,entity: AreaEntity) {
        // Both branches set visibility, size and typeface, so a recycled holder never keeps the
        // style of the row it showed before.
        viewHolder.getDataBinding<DialogItemProvinceViewBinding>()?.let {
            it.tvProvinceName.text = entity.name
            if (entity.isSelected) {
                it.ivProvinceSign.visible()
                // Dimension.SP makes the size follow the user's font scale setting.
                it.tvProvinceName.setTextSize(Dimension.SP, 17f)
                it.tvProvinceName.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.ivProvinceSign.gone()
                it.tvProvinceName.setTextSize(Dimension.SP, 15f)
                it.tvProvinceName.typeface = Typeface.DEFAULT
            }
        }
    }

}
