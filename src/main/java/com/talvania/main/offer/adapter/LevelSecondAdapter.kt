/*
 * Shows the second-level projects as grid cells through data binding, with each cell showing only
 * the project's name.
 */
package com.talvania.main.offer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.common.bean.ProjectBean
import com.talvania.main.R
import com.talvania.main.databinding.DialogItemChildProjectBinding

class LevelSecondAdapter : BaseQuickAdapter<ProjectBean, DataBindingViewHolder>(R.layout.dialog_item_child_project) {
    override fun convert(viewHolder: DataBindingViewHolder, project: ProjectBean) {
        viewHolder.getDataBinding<DialogItemChildProjectBinding>()?.apply {
            // Sets the binding variable that the layout displays. A null binding leaves the cell
            // unchanged.
            this.name = project.name
        }
    }
}
