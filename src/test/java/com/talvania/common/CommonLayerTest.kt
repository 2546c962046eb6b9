/*
 * Checks the common layer as the test application sets it up: the application class and its init
 * adapter, WCHeaderInterceptor, the no-network refusal, the token and user stores behind
 * UserInfoHelper, and an ARouter provider path. Requests go through a real OkHttpClient whose last
 * interceptor records what it receives and answers 200 with "{}", so nothing leaves the process.
 * Login state is written through UserInfoHelper and read back from both the helper and the ACache
 * and user store it clears.
 */
package com.talvania.common

import android.content.Context
import android.net.ConnectivityManager
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.LibApplication
import com.talvania.basic.core.AppManager
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.utils.ACache
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean
import com.talvania.common.cpt.provider.GlobalInfoProvider
import com.talvania.common.helper.LibInitAdapter
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.net.WCHeaderInterceptor
import com.talvania.common.utils.SignUtils
import com.talvania.common.utils.baseStore
import com.talvania.common.utils.getUserStore
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class CommonLayerTest {

    /** UserInfoHelper posts to its LiveData: deliver before Robolectric drops the queue, or the LiveData stays deaf. */
    @After
    fun deliverPostedValues() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Sends one request through WCHeaderInterceptor and returns the request it passed on. */
    private fun intercept(url: String): Request {
        var seen: Request? = null
        // WCHeaderInterceptor is added first, so the request the second interceptor records
        // already carries its headers.
        val client = OkHttpClient.Builder()
            .addInterceptor(WCHeaderInterceptor())
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }.build()
        // close() releases the response body. When WCHeaderInterceptor throws, the exception
        // leaves execute() before seen is set.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return seen!!
    }

    @Test
    fun applicationStartsWithLibInitAdapter() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CommonApplication)
        assertSame(app, LibApplication.context)
        assertTrue((app as CommonApplication).initLib is LibInitAdapter)
        // A round trip through baseStore shows the store was initialised at startup.
        baseStore.encode("k", "v")
        assertEquals("v", baseStore.decodeString("k", ""))
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The resumed activity must be the one AppManager reports as on top.
        assertSame(activity, AppManager.getAppManager().topActivity)
    }

    @Test
    fun getRequestCarriesCommonHeadersAndSignature() {
        UserInfoHelper.setTokenBean(TokenBean("token-1"))
        // The query lists b before a. The TreeMap below sorts its keys, giving a, b, nonce,
        // timestamp, token as the signed order.
        val request = intercept("http://localhost/api?b=2&a=1")
        assertEquals("android", request.header("deviceplatform"))
        assertEquals("token-1", request.header("token"))
        val signed = TreeMap<String, String>()
        // timestamp and nonce change with each request, so they are read back from the headers
        // rather than predicted.
        listOf("timestamp", "nonce", "token").forEach { signed[it] = request.header(it)!! }
        signed["a"] = "1"
        signed["b"] = "2"
        assertEquals(SignUtils.getSignature(signed, "YOUR_APP_SECRET"), request.header("sigture"))
    }

    @Test
    fun noNetworkIsRefused() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the interceptor is expected to throw ApiException with code -200
        // instead of passing the request on.
        shadowOf(cm).setActiveNetworkInfo(null)
        try {
            intercept("http://localhost/api")
            fail("request went out without a network")
        } catch (e: ApiException) {
            assertEquals(-200, e.code)
        }
    }

    @Test
    fun tokenAndUserMeanLoggedInUntilCleared() {
        UserInfoHelper.clearUserInfo()
        UserInfoHelper.setTokenBean(TokenBean("t"))
        assertTrue(UserInfoHelper.isLogin())
        // A token alone counts as logged in, but the stricter check also needs a user.
        assertFalse(UserInfoHelper.isLoginAndUserNotNull())
        UserInfoHelper.setUserInfo(UserBean("u1", nickname = "Ann"))
        // A value in the user store checks that clearing the user wipes that store too.
        getUserStore().encode("draft", "x")
        assertTrue(UserInfoHelper.isLoginAndUserNotNull())
        assertEquals("u1", UserInfoHelper.getUserId())

        UserInfoHelper.clearUserInfo()
        assertFalse(UserInfoHelper.isLogin())
        assertNull(ACache.get().getAsObject("TOKEN_BEAN_KEY"))
        assertNull(ACache.get().getAsObject("USER_INFO_KEY"))
        assertNull(getUserStore().decodeString("draft", null))
    }

    @Test
    fun providerPathGivesItsImplementation() {
        val provider = ARouter.getInstance().build("/provider_app/cpt_provider_global_info_provider_impl").navigation()
        // navigation() returns the implementation instance, so the cast only succeeds when the
        // route resolves to a GlobalInfoProvider.
        assertEquals("http://localhost:8765/", (provider as GlobalInfoProvider).baseURL)
    }
}
