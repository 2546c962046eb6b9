/*
 * Builds an IOException that carries a numeric code and a message for the user.
 */
package com.talvania.basic.core.exception

import java.io.IOException

/**
 * 功能描述：最终用户可读的异常
 */
class ApiException : IOException {

    private val msg: String?
    var code: Int
        private set

    /**
     * Returns the stored message, or a fixed default text when msg is null.
     */
    override val message: String
        get() = if (msg == null) "哎呀，网络好像开小差了" else msg

    constructor(code: Int, message: String) {
        this.code = code
        this.msg = message
    }

    /**
     * This constructor keeps the original throwable as the cause.
     */
    constructor(throwable: Throwable, code: Int, message: String) : super(throwable) {
        this.code = code
        this.msg = message
    }

    companion object {

        /**
         * 错误码
         */
        @JvmField
        val API_EXCEPTION = -200

        /**
         * 未认证
         */
        @JvmField
        val UNAUTHORIZED = 401

        @JvmField
        val FORBIDDEN = 403

        @JvmField
        val NOT_FOUND = 404

        @JvmField
        val REQUEST_TIMEOUT = 408

        @JvmField
        val INTERNAL_SERVER_ERROR = 500

        @JvmField
        val BAD_GATEWAY = 502

        @JvmField
        val SERVICE_UNAVAILABLE = 503

        @JvmField
        val GATEWAY_TIMEOUT = 504
    }

}
