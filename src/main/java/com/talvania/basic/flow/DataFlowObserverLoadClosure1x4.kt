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
    internal class DataFlowObserverLoadClosure1x4(
        private val scope: LiveDataScope<Any?>
    ) : suspend (FlowCollector<UIState.Success<Any?>>, Throwable) -> Unit {

        override suspend fun invoke(collector: FlowCollector<UIState.Success<Any?>>, e: Throwable) {
            val exceptionHandle: IResponseBean = ExceptionEngine.convertResult(e)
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
