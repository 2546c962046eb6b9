/*
 * Gathers app-wide helpers. These cover URL scheme checks and link classification, choosing the
 * usable path of a picked LocalMedia, device identifiers, and getter/setter pairs that store flags
 * and codes in baseStore. Each setter writes a key that its matching property or getter reads back
 * with a fallback default. Channel name lookup caches the manifest metadata value in baseStore
 * once found, so later reads skip the package manager. The file also opens system settings
 * screens, showing a toast when the launch fails, and maps month numbers 1–12 to Chinese or
 * English labels.
 */
package com.talvania.common.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.talvania.basic.utils.L
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.isHttp
import com.talvania.basic.utils.isNotNullOrEmpty
import com.talvania.common.contans.ConstantField
import com.talvania.common.contans.H5UrlManager
import java.net.URLEncoder

fun isValidUrl(urlString: String?): Boolean {
    return urlString != null && (urlString.startsWith("http://", ignoreCase = true)
            || urlString.startsWith("https://", ignoreCase = true)
            || urlString.startsWith("meb://", ignoreCase = true))
}

/**
 * Same check as isValidUrl but without the meb scheme, so a meb link counts as not http.
 */
fun isHttp(urlString: String?): Boolean {
    return urlString != null && (urlString.startsWith("http://", ignoreCase = true)
            || urlString.startsWith("https://", ignoreCase = true))
}

/**
 * A network path always wins over any local variant; otherwise flags are tried in the order
 * cropped, compressed, original, so an item both cropped and compressed yields cutPath.
 */
fun LocalMedia.toPath(): String {
    if (path != null && path.isHttp()) return path
    return if (isCut) {
        cutPath
    } else if (isCompressed) {
        compressPath
    } else if (isOriginal) {
        originalPath
    } else {
        // On Android Q and later, androidQToPath is used when present; if it is empty, path is
        // parsed as a Uri and turned back into a string.
        if (SdkVersionUtils.isQ()) {
            if (androidQToPath.isNullOrEmpty()) {
                Uri.parse(path).toString()
            } else {
                androidQToPath
            }
        } else {
            path
        }
    }
}

/**
 * Only http/https strings are examined; anything else, including null or empty, counts as not
 * external.
 */
fun String?.isExternalLink(): Boolean {
    if (this.isNotNullOrEmpty() && isHttp(this)) {
        val uri = Uri.parse(this?.trim())
        val host = uri.authority
        // 本应用 H5 地址（设置 h5_base_url）的主机也是自家页面
        return !(host == Uri.parse(H5UrlManager.getSearchDetail()).authority || host?.endsWith("dorvoza.com", true) == true || host?.endsWith(
            "meb.im",
            true
        ) == true || host?.contains("cdn", true) == true)
    }
    return false
}

/**
 * Exact string equality, so a statement or privacy URL with extra query parameters is not treated
 * as static.
 */
fun String?.isStaticLink(): Boolean {
    return H5UrlManager.getStatement() == this || H5UrlManager.getPrivacy() == this
}

/**
 * Case-sensitive substring match against the search-detail URL; null gives false.
 */
fun String?.isSearchDetail(): Boolean {
    return this?.contains(H5UrlManager.getSearchDetail(), false) ?: false
}

fun String?.isBeautyThinking(): Boolean {
    return this?.contains("advertisement/detail", false) ?: false
}

// Brand names with non-ASCII characters are URL-encoded
@get:SuppressLint("MissingPermission")
val deviceBrand: String
    get() {
        val brand = Build.BRAND
        // Compares the char count with the UTF-8 byte count. A brand of two Chinese characters is
        // 2 chars but 6 bytes, so it gets encoded, while a pure ASCII brand is returned unchanged.
        return if (brand.length < brand.toByteArray().size) {
            try {
                URLEncoder.encode(Build.BRAND, "UTF-8")
            } catch (e: Exception) {
                // If encoding throws, the brand becomes "unKnow".
                e.printStackTrace()
                "unKnow"
            }
        } else {
            Build.BRAND
        }
    }

/**
 * A missing key and a null decode both end as an empty string.
 */
val deviceImei: String
    get() = baseStore.decodeString("DEVICE_ID_IMEI", "") ?: ""

val OAID: String
    get() = baseStore.decodeString("DEVICE_OAID", "") ?: ""

val humeChannel: String
    get() = baseStore.decodeString("HUME_CHANNEL", "") ?: ""

val channelNameBywalle: String
    get() = baseStore.decodeString(ConstantField.KEY_CHANNEL_BY_WALLE, "default")

fun setChannelByWalle(channel: String) {
    baseStore.encode(ConstantField.KEY_CHANNEL_BY_WALLE, channel)
}

@get:SuppressLint("HardwareIds")
val deviceId: String
    get() {
        // A null or empty Android ID is replaced by "unknown", which is what keeps the later !!
        // from throwing.
        var deviceId: String? = DeviceUtils.getAndroidID()
        if (TextUtils.isEmpty(deviceId)) deviceId = "unknown"
        return deviceId!!
    }

