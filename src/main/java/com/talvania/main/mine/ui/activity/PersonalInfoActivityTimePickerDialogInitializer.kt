/*
 * Builds a date-only picker dialog for the birthday row. Its range runs from 1 January 1900 to the
 * current moment, and it opens on 1 January 2000. A confirmed date is formatted as yyyy-MM-dd and
 * written to the birthday row.
 */
package com.talvania.main.mine.ui.activity

import android.graphics.Color
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.talvania.basic.utils.L
import java.util.Calendar

internal class PersonalInfoActivityTimePickerDialogInitializer(
    private val activity: PersonalInfoActivity,
) : () -> TimePickerView {
    override fun invoke(): TimePickerView {
        //时间选择器
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January, and set keeps the current time of day.
        startDate.set(1900, 0, 1)
        // The end bound is the current moment, so future birth dates cannot be chosen.
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        selectedDate.set(2000, 0, 1)
        // Both bounds are logged in the same yyyy-MM-dd form used for the row.
        L.logd("startData: " + TimeUtils.date2String(startDate.time, "yyyy-MM-dd"))
        L.logd("endData: " + TimeUtils.date2String(endDate.time, "yyyy-MM-dd"))
        // The six type flags turn on the year, month and day columns and hide hour, minute and
        // second.
        return TimePickerBuilder(
            activity.mContext,
            OnTimeSelectListener { date, v ->
                activity.mDataBinding.MebSettingITemViewBIRTHDAY.setContent(
                    TimeUtils.date2String(
                        date,
                        "yyyy-MM-dd",
                    ),
                )
            },
        )
            .setRangDate(startDate, endDate)
            .setDate(selectedDate)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#95BCBCBC"))
            .setTextColorOut(Color.parseColor("#CCCCCC"))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setContentTextSize(17)
            .setTitleText("")
            .setTitleColor(Color.parseColor("#333333"))
            .setCancelText("取消")
            .setCancelColor(Color.parseColor("#333333"))
            .setSubmitText("完成")
            .setSubmitColor(Color.parseColor("#F75243"))
            .isDialog(true)
            .build()
    }
}
