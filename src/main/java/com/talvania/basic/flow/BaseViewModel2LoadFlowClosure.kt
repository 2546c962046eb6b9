package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Body of the `loadFlow` live-data builder: maps the block on IO, then emits
 * the start and error states and collects each result on Main into the scope.
 */
internal class BaseViewModel2LoadFlowClosure(private val block: Flow<Any?>) :
    suspend (LiveDataScope<Any?>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        BaseViewModel2LoadFlowInvokeSuspendInlinedMapClosure1x1(block)
            .flowOn(Dispatchers.IO)
            .onStart(BaseViewModel2LoadFlowClosure1x2(scope))
            .catch(BaseViewModel2LoadFlowClosure1x3(scope))
            .flowOn(Dispatchers.Main)
            .collect(BaseViewModel2LoadFlowInvokeSuspendInlinedCollectClosure1x1(scope))
    }
}
