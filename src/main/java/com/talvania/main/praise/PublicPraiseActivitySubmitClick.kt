/*
 * Handles the submit click by recording an analytics click event first, then passing
 * PublicPraiseActivitySubmitFormAction to LoginFilter.loginFilter as its block.
 */
package com.talvania.main.praise

import android.view.View
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.commonui.util.LoginFilter

internal class PublicPraiseActivitySubmitClick(val activity: PublicPraiseActivity) : Function1<View, Unit>{
    override fun invoke(view: View) {
        //数据分析-点击
        MebSensorsDataHelper.clickRecommand("全国口碑医院医生查询页","","立即获取名单")
        LoginFilter.loginFilter(block = PublicPraiseActivitySubmitFormAction(this))
    }
}
