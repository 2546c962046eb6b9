/*
 * String reads and writes on the private preferences file meb_sp, which is fetched from
 * LibApplication.context on each access.
 */
package com.talvania.basic.utils

import android.content.Context
import com.talvania.basic.LibApplication

/**
 * 默认 SharedPreferences 读写
 */
object SharedPreferencesUtils {

    private val sp
        get() = LibApplication.context.getSharedPreferences("meb_sp", Context.MODE_PRIVATE)

    /**
     * Falls back to defValue when the stored value is null.
     */
    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun setString(key: String, value: String) {
        // apply() writes in the background and reports no failure.
        sp.edit().putString(key, value).apply()
    }
}
