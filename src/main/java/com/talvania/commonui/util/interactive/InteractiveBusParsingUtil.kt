/*
 * Turns link strings into in-app navigation. onParseUrl trims and validates the text, parses it
 * into a Uri, and first saves any scode and fcode attribution codes through prefetchParamsAndSave.
 * Web links then open the browse route, while other links go by authority to the handlers that
 * need no login and, failing those, to the one that needs login. Each handled link is stored in
 * ACache for five minutes so that checkPreUrl can compare later text against it. A chat link that
 * arrives before login is held in mParseCache and replayed when the token LiveData reports a
 * logged-in user.
 */
package com.talvania.commonui.util.interactive

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.LibApplication
import com.talvania.basic.core.AppManager
import com.talvania.basic.utils.ACache
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.getImageFileName
import com.talvania.basic.utils.savePictureToAlbum
import com.talvania.basic.utils.toSafeInt
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.event.JumpOfferEvent
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.common.utils.baseStore
import com.talvania.common.utils.isValidUrl
import com.talvania.common.utils.setFCode
import com.talvania.common.utils.setScode
import com.talvania.commonui.util.LoginFilter
import com.talvania.commonui.util.gotoBrowse
import org.greenrobot.eventbus.EventBus

/**
 * As a Kotlin object this is a lazily created singleton, so the init block and its login observer
 * exist only after the object is first accessed.
 */
object InteractiveBusParsingUtil {

    /**
     * Holds at most one link waiting for login; a second deferred link replaces the first.
     */
    var mParseCache: Uri? = null

    init {
        // observeForever needs no lifecycle owner, and LiveData hands it the current token value
        // at once if one is set, so a login that has already happened can replay the cache
        // straight away.
        UserInfoHelper.getTokenBeanByLiveData().observeForever {
            if (UserInfoHelper.isLoginAndUserNotNull()) {
                onParseCache()
            }
        }
    }

    private fun onParseCache() {
        // With no top activity the cached link is kept until a later token change finds one.
        AppManager.getAppManager().topActivity?.let { activity ->
            mParseCache?.let { uri ->
                mParseCache = null
                // The cache is cleared before the replay, so a link that is handled is not handled
                // again on the next token emission.
                onParseUrlByLogin(activity, uri)
            }
        }
    }

    /**
     * 解析URL -> 意图 -> ARouter -> 跳转页面
     */
    fun onParseUrl(context: Context, outUrl: String): Boolean {
        // Trimming lets padded clipboard text pass validation and makes the stored value match
        // checkPreUrl, which also trims its argument.
        val url = outUrl.trim()
        var hasProcess = false
        L.logd("onParseUrl: url = $url")
        if (!isValidUrl(url)) {
            L.logd("onParseUrl: err: invalid url...")
            return hasProcess
        }
        val uri = Uri.parse(url)
        uri?.let {
            val scheme = it.scheme
            val host = it.authority
            val query = it.query
            val path = it.path
            // Attribution codes are saved before dispatch, so they are kept even when no handler
            // claims the link.
            prefetchParamsAndSave(uri)
            when {
                // Both scheme checks ignore case, and because && binds tighter than ||, a null
                // scheme falls through to the else branch.
                scheme != null && scheme.equals("http", ignoreCase = true) || scheme != null && scheme.equals(
                    "https",
                    ignoreCase = true
                )
                -> {
                    val strUri: String = uri.toString()
                    // When filterUrl returns true the browser does not open, yet the link still
                    // counts as handled.
                    if (!filterUrl(context, strUri)) {
                        ARouter.getInstance()
                            .build("/browse_activity/cpt_app_activity_browse_path")
                            .withString("EXTRA_URL", strUri)
                            .navigation(context, CustomNavigateCallback())
                    }
                    hasProcess = true
                }
                else -> {
                    // Handlers that need no login run first; the login-gated handler is tried only
                    // when none of them claims the host.
                    hasProcess = onParseUrlByNoLogin(context, uri)
                    if (!hasProcess) {
                        hasProcess = onParseUrlByLogin(context, uri)
                    }
                }
            }
        }
        // Only handled links are recorded, so a failed parse leaves the previous entry in place.
        if (hasProcess) savePreParseUrl(url)
        return hasProcess
    }

