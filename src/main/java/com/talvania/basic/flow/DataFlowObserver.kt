/*
 * Connects coroutine work and view models to LiveData of UIState. The subscribe functions attach a
 * RequestCallbackWrapper to a BaseViewModel's loading LiveData. load, loadFlow and asLiveData each
 * build a liveData block that wraps results in UIState.Success, runs the upstream work on IO,
 * applies a start action and an error handler, then collects into that block. The convertData
 * functions unwrap an IResponseBean or throw ApiException, and retryRequest adds delayed retries
 * to any Flow.
 */
package com.talvania.basic.flow

import android.app.Dialog
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.net.bean.IResponseBean
import com.talvania.basic.net.callback.ILoading
import com.talvania.basic.net.callback.RequestCallback
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.isNotRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.retryWhen
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Deprecated(message = "BaseViewModel")
fun <T : Any> LifecycleOwner.subscribe(
    vm: BaseViewModel<T>,
    loading: ILoading? = null,
    observer: Observer<UIState<T>>? = null,
    err: ((code: Int, message: String) -> Boolean)? = null,
    success: ((T) -> Unit)
) {
    // The wrapper gets the loading UI, an optional raw observer and a callback built from success
    // and err, and observes with this owner so delivery follows its lifecycle.
    vm.loading.observe(this, RequestCallbackWrapper(
        loading,
        observer,
        DataFlowObserverSubscribeCallback(success, err)
    ))
}

fun <T : Any> LifecycleOwner.subscribeCallback(
    vm: BaseViewModel<T>, callback: RequestCallback<T>.() -> Unit,
) {
    // No loading UI or raw observer is passed, so only what the callback block sets up on
    // RequestCallback reacts to the state.
    vm.loading.observe(this, RequestCallbackWrapper(null, null, callback))
}

fun <T : Any> Dialog.subscribe(
    vm: BaseViewModel<T>,
    loading: ILoading? = null,
    err: ((code: Int, message: String) -> Boolean)? = null,
    success: ((T) -> Unit)
) {
    // The dialog's context is unwrapped one level if it is a ContextThemeWrapper. The cast throws
    // ClassCastException if the result is not a LifecycleOwner.
    val owner = if (context is ContextThemeWrapper) {
        (context as ContextThemeWrapper).baseContext
    } else {
        context
    } as LifecycleOwner
    vm.loading.observe(
        owner,
        RequestCallbackWrapper(loading, null, DataFlowObserverSubscribeCallback(success, err))
    )
}


/** 非空校验*/
fun <T : Any> IResponseBean<T>.convertDataNotNull(): T {
    // A failed response becomes an ApiException carrying its own code and message, before result
    // is read.
    if (!success()) throw ApiException(code(), message())
    // A successful response with null data still fails, with code -1.
    return result() ?: throw ApiException(-1, "Data 数据为null")
}

/** 可空校验*/
fun <T : Any> IResponseBean<T>.convertDataNullable(): T? {
    if (!success()) throw ApiException(code(), message())
    return result()
}


/** 统一的Flow发起处理*/
fun <T : Any> load(
    context: CoroutineContext = EmptyCoroutineContext,
    retryTimes: Long = 1,
    timeOut: Long = 5000,
    block: suspend () -> T?,
) = liveData<UIState<T>>(context, timeOut) {
    // block runs on IO because the first flowOn applies only upstream of it. retry sits before
    // catch, so the error handler sees only the failure left after retries. timeOut is how long
    // liveData keeps the block running with no active observers.
    flow { emit(UIState.Success(block())) }
        .flowOn(Dispatchers.IO)
        .onStart(DataFlowObserverStartAction(this))
        .retry(retryTimes, DataFlowObserverLoadRetryPredicate())
        .catch(DataFlowObserverErrorHandler(this))
        .flowOn(Dispatchers.Main)
        .collect(DataFlowObserverCollector(this))
}

/** 统一的Flow发起处理,同时可对Flow进行一些处理*/
fun loadFlow(
    block: suspend () -> Any?,
    handle: (Flow<UIState.Success<Any>>) -> Flow<UIState.Success<Any>>,
) = liveData<UIState<Any>> {
    // handle can add operators to the flow. flowOn(IO) comes after it, so those operators also run
    // on IO. Unlike load, no retry is applied.
    val flow = flow { emit(UIState.Success(block())) }
    handle(flow).flowOn(Dispatchers.IO)
        .onStart(DataFlowObserverStartAction(this))
        .catch(DataFlowObserverErrorHandler(this))
        .flowOn(Dispatchers.Main)
        .collect(DataFlowObserverLoadFlowCollector(this))
}


/** 统一的Flow发送请求*/
fun <T : Any> ViewModel.request(
    retryTimes: Long = 1,
    timeOut: Long = 5000,
    block: suspend () -> T?
) = load(viewModelScope.coroutineContext, retryTimes, timeOut, block)


/** 可以用此方法以同样的处理方式转化成[LiveData]回调*/
fun Flow<Any>.asLiveData(): LiveData<UIState<Any>> {
    return liveData {
        // Each value of the source flow is adapted to UIState.Success, then handled the same way
        // as in load.
        DataFlowObserverAsLiveDataSuccessFlow(this@asLiveData)
            .flowOn(Dispatchers.IO)
            .onStart(DataFlowObserverStartAction(this))
            .catch(DataFlowObserverErrorHandler(this))
            .flowOn(Dispatchers.Main)
            .collect(DataFlowObserverCollector(this))
    }
}

/** 扩展Flow，添加重试方法*/
fun <T : Any> Flow<T>.retryRequest(): Flow<T> {
    // Up to 2 retries. Attempt 0 waits 200 ms, and attempt 1 waits 200 × 2 × 2 = 800 ms. The 1000
    // ms cap would only apply from attempt 2, which is never retried.
    val maxAttempt = 2
    val initialDelay = 200L
    val factor = 2F
    val maxDelay = 1000L
    return retryWhen { cause: Throwable, attempt: Long ->
        if (cause is ApiException && cause.code.isNotRetry()) {
            //如果异常满足拦截校验，则不进行重试
            return@retryWhen false
        }
        if (attempt < maxAttempt) {
            //延迟重试
            val delayMillis = if (attempt == 0L) {
                initialDelay
            } else {
                (initialDelay * (factor * (1 + attempt))).toLong()
                    .coerceAtMost(maxDelay)
            }
            delay(delayMillis)
            true
        } else {
            // After the last retry, the exception passes downstream.
            false
        }
    }
}
