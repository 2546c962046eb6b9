/*
 * Shows the top-level rows of a two-level project picker, one row per ProjectBean. Each row's look
 * comes only from the bean's isSelected flag: a selected row shows its sign icon and a larger bold
 * name.
 */
package com.talvania.main.offer.adapter

import android.graphics.Typeface
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.visible
import com.talvania.common.bean.ProjectBean
import com.talvania.commonui.R
import com.talvania.commonui.databinding.DialogItemProvinceViewBinding

class LevelFirstAdapter :
    BaseQuickAdapter<ProjectBean, DataBindingViewHolder>(R.layout.dialog_item_province_view) {

    /**
     * Index of the currently chosen row. It starts at -1, and the owner of the adapter updates it.
     * convert never reads it, because styling follows isSelected instead.
     */
    var lastSelectedIndex = -1

    public override fun convert(viewHolder: DataBindingViewHolder, project: ProjectBean) {
        val binding = viewHolder.getDataBinding<DialogItemProvinceViewBinding>()
        binding?.apply {
            tvProvinceName.text = project.name
            // Both branches set the icon, size and typeface, so a recycled row that was selected
            // is reset to 15sp regular with the sign hidden.
            if (project.isSelected) {
                ivProvinceSign.visible()
                tvProvinceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tvProvinceName.typeface = Typeface.DEFAULT_BOLD
            } else {
                ivProvinceSign.gone()
                tvProvinceName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tvProvinceName.typeface = Typeface.DEFAULT
            }
        }
    }

}
