/*
 * Closes the Weibo share Activity on its second and every later onResume, and resets the count
 * when it is destroyed. The counter lives in a singleton, so callers must forward both onResume
 * and onDestroy. Example: resume gives 1, resume again gives 2 and the activity finishes, destroy
 * resets it to 0.
 */
package com.talvania.basic.core

import android.app.Activity

import com.talvania.basic.utils.L

/**
 * 统计微博分享透明 Activity 的 onResume 次数, 第2次起直接关闭该 Activity
 */
@Deprecated(
    message = "升级微博SDK到 openDefault-10.9.0.aar 后此问题已修复了, 暂不需要使用此方式间接修复",
)
object SinaShareTransActivityFix {

    private val shareTransClassName = "com.sina.weibo.sdk.share.ShareTransActivity"
    private var countOnResume = 0

    fun onResume(activity: Activity) {
        if (activity.isShareTrans()) {
            countOnResume += 1
            L.logd("shareTrans: countOnResume: $countOnResume")
            if (countOnResume >= 2) {
                activity.finish()
            }
        }
    }

    fun onDestroy(activity: Activity) {
        if (activity.isShareTrans()) {
            countOnResume = 0
        }
    }

    private fun Activity.isShareTrans(): Boolean {
        // The class is matched by its name string, so this code needs no compile-time reference to
        // the SDK class.
        return this::class.java.canonicalName == shareTransClassName
    }
}
