package com.talvania.basic.flow

import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each upstream value in a success state.
 */
internal class AsLiveDataSuccessMapCollector<T>(
    private val downstream: FlowCollector<UIState.Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value, null included, becomes its own Success; nothing is dropped or merged.
        downstream.emit(UIState.Success(value))
    }
}
