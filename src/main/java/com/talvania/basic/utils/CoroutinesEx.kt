/*
 * Runs a suspending block on Dispatchers.IO through retry, which retries failures after growing
 * delays unless their converted code isNotRetry, in which case it rethrows.
 */
package com.talvania.basic.utils

import com.talvania.basic.net.ExceptionEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 协程异常捕获拓展
 */
suspend fun <T> request(retryTimes: Int = 3, block: suspend () -> T): T {
    return withContext(Dispatchers.IO) {
        retry(retryTimes) {
            block.invoke()
        }
    }
}

suspend fun <T> retry(

    /**
     *  重连次数
     */
    times: Int = 1,

    /**
     *  延时时间 重连时间
     */
    initialDelay: Long = 200, // 0.2 second

    /**
     *  最大延时时间
     */
    maxDelay: Long = 1000, // 1 second

    /**
     *  延时递增常数 并且每次乘上 factor
     */
    factor: Float = 2f,

    block: suspend () -> T
): T {

    var currentDelay = initialDelay
    // Guards times-1 attempts, so times 3 means two guarded tries and then the unguarded last one.
    repeat(times - 1) { idx ->
        L.logd("请求${idx} 次")
        try {
            return block()
        } catch (e: Exception) {
            if(!ExceptionEngine.convertResult(e).code().isNotRetry()){
                delay(currentDelay)
                // Factor 2 gives waits of 200, 400 and 800 ms, then 1000 ms once maxDelay caps it.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }else{
                throw e
            }
        }
    }
    // This attempt is not caught, so its exception reaches the caller.
    return block() // last attempt
}
