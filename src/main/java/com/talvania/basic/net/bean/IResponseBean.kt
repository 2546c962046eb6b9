/*
 * Contract for a response exposing a status code, success flag, message and payload.
 */
package com.talvania.basic.net.bean

interface IResponseBean<T> {
    fun code(): Int
    fun success(): Boolean
    fun message(): String
    fun result(): T
}
