/*
 * Forwards each successful UI state collected from a flow straight into a LiveData scope, making
 * it the LiveData's value.
 */
package com.talvania.basic.flow

import androidx.lifecycle.LiveDataScope
import com.talvania.basic.core.UIState
import kotlinx.coroutines.flow.FlowCollector

class DataFlowObserverLoadFlowCollector<T>(private val liveData: LiveDataScope<UIState<T>>) :
    FlowCollector<UIState.Success<T>> {
    override suspend fun emit(value: UIState.Success<T>) {
        liveData.emit(value)
    }
}