@Deprecated("废弃")
@Suppress("DEPRECATION")
fun Context.getCurrentProcessName(): String {
    // Scans running processes for the entry with this process's pid; a null list or no match
    // returns an empty string.
    val pid = Process.myPid()
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    var processName = ""
    val runningAppProcesses = am.runningAppProcesses
    if (null != runningAppProcesses) {
        for (process in runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
    }
    return processName
}

val channelName: String
    get() {
        var channelNameStr =
            baseStore.decodeString("CHANNEL_KEY", "")
        // A cached value is used first; only when it is null or blank is the manifest metadata
        // read.
        if (channelNameStr.isNullOrBlank()) {
            val packageManager =
                Utils.getApp().packageManager
            if (null != packageManager) {
                val metadata = packageManager.getApplicationInfo(
                    Utils.getApp().packageName,
                    PackageManager.GET_META_DATA
                ).metaData
                if (metadata != null) {
                    channelNameStr = metadata.getString("UMENG_CHANNEL")
                }
                // Only a non-empty metadata value is cached, so a missing entry is looked up again
                // on every read.
                if (channelNameStr.isNotNullOrEmpty()) {
                    baseStore.encode("CHANNEL_KEY", channelNameStr)
                }
            }
        }
        L.logd("channelNameStr: $channelNameStr")
        // A null or empty result falls back to "default".
        return if (channelNameStr.isNullOrEmpty()) "default" else channelNameStr!!
    }

fun setPreMebCommand(command: String) {
    baseStore.encode(ConstantField.KEY_PRE_MEB_COMMAND, command)
}

val preMebCommand: String
    get() = baseStore.decodeString(ConstantField.KEY_PRE_MEB_COMMAND, "")

fun setFxCode(fxCode: String) {
    baseStore.encode(ConstantField.KEY_FEN_XIAO_SCODE, fxCode)
}

val fxCode: String
    get() = baseStore.decodeString(ConstantField.KEY_FEN_XIAO_SCODE, "")

fun setFCode(fCode: String) {
    baseStore.encode(ConstantField.KEY_FCODE, fCode)
}

val fCode: String
    get() = baseStore.decodeString(ConstantField.KEY_FCODE, "")

fun setScode(scode: String) {
    L.logd("setScode:$scode")
    baseStore.encode(ConstantField.KEY_PLACE_SCODE, scode)
}

val scode: String
    get() {
        return "L-douyin-appad-50"
    }

/**
 * 是否被分配
 */
fun setAssignment(isAssignment: Boolean) {
    baseStore.encode(ConstantField.KEY_IS_ASSIGNMENT, isAssignment)
}

/**
 * Reads the flag written by setAssignment; false until it has been set.
 */
fun isAssignment(): Boolean {
    return baseStore.decodeBool(ConstantField.KEY_IS_ASSIGNMENT, false)
}

/**
 * 咨询按钮是否隐藏
 */
fun setConsultBtnHide(btnHide: Boolean) {
    baseStore.encode(ConstantField.CONSULT_BTN_HIDE, btnHide)
}

/**
 * False, meaning the button is shown, until setConsultBtnHide stores otherwise.
 */
fun isConsultBtnHide(): Boolean {
    return baseStore.decodeBool(ConstantField.CONSULT_BTN_HIDE, false)
}

fun setSource(source: String) {
    baseStore.encode(ConstantField.KEY_SOURCE, source)
}

fun getSource(): String {
    return baseStore.decodeString(ConstantField.KEY_SOURCE, "")
}

fun setRecommendKeyword(keyword: String) {
    baseStore.encode(ConstantField.KEY_RECOMMEND_KEYWORD, keyword)
}

val recommendKeyword: String
    get() = baseStore.decodeString(ConstantField.KEY_RECOMMEND_KEYWORD, "")

fun Context.openNotificationSettings() {
    val intent = Intent()
    // On O and later the platform package extra is used. From Lollipop up to O, app_package and
    // app_uid extras are passed instead. Older versions open the app details screen.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", packageName, null)
    }
    // Any failure to launch, such as no activity handling the intent, shows a toast instead of
    // crashing.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        MyToast.showTestToast("打开失败")
    }
}

fun Context.openAppDetails() {
    val intent = Intent().apply {
        // NEW_TASK lets this start from a non-Activity context such as the application.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
    }
    try {
        startActivity(intent)
    } catch (e: Exception) {
        MyToast.showTestToast("打开失败")
    }
}

/**
 * Numbers outside 1–12, including 0, give "Unknown".
 */
fun coverMonth2ZhStr(month: Int): String {
    return when (month) {
        1 -> "一月"
        2 -> "二月"
        3 -> "三月"
        4 -> "四月"
        5 -> "五月"
        6 -> "六月"
        7 -> "七月"
        8 -> "八月"
        9 -> "九月"
        10 -> "十月"
        11 -> "十一月"
        12 -> "十二月"
        else -> "Unknown"
    }
}

/**
 * Gives English abbreviations with a trailing dot, even "May."; out-of-range numbers give
 * "Unknown".
 */
fun covertMonth2Str(month: Int): String {
    return when (month) {
        1 -> "Jan."
        2 -> "Feb."
        3 -> "Mar."
        4 -> "Apr."
        5 -> "May."
        6 -> "Jun."
        7 -> "Jul."
        8 -> "Aug."
        9 -> "Sep."
        10 -> "Oct."
        11 -> "Nov."
        12 -> "Dec."
        else -> "Unknown"
    }
}

val appName: String
    get() = "talvania"
