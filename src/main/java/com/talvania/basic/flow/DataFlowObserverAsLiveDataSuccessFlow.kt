/*
 * Turns any upstream flow into a flow of success states, doing no work until a collector arrives.
 */
package com.talvania.basic.flow

import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps upstream values to success states.
 */
    internal class DataFlowObserverAsLiveDataSuccessFlow<T>(
        private val upstream: Flow<T>
    ) : Flow<UIState.Success<T>> {

        override suspend fun collect(collector: FlowCollector<UIState.Success<T>>) {
            // Each collect runs upstream again through a wrapping collector that passes every
            // value on inside a success state.
            upstream.collect(AsLiveDataSuccessMapCollector(collector))
        }
    }
