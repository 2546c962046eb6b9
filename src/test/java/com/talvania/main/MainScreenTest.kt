/*
 * Drives the main tabbed screen under Robolectric: switching between the home and mine pages, the
 * double-back-to-exit rule, and the logout that follows a refused token. Each test starts from
 * startSignedOut and builds IndexActivity through index(), which drains the main looper so that
 * posted fragment work has run before assertions read the fragment manager. Signed-in state is
 * written to UserInfoHelper before the activity is built, so the screen can read it while it is
 * being created.
 */
package com.talvania.main

import com.talvania.startSignedOut
import com.talvania.waitFor
import android.os.Looper
import com.talvania.app.LoginActivity
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.favorite.vm.FavoriteViewModel
import com.talvania.main.home.HomeFragment
import com.talvania.main.index.ui.IndexActivity
import com.talvania.main.index.ui.MineFragment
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        startSignedOut()
        // Runs before each test, so the emulated clock is already ten seconds past its start value
        // when the activity is built; the back-press test then moves it on in smaller steps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
    }

    private fun index(): IndexActivity {
        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Drains queued main-thread work so that fragments committed during setup are attached
        // before callers inspect them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Keeps only BaseFragment instances that are not hidden. The tests expect exactly one class in
     * this list: the page of the selected tab.
     */
    private fun IndexActivity.shown() =
        supportFragmentManager.fragments.filter { it is com.talvania.basic.base.BaseFragment && !it.isHidden }.map { it.javaClass }

    @Test
    fun tabsSwitchFragmentsAndTheMineTabShowsTheUser() {
        // Token and user are stored before index(), so the mine page can show the nickname on its
        // first bind.
        UserInfoHelper.setTokenBean(TokenBean("t"))
        UserInfoHelper.setUserInfo(UserBean("1", nickname = "小美"))
        val activity = index()
        assertEquals(listOf(HomeFragment::class.java), activity.shown())
        activity.mIndexDataBinding.tabMine.performClick()
        // The tab click's fragment change is only complete after the looper is idled. The later
        // switch back to the home tab is asserted without this step.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MineFragment::class.java), activity.shown())
        assertEquals("小美", activity.findViewById<android.widget.TextView>(R.id.textviewName).text.toString())
        activity.mIndexDataBinding.tabHome.performClick()
        assertEquals(listOf(HomeFragment::class.java), activity.shown())
    }

    @Test
    fun backTwiceWithinASecondExits() {
        val activity = index()
        // The first back press only shows the toast and leaves the activity running.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("再按一次退出talvania", ShadowToast.getTextOfLatestToast())
        // 1500 ms is longer than the one-second window named by the test, so the next press counts
        // as a fresh first press and does not finish the activity. The third press comes with no
        // time passed, so it falls inside the window and finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        assertFalse("the second back came too late", activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedTokenLogsOutToTheLoginPage() {
        // The test name says this token is refused. The favourite query below is simply a request
        // that carries it.
        UserInfoHelper.setTokenBean(TokenBean("expired"))
        UserInfoHelper.setUserInfo(UserBean("1"))
        val activity = index()
        var answered = false
        // The flag becomes true once the state leaves Loading, whatever the outcome, so the wait
        // ends as soon as the request has been answered.
        FavoriteViewModel().isFavorites("any").observe(activity) { answered = it !is com.talvania.basic.core.UIState.Loading }
        waitFor { answered }
        assertFalse(UserInfoHelper.isLogin())
        assertNull(UserInfoHelper.getUserInfo())
        // The login page is started on the application, so its intent is read from the application
        // shadow.
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
