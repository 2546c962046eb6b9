package com.talvania.basic.flow

import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps upstream values to success states.
 */
    internal class DataFlowObserverAsLiveDataInvokeSuspendInlinedMapClosure1x1(
        private val upstream: Flow<Any>
    ) : Flow<UIState.Success<Any?>> {

        override suspend fun collect(collector: FlowCollector<UIState.Success<Any?>>) {
            upstream.collect(AsLiveDataSuccessMapCollector(collector, this))
        }
    }
