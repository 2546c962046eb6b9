/*
 * Extension helpers for Gson-backed JSON conversion, lenient string parsing, input checks and
 * width-relative sizing. Sizes scale against a 750-unit design width through the lazily cached
 * wProportion, which px, pxf, wPx, wPxf and tpx all read. The other helpers create Banners in Anko
 * layouts, find a Context's Activity, check permissions and SDK level, read image bounds and
 * launch an activity of this package.
 */
package com.talvania.basic.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.ViewManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.talvania.basic.base.BaseActivity
import com.youth.banner.Banner
import org.jetbrains.anko.custom.ankoView
import java.util.regex.Pattern

/**
 * 自定义扩展方法
 */

//缓存屏幕宽度比例
val wProportion by lazy { (ScreenUtils.getScreenWidth().toFloat()) / 750 }

//普通Json解析
inline fun <reified T : Any> String.toObj()
        = GsonUtils.fromJson<T>(this, object : TypeToken<T>() {}.type)

//序列化Json解析
inline fun <reified T> JsonElement.toObj(): T? {
    // The anonymous TypeToken keeps the reified generic type, so List<Foo> parses with its element
    // type. Any parse failure returns null instead of throwing.
    return try {
        GsonUtils.getGson().fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

//Obj --> Json
fun Any.toJson(): String = GsonUtils.toJson(this)

/**
 * Pads single-digit values for clock display. For example, 7 gives "07" and 12 stays "12".
 */
fun Long.timeFormat(): String {
    return if (this < 10L) "0$this" else "$this"
}

fun String.isPhone()
        = Pattern.matches("(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}\$", this)

fun String.isMobile() = RegexUtils.isMobileSimple(this)

fun String.isHttp() = (startsWith("http", true) || startsWith("https", true))

//昵称规则
fun String.isNickRule() = Pattern.matches("([\u4e00-\u9fa5]|[0-9]|[a-zA-Z]){2,15}", this)

//Safe String --> NumberType
fun String.toSafeInt() = try { toInt() } catch (e: Exception) { 0 }
fun String.toSafeBoolean() = try { toBoolean() } catch (e: Exception) { null }
/**
 * These parsers fall back to zero of their type on unparsable text. For example,
 * "12a".toSafeLong() gives 0L.
 */
fun String.toSafeLong() = try { toLong() } catch (e: Exception) { 0L }
fun String.toSafeDouble() = try { toDouble() } catch (e: Exception) { 0.0 }
fun String.toSafeFloat() = try { toFloat() } catch (e: Exception) { 0F }
fun String.toSafeShort(): Short = try { toShort() } catch (e: Exception) { 0 }

//Anko布局中创建Banner
fun ViewManager.banner(theme: Int = 0): Banner = banner(theme) {}

fun ViewManager.banner(theme: Int = 0, init: Banner.() -> Unit): Banner = ankoView({ Banner(it) }, theme, init)

fun String.toColor(normal: Int = 0) = try { Color.parseColor(this) } catch (e: Exception) { normal }

//设置TextViewPx单位大小
fun TextView.setTextSizePx(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

fun TextView.toText() = text.toString().trim()

/**
 * Scales a design-width value to screen pixels, truncating the result. On a 1080 px wide screen
 * wProportion is 1.44, so 100.px is 144 and 5.px is 7.
 */
val Int.px: Int get() { return (wProportion * this).toInt() }
val Int.pxf: Float get() { return (wProportion * this) }

fun wPxf(px: Int): Float { return wPx(px).toFloat() }
fun wPx(px: Int): Int { return px.px }

fun screenWidth(): Int = ScreenUtils.getScreenWidth()
fun screenHeight(): Int = ScreenUtils.getScreenHeight()

fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun Int.isNotFound(): Boolean {
    return this == -401 || this == -402 || this == -404
}

fun Int.isNotRetry(): Boolean {
    return this == -401 || this == -402 || this == -404 || this == -200 || this == 0 || this == 401 || this == 404
            || this == 400 || this == 500 || this == 504
}

/**
 * Activities are ContextWrappers, so walking baseContext finds the Activity under any chain of
 * wrappers. A chain that ends without one, such as the application context, returns null.
 */
fun Context.toActivity(): Activity? {
    if (this is BaseActivity) return this
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.isGranted(permission: String): Boolean {
    // Runtime permissions don't exist below Marshmallow, so the result there is always true.
    return !isMarshmallow() or (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
}

fun String.getImageWidthHeight(): IntArray {
    var options = BitmapFactory.Options()
    // Only the bounds are decoded, so no pixel memory is allocated. An unreadable file leaves both
    // values at -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this, options)
    return intArrayOf(options.outWidth, options.outHeight)
}

//启动应用
fun Context.launcherApp(cls: String) {
    val intent = Intent("android.intent.action.MAIN")
    intent.addCategory("android.intent.category.LAUNCHER")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
    // The component pairs this context's own package with cls, so cls must be a fully qualified
    // class name. NEW_TASK lets a non-Activity context start it.
    intent.component = ComponentName(packageName, cls)
    startActivity(intent)
}

fun TextView.tpx(px: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, px.pxf)
