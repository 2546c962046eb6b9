package com.talvania.phone

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebChromeClient
import com.talvania.stub.server.BackendServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The phone (README "Start"): Robolectric runs the app from its manifest (Application and launcher activity)
 * and this class plays the device's part only. It follows each activity the app starts and finishes, takes
 * steps from the file named by -Dphone.steps or from standard input, and prints the top screen after each.
 * Steps: tap VIEW | hold VIEW | type VIEW TEXT | scroll VIEW | pull VIEW | back | wait MS | screen | shot FILE.png |
 * js HANDLER DATA | file | network off|on. VIEW is a view's id name or its text. The phone is on mobile data and its
 * SIM has a number. With no activity open the home screen shows the app's icon:
 * `tap <app name>` launches it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Phone {
    private val app get() = RuntimeEnvironment.getApplication()
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val top: Activity? get() = activities.lastOrNull()?.get()
    private var toasts = 0
    /** Activities started for a result: the started one → its requester and the request. */
    private val requests = mutableMapOf<Activity, Pair<Activity, Intent>>()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    /** The phone's mobile data network and its state when connected. */
    private lateinit var mobile: Pair<Network, NetworkInfo>

    @Test
    fun run() {
        BackendServer.ensureRunning()
        Gallery.prepare(app)
        // the phone has been up for a while: the app's click throttles do not take a tap as one just after boot
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        // on mobile data, with a number on the SIM (the one-key login reads it)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number("13900139000")
        mobile = connectivity.activeNetwork!! to connectivity.activeNetworkInfo!!
        shadowOf(connectivity).setNetworkCapabilities(mobile.first, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        })
        launch()
        settle(1500)
        printScreen()
        val steps = System.getProperty("phone.steps").orEmpty()
        val input = if (steps.isEmpty()) System.`in`.bufferedReader() else File(steps).bufferedReader()
        input.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            try {
                step(line)
            } catch (e: Exception) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            settle(if (line.startsWith("wait")) 0 else 800)
            printScreen()
        }
    }

    private fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
    }

    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val open = activities.lastOrNull { it.get().javaClass == cls }
        if (open != null && app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // the open instance comes to the front: the activities above it finish, and it gets the new intent
            val above = activities.subList(activities.indexOf(open) + 1, activities.size).reversed()
            above.forEach { it.get().finish(); it.pause().stop().destroy() }
            activities.removeAll(above)
            open.newIntent(intent).restart().resume()
            return open.get()
        }
        top?.let { activities.last().pause().stop() }
        activities += Robolectric.buildActivity(cls, intent).setup()
        return activities.last().get()
    }

    /** Runs the main looper and the clock along with real time for [ms], following started and finished activities. */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    private fun follow() {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val requester = top
            val request = requester?.let { shadowOf(it).nextStartedActivityForResult } // the same start, with its request code
            if (intent.component == null || intent.component!!.packageName != app.packageName) {
                println("  (started outside the app: ${intent.action} ${intent.dataString ?: ""})")
                continue
            }
            val started = start(intent)
            if (requester != null && request != null && request.requestCode >= 0) requests[started] = requester to intent
            shadowOf(Looper.getMainLooper()).idle()
        }
        val finished = activities.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        val wasTop = finished.contains(activities.last())
        finished.forEach { controller ->
            val activity = controller.get()
            controller.pause().stop().destroy()
            // a result goes back to the activity that asked for it
            requests.remove(activity)?.let { (requester, intent) ->
                if (!requester.isFinishing) shadowOf(requester).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
        }
        activities.removeAll(finished)
        if (wasTop) activities.lastOrNull()?.restart()?.resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The top activity's open dialog: a dialog sits in the window of the activity it was made with. */
    private fun openDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context).let { a -> a == null || a == top } }

    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun window(): View? = openDialog()?.window?.decorView ?: top?.window?.decorView

    private fun step(line: String) {
        val parts = line.split(" ", limit = 3)
        when (parts[0]) {
            "tap" -> tap(line.removePrefix("tap").trim())
            "hold" -> hold(line.removePrefix("hold").trim())
            "scroll" -> scroll(find(parts[1]) ?: error("no view ${parts[1]}"))
            "pull" -> (find(parts[1]) ?: error("no view ${parts[1]}")).let { swipe(it, it.height * 0.6f) }
            "network" -> network(parts[1] == "on")
            "file" -> fileInput()
            "type" -> (find(parts[1]) as? EditText ?: error("no input ${parts[1]}")).setText(parts.getOrElse(2) { "" })
            "back" -> openDialog()?.onBackPressed() ?: top?.onBackPressed()
            "wait" -> settle(parts[1].toLong())
            "screen" -> Unit
            "shot" -> shot(File(parts[1]))
            "js" -> JsBridgeCall.call(top, parts[1], parts.getOrElse(2) { "" })
            else -> error("unknown step")
        }
    }

    private fun tap(name: String) {
        if (top == null) {
            if (name == app.applicationInfo.loadLabel(app.packageManager).toString()) launch() else error("only the app's icon is on the home screen")
            return
        }
        val view = find(name) ?: spanView(name)?.let { (tv, span) -> span.onClick(tv); return } ?: error("no view $name")
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        // a touch reaches only an enabled view
        if ((target ?: view).isEnabled) (target ?: view).performClick() else println("  (${name} is disabled)")
    }

    private fun hold(name: String) {
        var view = find(name) ?: error("no view $name")
        while (!view.isLongClickable) view = view.parent as? View ?: error("$name takes no long press")
        view.performLongClick()
    }

    /** Swipes up on a list until it shows its end, as a finger does; the list loads its next page by itself. */
    private fun scroll(list: View) {
        repeat(50) {
            if (!list.canScrollVertically(1)) return
            swipe(list, -list.height * 0.6f)
            settle(300)
        }
    }

    /** A finger moving over [view] by [dy] pixels (up when negative): touch events sent to the window. */
    private fun swipe(view: View, dy: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f - dy / 2
        val time = SystemClock.uptimeMillis()
        for (i in 0..11) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(time, time + i * 20L, action, x, y + dy * i.coerceAtMost(10) / 10, 0)
            window()?.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The device loses or gets back its mobile data: the system's state and the callbacks the app registered. */
    private fun network(on: Boolean) {
        shadowOf(connectivity).setActiveNetworkInfo(if (on) mobile.second else null)
        shadowOf(connectivity).networkCallbacks.forEach { if (on) it.onAvailable(mobile.first) else it.onLost(mobile.first) }
    }

    /** The open page's <input type=file>: its WebView asks the app's chrome client for files and gives them to the page. */
    private fun fileInput() {
        val web = JsBridgeCall.webView(top)
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        web.webChromeClient!!.onShowFileChooser(web, { uris ->
            println("  page got files: ${uris?.takeIf { it.isNotEmpty() }?.joinToString() ?: "(none)"}")
        }, params)
    }

    private fun views(root: View? = window()): List<View> {
        if (root == null || !root.isShown) return emptyList()
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }
        return listOf(root) + children.orEmpty()
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun find(name: String): View? = views().firstOrNull { idName(it) == name }
        ?: views().firstOrNull { (it as? TextView)?.text?.toString() == name }
        ?: views().firstOrNull { (it as? TextView)?.hint?.toString() == name }

    private fun spanView(text: String): Pair<TextView, ClickableSpan>? = views().filterIsInstance<TextView>().firstNotNullOfOrNull { tv ->
        val s = tv.text as? Spanned ?: return@firstNotNullOfOrNull null
        val start = s.indexOf(text).takeIf { it >= 0 } ?: return@firstNotNullOfOrNull null
        s.getSpans(start, start + text.length, ClickableSpan::class.java).firstOrNull()?.let { tv to it }
    }

    private fun shot(file: File) {
        val root = window() ?: error("nothing on screen")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (saved ${file.absolutePath})")
    }

    private fun printScreen() {
        val activity = top
        if (activity == null) {
            println("== home screen: [${app.applicationInfo.loadLabel(app.packageManager)}]")
            return
        }
        println("== ${activity.javaClass.name}")
        openDialog()?.let { println("  dialog: ${it.javaClass.simpleName}") }
        views().forEach { v ->
            val id = idName(v)
            val text = when (v) {
                is EditText -> "\"${v.text}\"" + (v.hint?.let { " hint=\"$it\"" } ?: "")
                is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }?.let { "\"${it.replace("\n", "\\n")}\"" }
                is android.webkit.WebView -> "\"${v.title.orEmpty()}\" ${v.url.orEmpty()}"
                else -> null
            }
            val state = (v as? CompoundButton)?.let { if (it.isChecked) " [x]" else " [ ]" }.orEmpty() +
                if (!v.isEnabled) " (disabled)" else ""
            val control = v.isClickable || v is ImageView || v is EditText || v.isScrollContainer
            if (text != null || (id != null && control)) println("  ${v.javaClass.simpleName} ${id ?: "-"} ${text ?: ""}$state")
        }
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount()
            println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.aClass(Phone::class.java))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
