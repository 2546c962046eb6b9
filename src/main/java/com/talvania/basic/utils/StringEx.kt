/*
 * String helpers for null-aware emptiness, null-safe TextView text, bracket reordering, suffix
 * rewriting, regex HTML stripping and prefix cutting; each nullable helper handles null before
 * touching the string.
 */
package com.talvania.basic.utils

import android.widget.TextView
import java.util.regex.Pattern

fun String?.isNotNullOrEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

fun TextView.text(content: CharSequence?) {
    text = if (content == null) "" else content
}

/**
 * 把第一个【】及其内容放到开头，并去掉其余所有【】内容
 */
fun String?.stripBracket(): String? {
    if (this == null) {
        return null
    }
    try {
        var result = ""
        val ptn = Pattern.compile("\\【.*?\\】")
        val matcher = ptn.matcher(this)
        if (matcher.find()) {
            result = matcher.group()
        }
        // Example: "ab【x】cd【y】" gives "【x】abcd"; with no bracket, the result is just the trimmed
        // input.
        result += this.replace(Regex("\\【.*?\\】"), "").trim()
        return result
    } catch (e: Throwable) {
        return this
    }
}

/**
 * 以-o或-s结尾时，把第一个-o或-s之后的内容替换为-micro
 */
fun String?.replaeEnd(): String? {
    if (this == null) {
        return null
    }
    var result: String = this
    try {
        if (result.endsWith("-o")) {
            // replaceAfter acts on the first occurrence, so "a-o" becomes "a-o-micro" and "x-o-o"
            // becomes "x-o-micro".
            result = result.replaceAfter("-o", "-micro")
        } else if (result.endsWith("-s")) {
            result = result.replaceAfter("-s", "-micro")
        }
    } catch (e: Throwable) {
    }
    return result
}

/**
 * 去除HTML标签 返回真实文本
 */
fun String?.delHTMLTag(): String {
    if(this ==  null){
        return ""
    }
    val target = this
    //定义script的正则表达式
    var regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"
    //定义style的正则表达式
    var regEx_style ="<style[^>]*?>[\\s\\S]*?<\\/style>"
    // 定义HTML标签的正则表达式
    var regEx_html ="<[^>]+>"

    // Script and style blocks are removed before the generic tag pass, because that pass alone
    // would strip only their tags and leave their bodies as text.
    val p_script = Pattern.compile(regEx_script,Pattern.CASE_INSENSITIVE)
    var m_script = p_script.matcher(target)
    // 过滤script标签
    var htmlStr = m_script.replaceAll("")

    val p_style = Pattern.compile(regEx_style,Pattern.CASE_INSENSITIVE)
    var m_style = p_style.matcher(htmlStr)
    // 过滤style标签
    htmlStr =  m_style.replaceAll("")

    val p_html = Pattern.compile(regEx_html,Pattern.CASE_INSENSITIVE)
    var m_html = p_html.matcher(htmlStr)
    // 过滤html标签
    htmlStr =  m_html.replaceAll("")

    //去除首尾空白和控制字符
    return htmlStr.trim { it <= ' ' }
}

/**
 * 截取Start 根据特定的长度
 */
fun String?.cutStart(length:Int): String? {
    if(this ==  null){
        return ""
    }
    // Strings no longer than length are returned as they are, e.g. "abcdef".cutStart(3) gives
    // "abc".
    return if(this.length > length){
        this.substring(0,length)
    }else{
        this
    }
}
