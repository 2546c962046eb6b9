/*
 * Keeps a server-anchored clock: after setServerTime, currTime adds the monotonic time elapsed
 * since that call, e.g. set 1,000,000 at elapsed 5,000 and read at 8,000 gives 1,003,000.
 */
package com.talvania.basic.utils

import android.os.SystemClock

object MebTimeHelper {

    /**
     * 服务器时间，未设置时为-1
     */
    private var mServerTime: Long = -1
    private var mLocalElapsedRealtime: Long = -1


    fun setServerTime(time: Long) {
        mServerTime = time
        mLocalElapsedRealtime = SystemClock.elapsedRealtime()
    }

    /**
     * 默认返回本地时间，设置过服务端时间后，使用基于系统运行时间的方法
     */
    fun currTime(): Long {
        if (mServerTime != -1L) {
            return mServerTime + (SystemClock.elapsedRealtime() - mLocalElapsedRealtime)
        }
        return System.currentTimeMillis()
    }
}