    fun savePreParseUrl(url: String) {
        try {
            // The entry lives 5 * 60 = 300 seconds and replaces any earlier one; cache errors are
            // ignored so they never affect navigation.
            ACache.get(LibApplication.context).put("preParse", url, 5 * 60)
        } catch (e: Exception) {
        }
    }

    fun checkPreUrl(url: String): Boolean {
        return try {
            // Returns true only while the cached entry equals the trimmed argument; a missing or
            // expired entry gives null, which never equals a String.
            ACache.get(LibApplication.context).getAsString("preParse") == url.trim()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取 source、scode、fcode，并且保存
     */
    fun prefetchParamsAndSave(
        uri: Uri?
    ) {
        uri?.let {
            val url: String = it.toString()
            // The tail from the first '?' keeps the '?' itself; for "x:y?scode=A&fcode=B" it is
            // "?scode=A&fcode=B".
            val index = url.indexOf("?")
            val urlSubstring = if (index == -1) {
                ""
            } else {
                L.logd("GUIYIN  urlSubstring==${url.substring(index)}")
                url.substring(index)
            }

            //repair illegal url
            val urldecode: Uri = Uri.parse("ff://uri${urlSubstring}")
            L.logd("GUIYIN  url==$urldecode")
            val source: String = urldecode.getQueryParameter("source") ?: ""
            val fcode: String = urldecode.getQueryParameter("fcode") ?: ""
            var scode: String = urldecode.getQueryParameter("scode") ?: ""
            val fingerCode: String = urldecode.getQueryParameter("fingerprint") ?: ""
            L.logd("GUIYIN  scode==$scode  fingerCode==$fingerCode")
            // When a source parameter is present, setScode runs even if scode is empty.
            if (source.isNotEmpty()) {
                scode = urldecode.getQueryParameter("scode") ?: ""
                setScode(scode)
            }

            // refresh
            if (fcode.isNotEmpty()) setFCode(fcode)
            if (scode.isNotEmpty()) setScode(scode)
        }
    }


    /**
     * Maps a floor price dialog type and the strategy flag to its converted value; unknown types give -1.
     */
    private fun covertFloorPriceDialogTypeValue(type: Int, isStrategy: Boolean?): Int {
        // Example: type 1 with isStrategy true gives 5; a null or false flag gives 2.
        return when (type) {
            0 -> if (isStrategy == true) 3 else 0
            1 -> if (isStrategy == true) 5 else 2
            2 -> if (isStrategy == true) 4 else 1
            3 -> 6
            4 -> 7
            else -> -1
        }
    }

    private fun onParseUrlByNoLogin(context: Context, uri: Uri): Boolean {
        L.logd("onParseUrlByNoLogin: uri = $uri")
        val host = uri.authority
        // The host match ignores case, and a null authority never matches.
        if (host.equals("blackList", true)) {
            ARouter.getInstance().build("/mainapp_home/cpt_mainapp_activity_index_path")
                .navigation(context, object : CustomNavigateCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        // The event is posted in onArrival, that is, only after the index route
                        // has been reached.
                        EventBus.getDefault().post(JumpOfferEvent())
                    }
                })
            MebSensorsDataHelper.clickRecommand(
                "机构热榜详情页",
                "",
                "查机构报价"
            )
            return true
        }
        if (host.equals("mebToComment", true)) {
            val tab = uri.getQueryParameter("type")?.toSafeInt() ?: 0
            val userId = uri.getQueryParameter("id") ?: ""
            val hospitalId = uri.getQueryParameter("hospitalId") ?: ""
            val flag = uri.getQueryParameter("flag")?.toSafeInt() ?: 0
            // When the type parameter is missing, tab is 0 and the full evaluation list opens; any
            // other value opens the detail screen with the user id and flag.
            if(tab==0) {
                ARouter.getInstance().build("/content/cpt_content_activity_all_organization_evaluate")
                    .withString("EXTRA_ID", hospitalId)
                    .navigation(context, CustomNavigateCallback())
            }else {
                ARouter.getInstance().build("/content/cpt_content_activity_organization_evaluate_detail")
                    .withString("EXTRA_ID", hospitalId)
                    .withString("EXTRA_OTHER_ID",userId)
                    .withInt("EXTRA_TYPE",flag)
                    .navigation(context, CustomNavigateCallback())
            }
            return true
        }
        if (host.equals("advertisement", true)) {
            val paramMap = hashMapOf<String, String?>()
            val paramsName = uri.queryParameterNames
            val params = paramsName.toList()
            // Only when both tabIndex and groupId are present is every query parameter copied,
            // null values included, for the map-based detail URL. Otherwise the id is used.
            if (params.contains("tabIndex") && params.contains("groupId")) {
                params.forEach {
                    paramMap[it] = uri.getQueryParameter(it)
                }
                ARouter.getInstance()
                    .build("/browse_activity/cpt_app_activity_browse_path")
                    .withString(
                        "EXTRA_URL",
                        H5UrlManager.getAdvertisementDetail(paramMap)
                    )
                    .navigation(context, CustomNavigateCallback())
                return true
            }

            val advertisementId = uri.getQueryParameter("id") ?: ""
            // this advertisement id is consumed without navigating
            if (advertisementId == "3a042f60-0236-d3e6-88e1-bb3d788c39a0") {
                return true
            }
            if (advertisementId.isEmpty()) {
                L.loge("广告 参数错误:id 不能为null")
                // Returning false sends the link on to onParseUrlByLogin.
                return false
            }
            ARouter.getInstance()
                .build("/browse_activity/cpt_app_activity_browse_path")
                .withString("EXTRA_URL", H5UrlManager.getAdvertisementDetail(advertisementId))
                .navigation(context, CustomNavigateCallback())
            return true
        }

        return false
    }

