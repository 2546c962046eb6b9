/*
 * Sends analytics events to SensorsDataAPI and turns optional string arguments into event
 * properties, with null mapped to "". It flushes after each event that is sent with properties.
 */
package com.talvania.common.sensors

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.json.JSONObject

/**
 * 神策埋点
 */
object MebSensorsDataHelper {
    fun clickRecommand(page_type: String?, entry_id: String?, entry_name: String?) {
        track(
            "click_recommand",
            "page_type" to safeCovert(page_type),
            "entry_id" to safeCovert(entry_id),
            "entry_name" to (entry_name ?: "")
        )
    }

    fun app_view_screen(page_type: String?) {
        track(
            "app_view_screen",
            "page_type" to safeCovert(page_type)
        )
    }

    private fun track(eventName: String, params: JSONObject? = null) {
        SensorsDataAPI.sharedInstance().track(eventName, params)
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * With no pairs, the event goes out without properties and without a flush. Otherwise the
     * pairs fill a JSONObject, which is passed to the JSONObject overload.
     */
    private fun <T> track(eventName: String, vararg params: Pair<String, T>) {
        if (params.isEmpty()) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            val properties = JSONObject()
            params.forEach {
                properties.put(it.first, it.second)
            }
            track(eventName, properties)
        }
    }

    private fun safeCovert(v: String?): String {
        return v ?: ""
    }
}
