/*
 * Exercises shared UI pieces inside a bare AppCompatActivity: the area picker dialogs fed by the
 * stub backend, the text data-binding adapters, TagTextView and MebSettingItemView sizing, swipe
 * rows in a RecyclerView, LoginFilter routing and the sex dialog. setUp clears singleton LiveData,
 * makes sure BackendServer is running and moves the clock forward ten seconds before building the
 * activity. List contents are read through the text of each laid-out row, and clicks go straight
 * to child views. The main looper is idled wherever a result is posted rather than delivered at
 * once.
 */
package com.talvania.commonui

import com.talvania.tap
import com.talvania.waitFor
import com.talvania.unstickSingletonLiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvania.app.LoginActivity
import com.talvania.app.OneKeyLoginActivity
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.bean.area.AreaV7Entity
import com.talvania.common.helper.AreaInfoManager
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.databinding.TextViewDataBindingAdapter
import com.talvania.commonui.util.LoginFilter
import com.talvania.commonui.weiget.MebSettingItemView
import com.talvania.commonui.weiget.SwipeItemLayout
import com.talvania.commonui.weiget.TagTextView
import com.talvania.commonui.weiget.dialog.action.SexSelectDialog
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
import com.talvania.commonui.weiget.dialog.area.AreaSelectFullScreenDialog
import com.talvania.stub.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonUiTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        unstickSingletonLiveData()
        BackendServer.ensureRunning()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Reads each laid-out child's tvName, or tvProvinceName for province rows. Rows that are not
     * laid out are absent, and a child's index equals its adapter position only while the list is
     * unscrolled.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).map {
        (getChildAt(it).findViewById<android.widget.TextView>(R.id.tvName) ?: getChildAt(it).findViewById(R.id.tvProvinceName)).text.toString()
    }

    private fun AreaSelectDialog.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun areaDialogShowsTheServersCitiesAndReportsTheChosenOne() {
        var chosen: AreaEntity? = null
        val dialog = AreaSelectDialog(activity, activity, activity).setOnCitySelectedListener(object : AreaSelectDialog.OnCitySelectedListener {
            override fun onSelected(areaEntity: AreaEntity) { chosen = areaEntity }
        })
        dialog.show()
        // The hot-city list fills only after the server's answer arrives.
        waitFor { dialog.list(R.id.dialogRvHotCity).childCount > 0 }
        assertEquals(listOf("北京", "上海", "广州", "深圳", "成都"), dialog.list(R.id.dialogRvHotCity).texts())
        val provinces = dialog.list(R.id.dialogRvProvince)
        // Built without the fourth argument, the province list starts with 全国.
        assertEquals("全国", provinces.texts().first())

        // indexOf gives a child index. A missing name would yield -1, getChildAt would then return
        // null and the click would throw.
        provinces.getChildAt(provinces.texts().indexOf("广东")).performClick()
        waitFor { dialog.list(R.id.dialogRvCity).texts().contains("深圳") }
        val cities = dialog.list(R.id.dialogRvCity)
        cities.getChildAt(cities.texts().indexOf("深圳")).performClick()
        // Idling runs anything the dialog posted, so the listener call and the dismissal are seen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("深圳", chosen?.name)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun areaDialogWithoutNationwideDropsIt() {
        // Passing false as the fourth argument drops the nationwide entry.
        val dialog = AreaSelectDialog(activity, activity, activity, false)
        dialog.show()
        waitFor { dialog.list(R.id.dialogRvProvince).childCount > 0 }
        assertFalse(dialog.list(R.id.dialogRvProvince).texts().contains("全国"))
    }

    @Test
    fun fullScreenAreaDialogCurrentCityWithoutHotCitiesKeepsTheDialog() {
        // Clears the current area and gives the full-screen dialog empty province and hot-city
        // lists.
        AreaInfoManager.areaEntity = null
        AreaInfoManager.areaV7Entity = AreaV7Entity().apply { data = listOf(); hotCity = listOf() }
        val full = AreaSelectFullScreenDialog(activity, activity)
        full.show()
        // finally resets the shared areaV7Entity even if the tap throws, so later tests do not see
        // the empty lists.
        try { tap(full.findViewById(R.id.dialogLlCurrentCity)) } finally { AreaInfoManager.areaV7Entity = null }
        assertTrue(full.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textBindingsClearStrikeOutAndShortenNarrowText() {
        val tv = TextView(activity)
        TextViewDataBindingAdapter.setStrickout(tv, true)
        // Turning it on then off checks that the flag is removed, not merely never set.
        TextViewDataBindingAdapter.setStrickout(tv, false)
        assertFalse(tv.paint.isStrikeThruText)

        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十"
        // A 40px-wide view cannot fit thirty characters, so the single line must be shortened.
        activity.setContentView(tv, ViewGroup.LayoutParams(40, ViewGroup.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
        // Called after the looper idles, so the text is already laid out at 40px. The result must
        // end with "...全文".
        TextViewDataBindingAdapter.setMaxLines(tv, 1)
        assertTrue(tv.text.endsWith("...全文"))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun tagAndSettingItemKeepTheirSizes() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ttv_tag, "@drawable/bg_placeholder_normal")
            .addAttribute(R.attr.ttv_width, "20px").addAttribute(R.attr.ttv_height, "10px")
            .addAttribute(R.attr.ttv_right_spacing, "4px").addAttribute(R.attr.ttv_text, "tag").build()
        val tag = TagTextView(activity, attrs)
        activity.setContentView(tag)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // Drawing three times checks that repeated draws leave the tag size unchanged.
        repeat(3) { tag.draw(Canvas(bitmap)) }
        // 24 is the 20px ttv_width plus the 4px ttv_right_spacing.
        assertEquals(24, (tag.text as Spanned).getSpans(0, 1, ImageSpan::class.java)[0].drawable.bounds.width())

        val item = MebSettingItemView(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title_textSize, "15sp").addAttribute(R.attr.content_textSize, "14sp").build())
        val sp = { n: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, n, activity.resources.displayMetrics) }
        // The 0.5f margin allows for rounding of the scaled size.
        assertEquals(sp(15f), item.findViewById<TextView>(R.id.textview_title).textSize, 0.5f)
        assertEquals(sp(14f), item.findViewById<TextView>(R.id.textview_content).textSize, 0.5f)
    }

    @Test
    fun swipeRowsMoveTheirContentAndATapOnAnotherRowOnlyClosesTheOpenOne() {
        // Two separate rows are inflated. View type equals position, so row 0 and row 1 each get
        // their own holder.
        val rows = List(2) { LayoutInflater.from(activity).inflate(R.layout.item_favorite_hospital, null) as SwipeItemLayout }
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 2
                override fun getItemViewType(position: Int) = position
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(rows[viewType]) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            addOnItemTouchListener(SwipeItemLayout.OnSwipeItemTouchListener(activity))
        }
        activity.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        // A leftward drag at the row's vertical middle: down at x 300, moves to 250 and then 100,
        // up at 100, for 200px in total.
        fun swipe(row: Int) = listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 100f,
            MotionEvent.ACTION_UP to 100f).forEach { (action, x) -> rv.dispatchTouchEvent(MotionEvent.obtain(
                0, SystemClock.uptimeMillis(), action, x, rows[row].top + rows[row].height / 2f, 0)) }
        swipe(0)
        val content = rows[0].findViewById<View>(R.id.rlRoot)
        // An open row's content is shifted left by exactly the delete button's width.
        assertEquals(-rows[0].findViewById<View>(R.id.tvItemDelete).width.toFloat(), content.translationX)
        swipe(1)
        // Swiping the second row must close the first one, bringing its content back to 0.
        assertEquals(0f, content.translationX)
    }

    @Test
    fun loginFilterRunsTheBlockOnlyWhenLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network's capabilities with one holding just the given transport.
        fun network(transport: Int) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
        var ran = false
        UserInfoHelper.clearUserInfo()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // Not logged in on Wi-Fi: the block does not run and LoginActivity is started.
        LoginFilter.loginFilter { ran = true }
        assertFalse(ran)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // On cellular the logged-out route is OneKeyLoginActivity instead.
        LoginFilter.loginFilter { ran = true }
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        UserInfoHelper.setTokenBean(TokenBean("t"))
        UserInfoHelper.setUserInfo(UserBean("1"))
        // With both a token and a user set, the block runs.
        LoginFilter.loginFilter { ran = true }
        assertTrue(ran)
    }

    @Test
    fun sexDialogReportsTheChosenSex() {
        var sex: String? = null
        val dialog = SexSelectDialog(activity)
        dialog.setOnSexSelectedListener(object : SexSelectDialog.OnSexSelectedListener {
            override fun onSelected(sexStr: String) { sex = sexStr }
        })
        dialog.show()
        // Set after show(), then idled so the choice is applied before confirm is clicked.
        dialog.setCurrentSex("男")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.dialogTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("男", sex)
        assertFalse(dialog.isShowing)
    }
}
