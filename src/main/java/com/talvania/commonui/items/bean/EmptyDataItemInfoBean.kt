/*
 * Display data for an empty-list item: a default image and hint text, both nullable.
 */
package com.talvania.commonui.items.bean

import com.talvania.commonui.R

class EmptyDataItemInfoBean(
    val emptyImage: Int? = R.mipmap.image_empty_data_all,
    val hintText: String? = "暂无数据~"
)
