/*
 * Project tree node; childProject and isSelected sit outside data-class equals, hashCode and copy.
 */
package com.talvania.common.bean

data class ProjectBean(
    val id: String,
    val level: Int,
    val name: String?,
    val parentId: String?
) {
    var childProject: MutableList<ProjectBean>? = null

    var isSelected = false

}
