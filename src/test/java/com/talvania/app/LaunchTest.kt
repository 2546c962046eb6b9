package com.talvania.app

import android.app.Activity
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.talvania.common.utils.baseStore
import com.talvania.exemptpasssdk.OneKeyLoginSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    class NextPage : Activity()

    @Before
    fun routeTheLoginPage() {
        LogisticsCenter.addRouteGroupDynamic("app", IRouteGroup { atlas ->
            atlas["/app/cpt_app_activity_login_path"] = RouteMeta.build(
                RouteType.ACTIVITY, NextPage::class.java, "/app/cpt_app_activity_login_path", "app", -1, Int.MIN_VALUE
            )
        })
    }

    private fun launch(): MainActivity {
        // a phone has been up for a while: clicks are not throttled as if just after a click at boot
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun nextPage() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchAcceptStoresTheChoiceStartsTheLibrariesAndOpensTheNextPage() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val accept = dialog.findViewById<TextView>(R.id.btnAgreementAccept)!!
        assertFalse(accept.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cbAgreement)!!.performClick()
        assertTrue(accept.isEnabled)

        OneKeyLoginSDK.isPrePhone = false
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false))
        assertTrue("one-key login SDK started by init", OneKeyLoginSDK.isPrePhone)
        assertFalse(dialog.isShowing)
        assertEquals(NextPage::class.java.name, nextPage())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refuseClosesTheApp() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.btnAgreementRefuse)!!.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false))
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        baseStore.encode("KEY_AGREEMENT_MEB_DIALOG", true)
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(NextPage::class.java.name, nextPage())
    }
}
