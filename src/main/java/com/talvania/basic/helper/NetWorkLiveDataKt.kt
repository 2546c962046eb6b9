@file:JvmName("NetWorkLiveDataKt")

package com.talvania.basic.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talvania.basic.utils.L

fun LifecycleOwner.observerNetWork(observer: (Boolean) -> Unit) {
    val liveDataObserver = Observer<Boolean>() {
        observer.invoke(it)
    }
    L.logd("observer:hashCode:${liveDataObserver.hashCode()}")
    NetWorkLiveData.observe(this, liveDataObserver)
}
