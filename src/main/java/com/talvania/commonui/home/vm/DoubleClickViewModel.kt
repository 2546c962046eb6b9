/*
 * Activity-scoped signal for home-tab double taps, read by each page that observes it.
 */
package com.talvania.commonui.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DoubleClickViewModel : ViewModel() {

    private val _homeDoubleClickLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    fun tabHomeDoubleClick() {
        // postValue may be called from any thread; taps posted before the main thread runs merge
        // into one delivery.
        _homeDoubleClickLiveData.postValue(true)
    }

    val homeDoubleClickLiveData
        get() = _homeDoubleClickLiveData as LiveData<Boolean>

}