    private fun onParseUrlByLogin(context: Context, uri: Uri): Boolean {
        // A chat link received while logged out is stashed and a login is requested. Returning
        // false means onParseUrl does not record it; the init observer replays it after login.
        if (!UserInfoHelper.isLoginAndUserNotNull() && "chatSendMsg".equals(uri.authority, true)) {
            mParseCache = uri
            LoginFilter.loginFilter { }
            return false
        }

        val host = uri.authority
        L.logd("解析协议：$uri")
        if ("chatSendMsg".equals(host, true)) {
            val chatSource = uri.getQueryParameter("source") ?: ""
            val userMsg = uri.getQueryParameter("userMsg") ?: ""
            val type = uri.getQueryParameter("type") ?: ""
            val pageType = uri.getQueryParameter("pageType") ?: 0
            L.logd("剪贴板中的userMsg   $userMsg")
            // Only a pageType parameter of exactly "1" records the click; when the parameter is
            // missing the value falls back to 0, which never matches.
            if (pageType == "1") {
                MebSensorsDataHelper.clickRecommand(
                    "机构热榜详情页",
                    "",
                    "在线咨询"
                )
            }
            context.gotoBrowse(
                H5UrlManager.getConsultH5Url(baseStore.decodeString("推广码", ""))
            )
            return true
        }
        return false
    }

    /**
     * 保存图库
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap) {
        // Saving runs on a new thread; a null path from savePictureToAlbum selects the failure
        // toast.
        Thread {
            val saveFilePath =
                savePictureToAlbum(context, bitmap, getImageFileName(".jpeg"))
            if (saveFilePath != null) {
                MyToast.showToast("已保存，可打开相册进行分享哦")
            } else {
                MyToast.showToast("保存失败")
            }
        }.start()
    }

    /**
     * false:正常跳转
     */
    private fun filterUrl(context: Context, url: String): Boolean {
        return false
    }


}
