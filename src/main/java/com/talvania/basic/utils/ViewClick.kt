/*
 * Builds rate-limited callbacks. The throttleClick variants wrap ThrottleClick with seconds
 * converted to milliseconds, debounce runs only the last call after a quiet period, and
 * throttleFirst runs the first call in each window. Each returned lambda keeps its own captured
 * state.
 */
package com.talvania.basic.utils

import android.os.SystemClock
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.throttleClicks(waitSeconds: Float = 1F, onNext: (view: View) -> Unit) {
    // E.g. waitSeconds 1.5 gives a 1500 ms window; any fraction of a millisecond is truncated.
    setOnClickListener(ThrottleClick((waitSeconds * 1000).toLong(), onNext))
}

fun throttleClick(waitSeconds: Long, onNext: (view: View) -> Unit): View.OnClickListener {
    return ThrottleClick(waitSeconds * 1000, onNext)
}

fun throttleClick(waitSeconds: Float, onNext: (view: View) -> Unit): View.OnClickListener {
    return ThrottleClick((waitSeconds * 1000F).toLong(), onNext)
}

//延迟waitMs毫秒后才去执行代码
fun <T> debounce(waitMs: Long = 500L,
                 coroutineScope: CoroutineScope,
                 func: (T) -> Unit): (T) -> Unit {
    //协程任务
    var job: Job? = null

    //等同于  T ->{这块代码}
    //v就是it，是T类型
    return { v: T ->
        //每次触发方法时，先取消上次的任务实现延迟发射
        job?.cancel()
        //开启一个新任务
        job = coroutineScope.launch {
            // If the scope is cancelled during the delay, func never runs for that value.
            delay(waitMs)
            func(v)
        }
    }
}

/**
 * Uses >= where ThrottleClick uses >, so a call exactly waitMs after the last accepted one runs.
 */
fun <T> throttleFirst(waitMs: Long = 500L,
                      func: (T) -> Unit): (T) -> Unit {
    //上次执行的时间
    var lastTime = 0L

    //等同于  T ->{这块代码}
    //v就是it，是T类型
    return { v: T ->
        if (SystemClock.elapsedRealtime() - lastTime >= waitMs) {
            //触发方法
            func(v)
            //记录时间戳
            lastTime = SystemClock.elapsedRealtime()
        }
    }
}
