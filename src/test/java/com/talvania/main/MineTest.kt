/*
 * Covers the signed-in mine pages: logout and cache clearing in settings, profile editing, account
 * deletion and the favourites list. login() asks the user API for a token and a profile and stores
 * both in UserInfoHelper, and each test uses its own phone number. Pages are built with open(),
 * which idles the main looper after setup. confirm() presses the positive button of the newest
 * AlertDialog, which each confirm step here relies on. Results are checked on screen (toasts,
 * bindings, started intents) and, where data is saved, read back through the same API objects.
 */
package com.talvania.main

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvania.app.LoginActivity
import com.talvania.common.api.favoriteApi
import com.talvania.common.api.userApi
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.helper.UserInfoHelper
import com.talvania.main.mine.ui.activity.LogOffActivity
import com.talvania.main.mine.ui.activity.MyFavoriteListActivity
import com.talvania.main.mine.ui.activity.PersonalInfoActivity
import com.talvania.main.mine.ui.activity.SettingActivity
import com.talvania.startSignedOut
import com.talvania.tap
import com.talvania.waitFor
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * A getter, so each access returns the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startSignedOut()
    }

    /** Logs the phone's user in with a real token (one-key login) and stores it as the app does. */
    private fun login(phone: String) = runBlocking {
        // The token is stored before the profile is fetched, and both calls complete inside
        // runBlocking before login returns.
        UserInfoHelper.setTokenBean(userApi.oneKeyLogin(mapOf("appId" to "t", "token" to "onekey:$phone")).result())
        UserInfoHelper.setUserInfo(userApi.getUserInfo().result())
    }

    /**
     * Casts the newest dialog to AlertDialog. The cast fails if the preceding tap opened a
     * different kind of dialog, or no dialog at all.
     */
    private fun confirm() = tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    private fun <T : Activity> open(clazz: Class<T>): T =
        Robolectric.buildActivity(clazz).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun loginPageOpened(): Boolean {
        // peekNextStartedActivity leaves the start queued, so nextStartedActivity can then consume
        // it. The result is false if the first recorded start is anything other than
        // LoginActivity.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name
    }

    @Test
    fun logoutClearsTheUserAndOpensLogin() {
        login("13900001201")
        val settings = open(SettingActivity::class.java)
        tap(settings.findViewById(R.id.mvLogout))
        confirm()
        assertTrue(loginPageOpened())
        assertFalse(UserInfoHelper.isLogin())
        assertNull(UserInfoHelper.getUserInfo())
    }

    @Test
    fun clearingTheCacheEmptiesGlidesCacheDir() {
        Glide.tearDown() // Glide is a singleton: let it start again on this test's app
        val dir = Glide.getPhotoCacheDir(app)!!
        // Writes 2048 bytes, which the page is expected to report as 2048 / 1024 = 2.00KB.
        File(dir, "cached.0").writeBytes(ByteArray(2048))
        val settings = open(SettingActivity::class.java)
        // The size text is filled in later, so the wait is on its KB suffix rather than on the
        // first value read.
        waitFor { settings.mCacheSize.endsWith("KB") }
        assertEquals("2.00KB", settings.mCacheSize)
        tap(settings.findViewById(R.id.mvCache))
        confirm()
        // Clearing finishes after the confirm tap returns, so the test waits for the success toast
        // before checking the file.
        waitFor { ShadowToast.getTextOfLatestToast() == "清除成功" }
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(File(dir, "cached.0").exists())
    }

    @Test
    fun aProfileEditIsSavedAndAnEmptyNicknameRefused() {
        login("13900001202")
        val info = open(PersonalInfoActivity::class.java)
        val b = info.mDataBinding
        // The first tap on tvRight3 puts the page into edit mode. The second tap tries to save
        // with an empty nickname and must be refused with the toast checked below.
        tap(b.toolbar.tvRight3)
        b.MebSettingITemViewNICKNAME.setEditContent("")
        tap(b.toolbar.tvRight3)
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())

        b.MebSettingITemViewNICKNAME.setEditContent("小美")
        // Gender is chosen by its display label, yet the server copy is expected to read "MAN", so
        // the page converts the label when it saves.
        b.MebSettingITemViewGENDER.setContent("男")
        tap(b.toolbar.tvRight3)
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // Reads the profile back from the server, so the saved data is checked and not just the
        // local copy asserted next.
        val saved = runBlocking { userApi.getUserInfo().result() }
        assertEquals("小美" to "MAN", saved.nickname to saved.gender)
        assertEquals("小美", UserInfoHelper.getUserInfo()?.nickname)
        assertEquals("小美", b.MebSettingITemViewNICKNAME.getContent())
        // After a successful save, the right toolbar button shows setting_edit again, meaning the
        // page has left edit mode.
        assertEquals(info.getString(R.string.setting_edit), b.toolbar.tvRight3.text.toString())
    }

    @Test
    fun deletionNeedsTheBoxThenLogsOut() {
        login("13900001203")
        val logOff = open(LogOffActivity::class.java)
        // With the agreement box unchecked, commit only shows a toast and the tips dialog stays
        // closed.
        tap(logOff.mDataBinding.tvCommit)
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast())
        assertFalse(logOff.logOffTipsDialog.isShowing)

        logOff.mDataBinding.cbAgreement.isChecked = true
        tap(logOff.mDataBinding.tvCommit)
        assertTrue(logOff.logOffTipsDialog.isShowing)
        // The commit button inside the tips dialog performs the deletion, which signs the user out
        // and opens the login page.
        tap(logOff.dialogLogOffTipsDataBinding.tvCommit)
        assertTrue(loginPageOpened())
        assertFalse(UserInfoHelper.isLogin())
    }

    @Test
    fun aDeletedFavouriteIsGoneOnTheServerAndARowOpensTheClinicPage() {
        login("13900001204")
        val ids = listOf("40000000-0000-0000-0000-000000000001", "40000000-0000-0000-0000-000000000002")
        // Both favourites exist on the server before the list page is built, so its first load
        // must show both.
        runBlocking { ids.forEach { favoriteApi.addFavorites(mapOf("organizationId" to it)) } }
        val list = open(MyFavoriteListActivity::class.java)
        val adapter = list.favoriteAdapter
        waitFor { adapter.data.size == 2 }
        val rv = list.findViewById<RecyclerView>(R.id.rvFavoriteList)
        // Measures and lays out the list by hand so it creates child views; without this,
        // childCount stays zero and getChildAt(0) returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)

        // 行点击：打开机构 H5 页
        tap(rv.getChildAt(0).findViewById(R.id.rlRoot))
        // The first row carries ids[1], the favourite added last, so the list places the newest
        // favourite first.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(H5UrlManager.getSearchDetail(ids[1]), intent.getStringExtra("EXTRA_URL"))
        assertEquals(ids[1], intent.getStringExtra("EXTRA_ID"))

        // Deleting that first row should leave only ids[0], both in the adapter and on page 1 of
        // the server's list.
        tap(rv.getChildAt(0).findViewById(R.id.tvItemDelete))
        waitFor { ShadowToast.getTextOfLatestToast() == "取消收藏" }
        assertEquals(listOf(ids[0]), adapter.data.map { it.organizationId })
        val left = runBlocking { favoriteApi.getFavoritesList(1).result() }
        assertEquals(listOf(ids[0]), left.items.map { it.organizationId })
    }
}
