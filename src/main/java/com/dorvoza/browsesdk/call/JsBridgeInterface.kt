/*
 * Declares the actions a web page can trigger through the JavaScript bridge; each one returns a
 * string.
 */
package com.dorvoza.browsesdk.call

/**
 * 原生暴露给js的方法在implements层中
 */
interface JsBridgeInterface {

    /**
     * 返回上一页
     */
    fun goBack(): String


    fun jump(path: String): String

}
