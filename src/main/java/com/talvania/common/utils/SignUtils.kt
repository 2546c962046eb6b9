/*
 * Signs request parameters: {b=2, a=1} with secret s hashes "a=1&b=2&secret=s" and returns the 32
 * uppercase hex digits of its MD5.
 */
package com.talvania.common.utils

import java.security.MessageDigest

/**
 * 请求签名：按键排序的 key=value&... 拼接 secret 后取 MD5（大写）
 */
object SignUtils {
    fun getSignature(params: Map<String, String>, secret: String): String {
        val plain = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&secret=$secret"
        return MessageDigest.getInstance("MD5").digest(plain.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }
}
