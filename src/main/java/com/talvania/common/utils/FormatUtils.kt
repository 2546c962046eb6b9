/*
 * Formats nullable values for display by joining lists and project names, trimming a date-time
 * string to its day and truncating prices; null lists give an empty string.
 */
package com.talvania.common.utils

import com.blankj.utilcode.util.TimeUtils
import com.talvania.basic.net.callback.Project

/**
 * 展示用格式化
 */
object FormatUtils {

    /** "yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd" */
    fun getTimeForDay(time: String?): String {
        // Text that fails to parse is returned unchanged, and null becomes an empty string.
        val date = TimeUtils.string2Date(time, "yyyy-MM-dd HH:mm:ss") ?: return time ?: ""
        return TimeUtils.date2String(date, "yyyy-MM-dd")
    }

    fun formatStringListToString(list: List<String>?, separator: String): String =
        list?.joinToString(separator) ?: ""

    fun formatProjectWithArray(projects: List<Project>?): String =
        projects?.joinToString(",") { it.name } ?: ""

    /** 价格取整显示 */
    fun formatPriceInt(price: Double): String = price.toLong().toString()
}
