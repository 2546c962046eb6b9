/*
 * Turns a suspend block or a Flow into LiveData of UIState, emitting Loading first, then Success
 * per value or one Err. Both helpers run in liveData builders tied to viewModelScope and map
 * failures through ExceptionEngine.convertResult into an ApiException.
 */
package com.talvania.basic.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.net.ExceptionEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

open class BaseViewModel2 : ViewModel() {

    companion object {
        const val DEFAULT_TIME = 5000L
    }

    fun <T> load(
        timeOut: Long = DEFAULT_TIME,
        block: suspend () -> T
    ): LiveData<UIState<T>> {
        // timeOut is how many milliseconds the builder keeps running after the last observer
        // leaves.
        return liveData(viewModelScope.coroutineContext, timeOut) {
            flow<UIState<T>> { emit(UIState.Success(block.invoke())) }
                .flowOn(Dispatchers.IO)
                .onStart { emit(UIState.Loading) }
                .catch {
                    val bean = ExceptionEngine.convertResult(it)
                    emit(UIState.Err(ApiException(bean.code(), bean.message())))
                }
                .flowOn(Dispatchers.Main)
                .collect {
                    emit(it)
                }
        }
    }

    //请思考和上述load方法的区别?
    // Loading and error states are emitted straight to the LiveData, not through the flow.
    fun <T> loadFlow(block: Flow<T>): LiveData<UIState<T>> {
        // No timeout is given here, and no flowOn, so the liveData defaults apply.
        return liveData(viewModelScope.coroutineContext) {
            block.map { UIState.Success(it) }
                .onStart { this@liveData.emit(UIState.Loading) }
                .catch {
                    val bean = ExceptionEngine.convertResult(it)
                    this@liveData.emit(UIState.Err(ApiException(bean.code(), bean.message())))
                }.collect {
                    emit(it)
                }
        }
    }
}
