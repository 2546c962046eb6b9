/*
 * Wraps Timber: initLog plants a tree that forwards logs above debug to FakeCrashLibrary, and the
 * logX helpers pass strings to Timber at each priority.
 */
package com.talvania.basic.utils

import android.util.Log
import timber.log.Timber

object L {
@JvmStatic
fun initLog(){
    initTimber()
}

private fun initTimber(){
    Timber.plant(
            object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    // 只上报 verbose 和 debug 以外的日志
                    if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                        FakeCrashLibrary.log(priority, tag, message)
                        // A throwable is forwarded separately only at ERROR and WARN; at INFO or
                        // ASSERT only the message is passed.
                        if (t != null) {
                            if (priority == Log.ERROR) {
                                FakeCrashLibrary.logError(t)
                            } else if (priority == Log.WARN) {
                                FakeCrashLibrary.logWarning(t)
                            }
                        }
                    }
                }
            }
    )
}

@JvmStatic
fun logi(obj:String) {
    Timber.i(obj)
}

@JvmStatic
fun loge(message:String?){
    Timber.e(message ?: "")
}

@JvmStatic
fun logd(obj:String) {
    Timber.d(obj)
}

@JvmStatic
fun logw(obj:String){
    Timber.w(obj)
}

@JvmStatic
fun logv(obj:String){
    Timber.v(obj)
}
}
