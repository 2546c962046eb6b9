package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each success state into the live data scope.
 */
internal class DataFlowObserverCollector<T>(
    private val scope: LiveDataScope<UIState<T>>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream emits only Success states, so this cast holds. Loading and Err states reach the
        // scope elsewhere.
        scope.emit(value as UIState.Success<T>)
    }
}
