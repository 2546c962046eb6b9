package com.talvania.basic.flow

import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each upstream value in a success state.
 */
internal class AsLiveDataSuccessMapCollector(
    private val downstream: FlowCollector<UIState.Success<Any?>>,
    private val mapFlow: DataFlowObserverAsLiveDataInvokeSuspendInlinedMapClosure1x1
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        downstream.emit(UIState.Success(value))
    }
}
