/*
 * Holds a single process-wide handler for activity results, to which BaseActivity forwards every
 * onActivityResult call.
 */
package com.talvania.basic.base

import android.content.Intent

import java.lang.ref.WeakReference

interface ShareResultHandleDelegate {


    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * 委托者
     */
    companion object {

        /**
         * A weak reference, so the holder never keeps the delegate alive. Setting a new delegate
         * replaces the old one, and a collected delegate reads as null.
         */
        private var reference: WeakReference<ShareResultHandleDelegate>? = null

        /**
         * @return 获取onActivityResult处理代理对象
         */
        fun getShareResultHandleDelegate(): ShareResultHandleDelegate? {
            return if (reference == null) null else reference!!.get()
        }

        /**
         * 设置onActivityResult代理对象
         *
         * @param delegate ShareResultHandleDelegate
         */
        fun setShareResultHandleDelegate(delegate: ShareResultHandleDelegate) {
            reference = WeakReference(delegate)
        }
    }


}
