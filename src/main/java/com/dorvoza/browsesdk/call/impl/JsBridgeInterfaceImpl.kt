/*
 * Implements the bridge actions on top of a host activity, and also observes TokenBean changes.
 * goBack() hands off to the activity's back handling; jump() reads a url field from a JSON object
 * and passes it to InteractiveBusParsingUtil.
 */
package com.dorvoza.browsesdk.call.impl

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.dorvoza.browsesdk.call.JsBridgeInterface
import com.dorvoza.browsesdk.call.JsBridgeRegister
import com.talvania.basic.base.BaseActivity
import com.talvania.common.bean.user.TokenBean
import com.talvania.commonui.util.interactive.InteractiveBusParsingUtil
import java.lang.ref.WeakReference

class JsBridgeInterfaceImpl(private val activity: BaseActivity) : JsBridgeInterface,
    Observer<TokenBean> {


    /**
     * 从H5登录
     */
    private var isH5CallLogin = false
    private var registerReference: WeakReference<JsBridgeRegister>? = null


    override fun onChanged(token: TokenBean?) {
        //  此处添加js发起登录成功后处理事件
        if (activity !is BrowseActivity) {
        }
    }

    override fun goBack(): String {
        activity.onBackPressed()
        return ""
    }

    override fun jump(path: String): String {
        try {
            // Expects a JSON object of strings such as {"url": "..."}. If the url key is missing,
            // nothing happens, and malformed JSON is caught, so the bridge call still returns an
            // empty string.
            GsonUtils.fromJson<Map<String, String>>(path,
                object : TypeToken<Map<String, String>>() {}.type)["url"]?.let { url ->
                InteractiveBusParsingUtil.onParseUrl(activity, url)
            }
        } catch (e: Exception) {
        }
        return ""
    }


}
