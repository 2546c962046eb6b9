/*
 * Pairs an immutable key with a mutable, non-null value that starts empty.
 */
package com.dorvoza.browsesdk.bean

/**
 * 收藏分享
 */
class KvBean(val key: String) {


    var value: String = ""
}
