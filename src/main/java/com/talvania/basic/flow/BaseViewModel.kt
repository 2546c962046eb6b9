/*
 * Runs a suspend request and publishes its progress as UIState through loading. Loading is set at
 * once; the block then runs in viewModelScope through request with retryTimes, limited to 30
 * seconds in total. The result becomes Success, or ExceptionEngine turns the failure into an Err
 * that holds an ApiException.
 */
package com.talvania.basic.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.net.ExceptionEngine
import com.talvania.basic.utils.request

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * @Deprecated("使用BaseViewModel2或者直接使用ViewModel")
 */
@Deprecated("使用BaseViewModel2或者直接使用ViewModel")
open class BaseViewModel<T : Any> : ViewModel() {

    val loading: MutableLiveData<UIState<T>> = MutableLiveData<UIState<T>>()

    /**
     * Assigning loading.value requires the main thread, so load must be called from it.
     */
    fun load(retryTimes: Int = 3, block: suspend () -> T) {
        loading.value = UIState.Loading
        viewModelScope.launch {
            try {
                // When the timeout expires, a TimeoutCancellationException is thrown; it is an
                // Exception, so the catch below turns it into Err.
                val data = withTimeout(30_000L) {
                    request(retryTimes) { block() }
                }
                loading.value = UIState.Success(data)
            } catch (e: Exception) {
                ExceptionEngine.convertResult(e).let {
                    loading.value = UIState.Err(ApiException(it.code(), it.message()))
                }
            }
        }
    }

}
