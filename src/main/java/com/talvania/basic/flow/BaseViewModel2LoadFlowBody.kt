package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Body of the `loadFlow` live-data builder: maps the block on IO, then emits
 * the start and error states and collects each result on Main into the scope.
 */
internal class BaseViewModel2LoadFlowBody<T>(private val block: Flow<T>) :
    suspend (LiveDataScope<UIState<T>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<UIState<T>>) {
        // The first flowOn moves only the upstream mapping to IO. The second one runs onStart and
        // catch on Main. catch handles only upstream errors, and collect runs in the live-data
        // builder's own context.
        DataFlowObserverAsLiveDataSuccessFlow(block)
            .flowOn(Dispatchers.IO)
            .onStart(DataFlowObserverStartAction(scope))
            .catch(DataFlowObserverErrorHandler(scope))
            .flowOn(Dispatchers.Main)
            .collect(DataFlowObserverCollector(scope))
    }
}
