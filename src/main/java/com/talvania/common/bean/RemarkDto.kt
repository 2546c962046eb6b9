/*
 * Groups a remark and style string with a list of institutional factors.
 */
package com.talvania.common.bean

data class RemarkDto(
    val institutionalFactors: List<String>,
    val remark: String,
    val style: String
)
