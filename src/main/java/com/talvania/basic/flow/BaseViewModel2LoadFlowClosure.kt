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
internal class BaseViewModel2LoadFlowClosure<T>(private val block: Flow<T>) :
    suspend (LiveDataScope<UIState<T>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<UIState<T>>) {
        DataFlowObserverAsLiveDataInvokeSuspendInlinedMapClosure1x1(block)
            .flowOn(Dispatchers.IO)
            .onStart(DataFlowObserverLoadFlowClosure1x2(scope))
            .catch(DataFlowObserverLoadFlowClosure1x3(scope))
            .flowOn(Dispatchers.Main)
            .collect(DataFlowObserverLoadInvokeSuspendInlinedCollectClosure1x1(scope))
    }
}
