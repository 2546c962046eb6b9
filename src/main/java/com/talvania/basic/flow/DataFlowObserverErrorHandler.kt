/*
 * Handles a failure caught in the flow by emitting an error state into the live data scope rather
 * than rethrowing it.
 */
package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.net.ExceptionEngine
import com.talvania.basic.net.bean.IResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts a caught throwable into an error state.
 */
    internal class DataFlowObserverErrorHandler<T>(
        private val scope: LiveDataScope<UIState<T>>
    ) : suspend (FlowCollector<UIState.Success<T>>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<UIState.Success<T>>, e: Throwable) {
            // The engine maps the throwable to a response bean, whose code and message then build
            // the API exception.
            val exceptionHandle: IResponseBean<Any?> = ExceptionEngine.convertResult(e)
            // The error goes out through the scope, not through the given collector.
            scope.emit(
                UIState.Err(
                    ApiException(
                        exceptionHandle.code(),
                        exceptionHandle.message()
                    )
                )
            )
        }
    }
