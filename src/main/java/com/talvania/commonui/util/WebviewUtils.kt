/*
 * Reads a text asset into one string, one line at a time, and drops any line whose first non-blank
 * characters are //.
 */
package com.talvania.commonui.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 读取资产文件内容
 */
fun Context.assetFile2Str(urlStr: String?): String? {
    // A null or empty name returns null before the assets are opened.
    if (urlStr.isNullOrEmpty()) {
        return null
    }
    var `in`: InputStream? = null
    try {
        `in` = assets.open(urlStr)
        var line: String?
        val bufferedReader = BufferedReader(InputStreamReader(`in`))
        val sb = StringBuilder()
        do {
            line = bufferedReader.readLine()
            // matches needs the whole line to fit, so "  // note" is dropped but "x = 1; // note"
            // is kept.
            if (line != null && !line.matches("^\\s*//.*".toRegex())) {
                //去除以//开头的js注释语句
                sb.append(line).append('\n')
            }
        } while (line != null)
        bufferedReader.close()
        `in`.close()
        return sb.toString()
    } catch (e: Exception) {
        // Any failure, such as a missing asset, is printed and the function then returns null.
        e.printStackTrace()
    } finally {
        // Closing here also releases the stream on the error path, and after a successful read it
        // closes the stream a second time.
        if (null != `in`) {
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return null
}
