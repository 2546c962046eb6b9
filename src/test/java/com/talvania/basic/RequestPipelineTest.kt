/*
 * Feeds suspend blocks through BaseViewModel2.load and observes the returned LiveData with a
 * RequestCallbackWrapper. The wrapper records each state's class name, the success value and the
 * error code and message. Before each test an ARouter route group is added that maps the
 * unauthorized-provider path to a recording provider, so a 401 can be counted. The tests expect
 * Loading before Success or Err, code -200 with a re-login toast for a 401, and code 0 with a
 * network message for a refused connection.
 */
package com.talvania.basic

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.talvania.waitFor
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.basic.net.IUnauthorizedProvider
import com.talvania.basic.net.callback.RequestCallbackWrapper
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class RequestPipelineTest {

    class RecordingUnauthorizedProvider : IUnauthorizedProvider {
        override fun init(context: android.content.Context?) {}
        override fun showDialog() { shown++ }
        /**
         * Kept in the companion object because ARouter creates the provider instance, and the test
         * only ever holds the class.
         */
        companion object { var shown = 0 }
    }

    private val states = mutableListOf<String>()
    private var result: String? = null
    private var error: Pair<Int, String>? = null

    @Before
    fun recordTheUnauthorizedProvider() {
        LogisticsCenter.addRouteGroupDynamic("unauthorized", IRouteGroup { atlas ->
            atlas[IUnauthorizedProvider.PROVIDER_UNAUTHORIZED_PROVIDER_IMPL] = RouteMeta.build(
                RouteType.PROVIDER, RecordingUnauthorizedProvider::class.java,
                IUnauthorizedProvider.PROVIDER_UNAUTHORIZED_PROVIDER_IMPL, "unauthorized", -1, Int.MIN_VALUE
            )
        })
        // Reset for each test because companion state outlives each test instance.
        RecordingUnauthorizedProvider.shown = 0
    }

    private fun load(block: suspend () -> String) {
        BaseViewModel2().load(block = block).observeForever(
            RequestCallbackWrapper(null, Observer { states += it.javaClass.simpleName }) {
                onSuccess { result = it }
                onErr { code, msg -> error = code to msg; false }
            })
        // Returns once either callback has stored a value, so the assertions see the final state.
        waitFor { result != null || error != null }
    }

    @Test
    fun loadingThenSuccessCallsOnSuccess() {
        load { "done" }
        assertEquals(listOf("Loading", "Success"), states)
        assertEquals("done", result)
    }

    @Test
    fun http401AsksToLogInAgainAndToasts() {
        // A bare 401 response with an empty body is what the unauthorized branch is expected to
        // react to.
        load { throw HttpException(Response.error<String>(401, "".toResponseBody())) }
        assertEquals(listOf("Loading", "Err"), states)
        assertEquals(-200 to "请重新登录", error)
        assertEquals(1, RecordingUnauthorizedProvider.shown)
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun connectErrorGivesCodeZero() {
        load { throw ConnectException("refused") }
        assertEquals(0 to "哎呀，网络好像开小差了", error)
        assertTrue(states.last() == "Err")
    }
}
