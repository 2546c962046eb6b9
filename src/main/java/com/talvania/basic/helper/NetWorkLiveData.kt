/*
 * Turns system network callbacks into a Boolean LiveData. The default-network callback is
 * registered while at least one observer is active and unregistered when the last one goes
 * inactive, so nothing listens while no screen is watching. observerNetWork is how lifecycle
 * owners subscribe.
 */
package com.talvania.basic.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.talvania.basic.utils.L

/**
 * 网络连接状态：有观察者时监听系统网络回调，网络可用时发出 true，断开时发出 false
 */
object NetWorkLiveData : LiveData<Boolean>() {

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because network callbacks arrive off the main thread; observers
            // still receive the value on the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    private val connectivityManager: ConnectivityManager
        get() = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        // The same callback object is passed to both register and unregister, which is what lets
        // onInactive remove it.
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

fun LifecycleOwner.observerNetWork(observer: (Boolean) -> Unit) {
    val liveDataObserver = Observer<Boolean>() {
        observer.invoke(it)
    }
    L.logd("observer:hashCode:${liveDataObserver.hashCode()}")
    // Each call wraps the lambda in a new Observer, so two calls from one owner deliver every
    // change twice.
    NetWorkLiveData.observe(this, liveDataObserver)
}
