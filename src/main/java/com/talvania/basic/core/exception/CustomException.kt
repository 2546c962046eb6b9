/*
 * Holds a plain exception message, with an optional cause.
 */
package com.talvania.basic.core.exception

/**
 * Description    : 用户可读异常
 */
class CustomException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
