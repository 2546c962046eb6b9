/*
 * Immutable message, scode string and isBrushUser flag compared by value.
 */
package com.talvania.common.bean

data class StartUpBean(val msg: String, val scode: String, val isBrushUser: Boolean)
