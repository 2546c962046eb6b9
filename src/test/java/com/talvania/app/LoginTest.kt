/*
 * Drives the login screens under Robolectric, each test starting from startSignedOut. The SMS
 * tests build LoginActivity with the boolean extra set, fill its data-bound fields, tap through
 * the page and read the result from three places: the latest toast, the code BackendServer
 * recorded for the phone, and UserInfoHelper's login state. The one-key tests give the telephony
 * shadow a line number, initialise OneKeyLoginManager and follow the intent that
 * OneKeyLoginActivity starts to the SDK's auth page. A successful login is confirmed by the user's
 * mobile and by IndexActivity being the next screen started.
 */
package com.talvania.app

import com.talvania.startSignedOut
import com.talvania.tap
import com.talvania.waitFor
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.talvania.common.bean.area.AreaEntity
import com.talvania.common.helper.UserInfoHelper
import com.talvania.main.index.ui.IndexActivity
import com.talvania.stub.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startSignedOut()
    }

    /**
     * Takes the next started intent off the shadow application's queue, so each call moves one
     * further along; it returns null when no activity was started.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * setup() runs create, start and resume, so mDataBind is ready when a test reads it.
     */
    private fun smsLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("EXTRA_BOOLEAN", true)).setup().get()

    @Test
    fun getCodeButtonShowsAtElevenDigits() {
        val b = smsLogin().mDataBind
        // Ten digits keep the get-code button hidden, and the eleventh digit makes it visible.
        b.edtPhoneInput.setText("1380013800")
        assertEquals(View.GONE, b.tvGetMsgCode.visibility)
        b.edtPhoneInput.setText("13800138000")
        assertEquals(View.VISIBLE, b.tvGetMsgCode.visibility)
    }

    @Test
    fun eachMissingFieldGivesItsToast() {
        val activity = smsLogin()
        val b = activity.mDataBind
        fun toastOnLogin(): String? { tap(b.tvLogin); return ShadowToast.getTextOfLatestToast() }
        // Each step fills one more field, so the toast moves to the next check in order:
        // agreement, project, city, phone, then code.
        assertEquals("请先勾选协议", toastOnLogin())
        b.cbAgreement.isChecked = true
        assertEquals("请填写想咨询的整形项目", toastOnLogin())
        b.edtProjectInput.setText("双眼皮")
        assertEquals("请选择查询城市", toastOnLogin())
        // The city is put straight into the activity's field instead of going through the picker.
        activity.mCity = AreaEntity("c1", "北京")
        assertEquals("请填写手机号", toastOnLogin())
        b.edtPhoneInput.setText("13800138001")
        assertEquals("请填写验证码", toastOnLogin())
    }

    @Test
    fun wrongCodeIsRefusedAndTheRightOneLogsIn() {
        val phone = "13800138002"
        val activity = smsLogin()
        val b = activity.mDataBind
        b.cbAgreement.isChecked = true
        b.edtProjectInput.setText("双眼皮")
        activity.mCity = AreaEntity("110100", "北京")
        b.edtPhoneInput.setText(phone)
        tap(b.tvGetMsgCode)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码已发送" } // the app has the answer, not just the server
        // The !! throws if the stub server holds no code for this phone.
        val code = BackendServer.lastSmsCode(phone)!!

        // Picks a code that cannot match: 111111 when the server issued 000000, otherwise 000000.
        b.edtMsgCodeInput.setText(if (code == "000000") "111111" else "000000")
        tap(b.tvLogin)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserInfoHelper.isLogin())

        b.edtMsgCodeInput.setText(code)
        tap(b.tvLogin)
        waitFor { UserInfoHelper.isLoginAndUserNotNull() }
        assertEquals(phone, UserInfoHelper.getUserInfo()?.mobile)
        // peek leaves the intent queued so nextScreen can still take it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(IndexActivity::class.java.name, nextScreen())
    }

    /** Opens one-key login from the SMS page and returns its auth page. */
    private fun oneKeyAuthPage(): ShanYanOneKeyActivity {
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This number is the one oneKeyLoginLogsIn expects as the logged-in user's mobile.
        shadowOf(telephony).setLine1Number("13800138003")
        OneKeyLoginManager.getInstance().init(app, "x2C3XGlU") { _, _ -> }
        Robolectric.buildActivity(OneKeyLoginActivity::class.java, Intent().putExtra("EXTRA_BOOLEAN", true)).setup()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ShanYanOneKeyActivity::class.java.name, intent.component?.className)
        // Built from that same intent, so the auth page gets whatever extras the launcher put in
        // it.
        return Robolectric.buildActivity(ShanYanOneKeyActivity::class.java, intent).setup().get()
    }

    @Test
    fun oneKeyLoginLogsIn() {
        val auth = oneKeyAuthPage()
        val root = auth.findViewById<View>(android.R.id.content)
        // Picks the first touchable view of the given class under the content root, since the SDK
        // page's views are reached by type, not by id.
        fun <T : View> find(type: Class<T>) = root.touchables.filterIsInstance(type).first()
        find(CheckBox::class.java).isChecked = true
        find(Button::class.java).performClick()
        waitFor { UserInfoHelper.isLoginAndUserNotNull() }
        assertEquals("13800138003", UserInfoHelper.getUserInfo()?.mobile)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(IndexActivity::class.java.name, nextScreen())
    }

    @Test
    fun oneKeyCancelFallsBackToSmsLogin() {
        oneKeyAuthPage().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // takeIf turns any other next screen into null, so this passes only when LoginActivity was
        // started.
        assertNotNull(nextScreen()?.takeIf { it == LoginActivity::class.java.name })
        assertTrue(!UserInfoHelper.isLogin())
    }
}
