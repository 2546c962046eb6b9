/*
 * Robolectric tests of the first-launch agreement dialog on MainActivity. Accept is enabled only
 * once the checkbox is ticked. Accepting stores the choice, starts the one-key login SDK and moves
 * on to LoginActivity, while refusing finishes without storing. A stored choice skips the dialog.
 * launch() unsticks the singleton LiveData, moves the clock, builds the activity and idles the
 * main looper.
 */
package com.talvania.app

import com.talvania.unstickSingletonLiveData
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talvania.common.utils.baseStore
import com.talvania.exemptpasssdk.OneKeyLoginSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    private fun launch(): MainActivity {
        // Runs first, so LiveData posts dropped in earlier tests cannot block the observers this
        // launch sets up.
        unstickSingletonLiveData()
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
        // The agreement dialog is the latest shown, so the test can reach its buttons by id.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val accept = dialog.findViewById<TextView>(R.id.btnAgreementAccept)!!
        assertFalse(accept.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cbAgreement)!!.performClick()
        assertTrue(accept.isEnabled)

        // The flag is cleared first, so the assertion below can only pass if accepting sets it
        // again.
        OneKeyLoginSDK.isPrePhone = false
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setLine1Number("13800138000")
        accept.performClick()
        // Idling lets the work that the accept click posts run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false))
        assertTrue("one-key login SDK started by init", OneKeyLoginSDK.isPrePhone)
        assertFalse(dialog.isShowing)
        // The next screen is LoginActivity, and the launch activity finishes behind it.
        assertEquals(LoginActivity::class.java.name, nextPage())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refuseClosesTheApp() {
        val activity = launch()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.btnAgreementRefuse)!!.performClick()
        assertTrue(activity.isFinishing)
        // Refusing finishes the app with the stored choice still false, so the dialog will show
        // again next launch.
        assertFalse(baseStore.decodeBool("KEY_AGREEMENT_MEB_DIALOG", false))
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        // A stored acceptance skips the dialog: none is shown and LoginActivity opens directly.
        baseStore.encode("KEY_AGREEMENT_MEB_DIALOG", true)
        launch()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginActivity::class.java.name, nextPage())
    }
}
