/*
 * Emits a loading state into the live data scope each time it is invoked, writing to the scope
 * rather than the collector.
 */
package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the loading state when the flow starts.
 */
    internal class DataFlowObserverStartAction<T>(
        private val scope: LiveDataScope<UIState<T>>
    ) : suspend (FlowCollector<UIState.Success<T>>) -> Unit {

        override suspend fun invoke(collector: FlowCollector<UIState.Success<T>>) {
            // Loading takes no value, so it fits any T.
            scope.emit(UIState.Loading)
        }
    }
