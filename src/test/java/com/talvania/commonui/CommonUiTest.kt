package com.talvania.commonui

import com.talvania.waitFor
import com.talvania.unstickSingletonLiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.talvania.app.LoginActivity
import com.talvania.app.OneKeyLoginActivity
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.util.LoginFilter
import com.talvania.commonui.weiget.dialog.action.SexSelectDialog
import com.talvania.commonui.weiget.dialog.area.AreaSelectDialog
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
        waitFor { dialog.list(R.id.dialogRvHotCity).childCount > 0 }
        assertEquals(listOf("北京", "上海", "广州", "深圳", "成都"), dialog.list(R.id.dialogRvHotCity).texts())
        val provinces = dialog.list(R.id.dialogRvProvince)
        assertEquals("全国", provinces.texts().first())

        provinces.getChildAt(provinces.texts().indexOf("广东")).performClick()
        waitFor { dialog.list(R.id.dialogRvCity).texts().contains("深圳") }
        val cities = dialog.list(R.id.dialogRvCity)
        cities.getChildAt(cities.texts().indexOf("深圳")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("深圳", chosen?.name)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun areaDialogWithoutNationwideDropsIt() {
        val dialog = AreaSelectDialog(activity, activity, activity, false)
        dialog.show()
        waitFor { dialog.list(R.id.dialogRvProvince).childCount > 0 }
        assertFalse(dialog.list(R.id.dialogRvProvince).texts().contains("全国"))
    }

    @Test
    fun loginFilterRunsTheBlockOnlyWhenLoggedIn() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        fun network(transport: Int) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
        var ran = false
        UserInfoHelper.clearUserInfo()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        LoginFilter.loginFilter { ran = true }
        assertFalse(ran)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        LoginFilter.loginFilter { ran = true }
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        UserInfoHelper.setTokenBean(TokenBean("t"))
        UserInfoHelper.setUserInfo(UserBean("1"))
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
        dialog.setCurrentSex("男")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.dialogTvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("男", sex)
        assertFalse(dialog.isShowing)
    }
}
