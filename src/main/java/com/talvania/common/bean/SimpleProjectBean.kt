/*
 * Project record; isChecked and isFollow stay out of equals and copy.
 */
package com.talvania.common.bean

data class SimpleProjectBean(
    val id: String,
    val intId: Int,
    val name: String,
    val image: String? = null
) {
    var isChecked = false
    var isFollow = false
}
