/*
 * Checks a clinic's review pages and three lead forms that share the same city and project
 * dialogs. open() builds an activity from an Intent whose extras are Int or String values. Each
 * form test opens its page, logs in, chooses a city and a project, ticks options and calls
 * submitOpensResult. That helper checks the started FormResultActivity and its EXTRA_ACTION (0 for
 * verity, 1 for beauty scheme, 2 for public praise). It also checks the request body that
 * BackendServer recorded for that phone.
 */
package com.talvania.main

import com.talvania.tap
import com.talvania.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvania.app.viewmodel.LoginRepository
import com.talvania.main.beauty.BeautySchemeActivity
import com.talvania.main.evaluate.activity.AllEvaluateActivity
import com.talvania.main.evaluate.activity.EvaluateDetailActivity
import com.talvania.main.evaluate.adapter.OrganizationEvaluateCommentAdapter
import com.talvania.main.form.FormResultActivity
import com.talvania.main.praise.PublicPraiseActivity
import com.talvania.main.verity.VerityActivity
import com.talvania.stub.server.BackendServer
import com.talvania.startSignedOut
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReviewsAndFormsTest {

    private val clinic = "40000000-0000-0000-0000-000000000001" // 7 reviews; the first has 7 replies
    private val review = "70000000-0000-0000-0000-000000000001"

    @Before
    fun setUp() {
        startSignedOut()
    }

    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private inline fun <reified A : Activity> open(vararg extras: Pair<String, Any>): A = Intent().apply {
        // Int values go through putExtra(String, Int). Any other value is cast to String, so other
        // types make the cast throw.
        extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v as String) }
    }.let { Robolectric.buildActivity(A::class.java, it).setup().get() }

    @Test
    fun allReviewsPageThroughTheClinicsReviewsAndARowOpensItsDetail() {
        val activity = open<AllEvaluateActivity>("EXTRA_ID" to clinic)
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as OrganizationEvaluateCommentAdapter
        // The first load brings five of the seven reviews. Scrolling to the last row loads the
        // next page, which adds the remaining two.
        waitFor { adapter.data.size == 5 }
        rv.scrollToPosition(adapter.itemCount - 1)
        waitFor { adapter.data.size == 7 }
        assertEquals("双眼皮做了三个月，恢复得很自然，李医生很耐心。", adapter.data.last().content)

        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // tvAllReply on the first row opens the detail page with that review's id and EXTRA_TYPE
        // 1.
        tap(rv.getChildAt(0).findViewById(R.id.tvAllReply))
        val intent = next()
        assertEquals(EvaluateDetailActivity::class.java.name, intent.component?.className)
        assertEquals(adapter.data[0].id, intent.getStringExtra("EXTRA_OTHER_ID"))
        assertEquals(1, intent.getIntExtra("EXTRA_TYPE", 0))
    }

    @Test
    fun detailShowsTheReviewWithItsReplies() {
        val activity = open<EvaluateDetailActivity>("EXTRA_ID" to clinic, "EXTRA_OTHER_ID" to review, "EXTRA_TYPE" to 1)
        // The header bean and the reply list are filled separately, so the wait covers both.
        waitFor { activity.mDataBinding.commentBean != null && activity.mAdapter.data.isNotEmpty() }
        assertEquals(review, activity.mDataBinding.commentBean!!.id)
        assertEquals("2024-05-02", activity.mDataBinding.tvTime.text.toString())
        assertEquals("7", activity.mReplyDataBinding.replyNum.text.toString())
        assertEquals("请问做的是全切还是埋线？", activity.mAdapter.data[0].content)
        // formatNum caps displayed counts, so 1000 is shown as "999+".
        assertEquals("999+", with(activity) { 1000.formatNum() })

        // A review with no replies, opened without EXTRA_TYPE. It must show a reply count of 0 and
        // the empty hint.
        val noReplies = open<EvaluateDetailActivity>("EXTRA_ID" to clinic, "EXTRA_OTHER_ID" to "70000000-0000-0000-0000-000000000004")
        val hint = ArrayList<View>()
        // findViewsWithText appends to hint on every poll; the check only needs the list to be
        // non-empty.
        waitFor { noReplies.mDataBinding.rv.findViewsWithText(hint, "暂无更多回复~", View.FIND_VIEWS_WITH_TEXT); hint.isNotEmpty() }
        assertEquals("0", noReplies.mReplyDataBinding.replyNum.text.toString())
    }

    private fun login(phone: String) =
        runBlocking { LoginRepository().oneKeyLogin(mapOf("token" to "onekey:$phone", "appId" to "test")) }

    /** Chooses the first hot city (北京) in the area dialog. */
    private fun chooseCity(activity: Activity) {
        tap(activity.findViewById(R.id.tvCity))
        val hot = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRvHotCity)
        waitFor { hot.childCount > 0 }
        tap(hot.getChildAt(0))
    }

    /** Chooses the first project of the project dialog, once the server's projects are in. */
    private fun chooseProject(activity: Activity) {
        // The tap is retried until a dialog is showing, because, as the doc comment says, the
        // project dialog is usable only once the server's projects have arrived.
        waitFor { tap(activity.findViewById(R.id.tvProject)); ShadowDialog.getLatestDialog()?.isShowing == true }
        val child = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRvChildProject)
        waitFor { child.childCount > 0 }
        tap(child.getChildAt(0))
    }

    private fun submitOpensResult(activity: Activity, phone: String, action: Int, remark: String) {
        tap(activity.findViewById(R.id.tvSubmit))
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val intent = next()
        assertEquals(FormResultActivity::class.java.name, intent.component?.className)
        assertEquals(action, intent.getIntExtra("EXTRA_ACTION", -1))
        // lastPushMessage gives the body last recorded for this phone, or null when none was seen,
        // which fails the test with the message shown.
        val sent = BackendServer.lastPushMessage(phone) ?: error("no request seen: is port 8765 held by another JVM's backend?")
        // sent is passed as the assertion message, so a failure prints the whole request body.
        assertTrue(sent, sent.contains("\"municipalName\":\"北京\"") && sent.contains(remark))
    }

    @Test
    fun verityFormSendsItsRemarkAndTheResultPageSavesTheQrCode() {
        val activity = open<VerityActivity>()
        login("13900001301")
        chooseCity(activity)
        chooseProject(activity)
        tap(activity.findViewById<CompoundButton>(R.id.cbPrice))
        tap(activity.findViewById<CompoundButton>(R.id.cbOther))
        // The remark joins the chosen options with "|" and ends with the form's title, the same
        // title the result page shows below.
        submitOpensResult(activity, "13900001301", 0, "您想鉴别的是：水光针|其他，来自：材料仪器真伪鉴别")

        val result = open<FormResultActivity>("EXTRA_ACTION" to 0)
        assertEquals("材料仪器真伪鉴别", result.findViewById<TextView>(com.talvania.commonui.R.id.tvNavTitle).text.toString())
        result.findViewById<View>(R.id.ivQrCode).performLongClick()
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvScreenShot))
        assertEquals("已保存，可打开相册进行分享哦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun publicPraiseFormSendsItsRemark() {
        val activity = open<PublicPraiseActivity>()
        login("13900001302")
        chooseCity(activity)
        chooseProject(activity)
        tap(activity.findViewById<CompoundButton>(R.id.cbExample))
        submitOpensResult(activity, "13900001302", 2, "您想查询的是：医生，来自：全国口碑医院医生查询")
    }

    @Test
    fun beautySchemeFormSendsItsRemarkAndNeedsACity() {
        val activity = open<BeautySchemeActivity>()
        login("13900001303")
        chooseProject(activity)
        tap(activity.findViewById<CompoundButton>(R.id.cbPrice))
        // Project and price are set but no city yet, so submit stays disabled. Choosing the city
        // after typing the description enables it.
        assertFalse(activity.findViewById<View>(R.id.tvSubmit).isEnabled)
        activity.findViewById<TextView>(R.id.editDesc).text = "想要自然一点"
        chooseCity(activity)
        // For this form, the remark is the typed description itself, matched as a JSON field in
        // the body.
        submitOpensResult(activity, "13900001303", 1, "\"remark\":\"想要自然一点\"")
    }
}
