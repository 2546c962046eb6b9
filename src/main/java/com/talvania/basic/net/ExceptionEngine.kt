/*
 * Turns any Throwable from a request into a failed IResponseBean that carries a code and a
 * user-facing message. HTTP errors are checked first, then parse errors, then connection and
 * timeout failures, then ApiException, and last a catch-all. The first match returns. An
 * unauthorized code, whether it comes from an HttpException or an ApiException, also opens a
 * dialog through the IUnauthorizedProvider that ARouter finds.
 */
package com.talvania.basic.net

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParseException
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.net.bean.IResponseBean
import com.talvania.basic.utils.L
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionEngine {
    fun convertResult(e: Throwable): IResponseBean<Any?> {
        L.loge(e.message)
        val responseBean = PackResponseBean<Any?>()
        // Every path returns this bean, so success() is false for every result.
        responseBean.isSuccess = false
        if (e is HttpException) {
            // The HTTP status is kept as apiCode unless a branch below replaces it. For example, a
            // status that falls to the else branch, say 418, ends as apiCode 418.
            responseBean.apiCode = e.code()
            when (val code = e.code()) {
                // apiCode is replaced by API_EXCEPTION before the dialog opens, so callers do not
                // see the original unauthorized status.
                ApiException.UNAUTHORIZED -> {
                    //弹出登陆过期弹窗
                    responseBean.apiCode = ApiException.API_EXCEPTION
                    responseBean.msg = "请重新登录"
                    (ARouter.getInstance()
                        .build(IUnauthorizedProvider.PROVIDER_UNAUTHORIZED_PROVIDER_IMPL).navigation() as IUnauthorizedProvider).showDialog()
                }
                ApiException.FORBIDDEN -> {
                    responseBean.apiCode = ApiException.API_EXCEPTION
                    responseBean.msg = "服务器拒绝处理请求"
                }

                ApiException.NOT_FOUND -> {
                    responseBean.apiCode = ApiException.API_EXCEPTION
                    responseBean.msg = "服务器不存在相关API，或丢弃请求"
                }

                // This group and the next set no code, so apiCode keeps the HTTP status set above.
                ApiException.INTERNAL_SERVER_ERROR,
                ApiException.REQUEST_TIMEOUT,
                -> {
                    //服务器内部错误
                    responseBean.msg = "哎呀，网络好像开小差了"
                }


                ApiException.BAD_GATEWAY,
                ApiException.SERVICE_UNAVAILABLE,
                ApiException.GATEWAY_TIMEOUT,
                -> {
                    //服务器开小差
                    responseBean.msg = "哎呀，网络好像开小差了"
                }

                else -> {
                    responseBean.msg = "哎呀，网络好像开小差了"
                    responseBean.apiCode = e.code()
                }
            }
            return responseBean
        }

        if (e is JsonParseException || e is JSONException || e is ParseException) {
            L.loge("JSONException 解析错误")
            responseBean.apiCode = ApiException.API_EXCEPTION
            responseBean.msg = "解析错误"
            return responseBean
        }

        // The connection, timeout and unknown-host branches leave apiCode at the bean's default of
        // 0. The catch-all at the end sets API_EXCEPTION instead.
        if (e is ConnectException) {
            responseBean.msg = "哎呀，网络好像开小差了"
            return responseBean
        }

        //连接超时
        if (e is SocketTimeoutException || e is TimeoutCancellationException) {
            responseBean.msg = "哎呀，网络好像开小差了"
            return responseBean
        }

        if (e is UnknownHostException) {
            //网络中断，请检查您的网络状态
            responseBean.msg = "哎呀，网络好像开小差了"
            return responseBean
        }
        // Here the exception's own code and message pass through. An unauthorized code opens the
        // dialog but stays as apiCode, unlike the HttpException path.
        if (e is ApiException) {
            if (e.code == ApiException.UNAUTHORIZED) {
                //弹出登陆过期弹窗
                (ARouter.getInstance()
                    .build(IUnauthorizedProvider.PROVIDER_UNAUTHORIZED_PROVIDER_IMPL).navigation() as IUnauthorizedProvider).showDialog()
            }
            responseBean.apiCode = e.code
            responseBean.msg = e.message
            return responseBean
        }
        //未知错误
        responseBean.apiCode = ApiException.API_EXCEPTION
        responseBean.msg = "哎呀，网络好像开小差了"
        return responseBean
    }

    /**
     * A mutable IResponseBean whose accessors return the fields that convertResult sets.
     */
    private class PackResponseBean<T> : IResponseBean<T> {
        var data: T? = null
        var isSuccess: Boolean = false
        var apiCode: Int = 0
        var msg = ""
        override fun result(): T {
            return data!!
        }

        override fun code(): Int {
            return apiCode
        }

        override fun message(): String {
            return msg
        }

        override fun success(): Boolean {
            return isSuccess
        }
    }
}
