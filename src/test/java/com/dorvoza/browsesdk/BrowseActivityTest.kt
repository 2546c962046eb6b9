/*
 * Robolectric tests of BrowseActivity against BackendServer. Each test opens the screen on a URL
 * with optional intent extras, then waits through waitFor until the page title appears. The tests
 * cover favourites, JS bridge answers, link routing, back through page history, recovery after
 * network loss, the file chooser and WebView settings. Tests that need a session sign in through
 * the one-key login API first. setUp signs out and moves the clock ahead, so throttled clicks are
 * not rejected as repeats.
 */
package com.dorvoza.browsesdk

import com.talvania.waitFor
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.dorvoza.browsesdk.activity.BrowseActivity
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.talvania.basic.helper.NetWorkLiveData
import com.talvania.common.api.favoriteApi
import com.talvania.common.contans.ConstantField
import com.talvania.common.event.JumpOfferEvent
import com.talvania.common.utils.baseStore
import com.talvania.common.api.userApi
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.utils.HttpHeadersUtils
import com.talvania.commonui.statusview.ErrViewLayout
import com.talvania.commonui.util.interactive.InteractiveBusParsingUtil
import com.talvania.app.OneKeyLoginActivity
import com.talvania.main.evaluate.activity.AllEvaluateActivity
import com.talvania.main.index.ui.IndexActivity
import com.talvania.phone.JsBridgeCall
import com.talvania.stub.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowseActivityTest {

    /**
     * Used both as the favourite target on the server and as the id of the detail page.
     */
    private val clinicId = "40000000-0000-0000-0000-000000000001"

    @Before
    fun setUp() {
        // The main looper is idled after sign-out so observers of the cleared user run before the
        // test starts. The 10 s clock jump keeps the first click from falling inside the click
        // throttle.
        BackendServer.ensureRunning()
        UserInfoHelper.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
    }

    private fun logIn() {
        runBlocking {
            // The token is stored before getUserInfo is called; the looper is then idled so
            // observers see the signed-in state.
            UserInfoHelper.setTokenBean(userApi.oneKeyLogin(mapOf("appId" to "test", "token" to "onekey:13800000007")).result())
            UserInfoHelper.setUserInfo(userApi.getUserInfo().result())
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(url: String, extras: Intent.() -> Unit = {}): BrowseActivity {
        // The extras block runs after the URL is put, so a test can add the id, name and favourite
        // flag the screen reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseActivity::class.java).putExtra("EXTRA_URL", url).apply(extras)
        return Robolectric.buildActivity(BrowseActivity::class.java, intent).setup().get()
    }

    /**
     * Robolectric removes each started intent as it is returned, so successive calls walk the
     * started screens in order and give null when none is left.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The page view inside bridgeWebView, which the tests reach as a plain WebView.
     */
    private val BrowseActivity.web get() = bridgeWebView.view as WebView

    @Test
    fun clinicPageLoadsWithHeadersAndItsStarShowsRemovesAndAddsTheFavouriteOnTheServer() {
        logIn()
        // The favourite is added on the server before opening, so the screen must show the starred
        // state it read back.
        runBlocking { favoriteApi.addFavorites(mapOf("organizationId" to clinicId)) }
        val activity = open(H5UrlManager.getSearchDetail(clinicId)) {
            putExtra("EXTRA_BOOLEAN", true).putExtra("EXTRA_ID", clinicId).putExtra("EXTRA_NAME", "悦美医疗美容门诊部")
        }
        waitFor { activity.ui.tvTitle.text == "悦美医疗美容门诊部" && activity.isFavorite }
        // The headers sent with the first page load must equal the common header set.
        assertEquals(HttpHeadersUtils.getHeadersCommonInfo(), shadowOf(activity.web).lastAdditionalHttpHeaders)
        assertEquals(View.VISIBLE, activity.ui.favorite.visibility)
        assertEquals(R.mipmap.icon_favorited, shadowOf(activity.ui.favorite.drawable).createdFromResId)

        // The first click removes the favourite; the server is then asked directly to confirm it.
        activity.ui.favorite.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "取消收藏" }
        assertFalse(runBlocking { favoriteApi.isFavorites(clinicId).result() }!!)

        // Without moving the clock, the second click would come too soon after the first and be
        // dropped by the click throttle.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.ui.favorite.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertTrue(runBlocking { favoriteApi.isFavorites(clinicId).result() }!!)
    }

    @Test
    fun headerInfoHandlerAnswersTheCommonHeaders() {
        val activity = open(H5UrlManager.getPrivacy())
        waitFor { activity.ui.tvTitle.text.isNotEmpty() }
        // The bridge handler's reply is JSON; parsed into a map, it must equal the same common
        // headers.
        val answer = JsBridgeCall.answer(activity, "mebios8_getheaderinfo", "{}")
        assertEquals(HttpHeadersUtils.getHeadersCommonInfo(), Gson().fromJson(answer, HashMap<String, String>()::class.java))
    }

    @Test
    fun jumpWithAReviewsLinkOpensAllReviewsOfTheClinic() {
        val activity = open(H5UrlManager.getSearchDetail(clinicId))
        waitFor { activity.ui.tvTitle.text.isNotEmpty() }
        // The jump handler replies with an empty string and starts the all-reviews screen with the
        // clinic id taken from hospitalId.
        assertEquals("", JsBridgeCall.answer(activity, "meb_jump", """{"url":"meb://mebToComment?type=0&hospitalId=$clinicId"}"""))
        val next = nextScreen()
        assertEquals(AllEvaluateActivity::class.java.name, next.component?.className)
        assertEquals(clinicId, next.getStringExtra("EXTRA_ID"))
    }

    /**
     * Set by onJumpOffer, which receives events only while the test is registered on EventBus.
     */
    private var offerTabAsked = false

    @Subscribe
    fun onJumpOffer(event: JumpOfferEvent) {
        offerTabAsked = true
    }

    @Test
    fun linksOpenTheirScreensAndTheirCodesAreStored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Registration is held just around the blackList link, so only the event that link posts
        // can set the flag.
        EventBus.getDefault().register(this)
        assertTrue(InteractiveBusParsingUtil.onParseUrl(activity, "meb://blackList"))
        EventBus.getDefault().unregister(this)
        assertEquals(IndexActivity::class.java.name, nextScreen().component?.className)
        assertTrue("switch to the quote tab", offerTabAsked)

        // An advertisement link with fcode and scode opens the ad detail URL for its id and stores
        // both codes in baseStore.
        assertTrue(InteractiveBusParsingUtil.onParseUrl(activity, "meb://advertisement?id=ad1&fcode=F1&scode=S1"))
        assertEquals(H5UrlManager.getAdvertisementDetail("ad1"), nextScreen().getStringExtra("EXTRA_URL"))
        assertEquals("F1", baseStore.decodeString(ConstantField.KEY_FCODE, ""))
        assertEquals("S1", baseStore.decodeString(ConstantField.KEY_PLACE_SCODE, ""))
        // An advertisement link that carries only an id is still claimed (true), but no screen is
        // started.
        assertTrue(InteractiveBusParsingUtil.onParseUrl(activity, "meb://advertisement?id=3a042f60-0236-d3e6-88e1-bb3d788c39a0"))
        assertEquals(null, nextScreen())
        // Surrounding spaces are trimmed, and a web link opens in BrowseActivity with the trimmed
        // URL.
        assertTrue(InteractiveBusParsingUtil.onParseUrl(activity, " https://example.org/a "))
        assertEquals("https://example.org/a", nextScreen().getStringExtra("EXTRA_URL"))
        // An empty id makes the parser return false.
        assertFalse(InteractiveBusParsingUtil.onParseUrl(activity, "meb://advertisement?id="))
    }

    @Test
    fun chatLinkAsksForLoginFirstAndOpensTheConsultPageAfterIt() {
        val activity = open(H5UrlManager.getPrivacy())
        // Signed out, the chat link is not handled and the login screen opens instead.
        assertFalse(InteractiveBusParsingUtil.onParseUrl(activity, "meb://chatSendMsg?pageType=1"))
        assertEquals(OneKeyLoginActivity::class.java.name, nextScreen().component?.className) // the phone is on mobile data

        logIn()
        // Signing in resumes the held link: the consult page is opened next.
        val next = nextScreen()
        assertEquals(BrowseActivity::class.java.name, next.component?.className)
        // Only the prefix is checked, since the opened URL carries more than the empty-argument
        // base.
        assertTrue(next.getStringExtra("EXTRA_URL")!!.startsWith(H5UrlManager.getConsultH5Url("")))
    }

    @Test
    fun backGoesThroughTheHistoryBeforeFinishing() {
        val activity = open(H5UrlManager.getStatement())
        waitFor { activity.ui.tvTitle.text == "用户服务协议" }
        activity.bridgeWebView.loadUrl(H5UrlManager.getPrivacy()) // a link in the page
        waitFor { activity.ui.tvTitle.text == "隐私保护政策" }

        JsBridgeCall.answer(activity, "meb_goback", "") // the page's own back button
        waitFor { activity.ui.tvTitle.text == "用户服务协议" }
        // The page-level back moved through history, so the screen stays open; system back on the
        // first page then finishes it.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun losingTheNetworkShowsTheErrorViewAndItsReturnReloads() {
        val activity = open(H5UrlManager.getPrivacy())
        waitFor { activity.ui.tvTitle.text.isNotEmpty() }
        // the device's record of NetWorkLiveData's callback (Robolectric forgets it between tests while it stays registered)
        val callback = NetWorkLiveData::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(NetWorkLiveData) as ConnectivityManager.NetworkCallback
        // A network with id 1, passed to both callback calls.
        val network = ShadowNetwork.newInstance(1)
        // Taken before the loss so the check below counts exactly one reload.
        val reloads = shadowOf(activity.web).reloadInvocations
        // The error view is found by scanning the container's children for an ErrViewLayout.
        fun errorShown() = (0 until activity.ui.containerView.childCount).any { activity.ui.containerView.getChildAt(it) is ErrViewLayout }

        // Losing the network adds the error view; getting it back removes the view and reloads the
        // page once.
        callback.onLost(network)
        waitFor { errorShown() }
        callback.onAvailable(network)
        waitFor { !errorShown() }
        assertEquals(reloads + 1, shadowOf(activity.web).reloadInvocations)
    }

    @Test
    fun fileInputOpensThePictureSelectorAndGivesThePageTheChosenFile() {
        val activity = open(H5UrlManager.getConsultH5Url(""))
        waitFor { activity.ui.tvTitle.text == "在线咨询" }
        var chosen: Array<Uri>? = null
        // The lambda stands in for the page's file callback and records the chosen URIs.
        activity.web.webChromeClient!!.onShowFileChooser(activity.web, { chosen = it }, null)

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, request.intent.component?.className)
        val media = LocalMedia().apply { path = "/sdcard/DCIM/face.jpg" }
        // The picker's result is fed back, and the page must receive one file URI built from the
        // chosen media path.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(Uri.fromFile(File("/sdcard/DCIM/face.jpg")), chosen?.single())

        Thread.sleep(800) // the selector takes no second open within 800 ms
        // The recreated screen must still open the picker for a new file request.
        val recreated = Robolectric.buildActivity(BrowseActivity::class.java, activity.intent).setup().recreate().get() // e.g. rotated
        recreated.web.webChromeClient!!.onShowFileChooser(recreated.web, {}, null)
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(recreated).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun pagesGetNoHttpContentInHttpsAndAPhoneLinkWithoutADialerDoesNotCrash() {
        val activity = open(H5UrlManager.getPrivacy())
        // Pages loaded over HTTPS must never load HTTP content.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.web.settings.mixedContentMode)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no app on the phone opens tel:
        // A tel link is claimed (true) without throwing, even when no activity can take it.
        assertTrue(activity.web.webViewClient.shouldOverrideUrlLoading(activity.web, "tel:10086"))
    }
}
