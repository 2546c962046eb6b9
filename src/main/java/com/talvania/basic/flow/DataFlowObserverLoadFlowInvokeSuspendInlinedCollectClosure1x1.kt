package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

class DataFlowObserverLoadFlowInvokeSuspendInlinedCollectClosure1x1(private val liveData: LiveDataScope<UIState.Success>) :
    FlowCollector<UIState.Success> {
    override suspend fun emit(value: UIState.Success) {
        liveData.emit(value)
    }
}
