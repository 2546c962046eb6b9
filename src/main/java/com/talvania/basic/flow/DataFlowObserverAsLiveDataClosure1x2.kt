package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state when the flow starts.
 */
    internal class DataFlowObserverAsLiveDataClosure1x2(
        private val scope: LiveDataScope<Any?>
    ) : suspend (FlowCollector<UIState.Success<Any?>>) -> Unit {

        override suspend fun invoke(collector: FlowCollector<UIState.Success<Any?>>) {
            scope.emit(UIState.Loading)
        }
    }
