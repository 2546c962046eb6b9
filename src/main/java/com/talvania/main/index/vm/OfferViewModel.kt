/*
 * Loads project lists, asks for price quotes and submits push-message forms through homeApi, and
 * hands each result to the UI as LiveData state from load. Every call checks success() and throws
 * ApiException with the server's code and message when it fails, so load reports the error. The
 * project and quote calls choose the test or product endpoint from the app flavor, which comes
 * from a global info provider looked up through the router.
 */
package com.talvania.main.index.vm

import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.homeApi
import com.talvania.common.bean.OfferResult
import com.talvania.common.bean.ProjectBean
import com.talvania.common.bean.RemarkDto
import com.talvania.common.bean.ReqUpdatePushMessageVo
import com.talvania.common.cpt.provider.GlobalInfoProvider

class OfferViewModel : BaseViewModel2() {

    companion object {
        /**
         * 是否是测试版本
         */
        fun isTestVersion(): Boolean {
            // If the provider cannot be found or has no flavor, this returns false and the product
            // endpoints are used.
            val globalInfoProvider =
                ARouter.getInstance()
                    .build("/provider_app/cpt_provider_global_info_provider_impl")
                    .navigation() as GlobalInfoProvider?
            return globalInfoProvider?.appFlavor?.contains("TestVersion") == true
        }
    }

    /**
     * 查询项目列表
     */
    fun getProject(): LiveData<UIState<List<ProjectBean>>> =
        if (isTestVersion()) load {
            val value = homeApi.getAllProjects()
            if (!value.success()) {
                throw ApiException(value.code(), value.message())
            }
            value.result()
        } else load {
            val value = homeApi.getAllProjectsProduct()
            if (!value.success()) {
                throw ApiException(value.code(), value.message())
            }
            value.result()
        }

    /**
     * 提交私人专属整形方案定制表单，form：风格,城市,项目,因素1;因素2,备注
     */
    fun submitBeautySchemeForm(form: String): LiveData<UIState<Any>> {
        // Destructuring needs five parts. With limit 5 the last part keeps any further commas, and
        // input with fewer than five comma-separated fields throws IndexOutOfBoundsException.
        // Example: "A,B,C,x;;y,note" gives factors [x, y] once the empty entry is dropped.
        val (style, city, project, factors, desc) = form.split(",", limit = 5)
        return updatePushMessage(
            ReqUpdatePushMessageVo(project, city, RemarkDto(factors.split(";").filter { it.isNotEmpty() }, desc, style))
        )
    }

    /**
     * 提交询价信息
     */
    fun submitOffer(SecondProjectId: String): LiveData<UIState<OfferResult>> =
        if (isTestVersion()) load {
            val value = homeApi.getProductPriceDuration(SecondProjectId)
            if (!value.success()) {
                throw ApiException(value.code(), value.message())
            }
            // A successful response that carries no data is still treated as an error, with code
            // -1.
            value.result() ?: throw ApiException(-1, "Data 数据为null")
        } else load {
            val value = homeApi.getProductPriceDurationProduct(SecondProjectId)
            if (!value.success()) {
                throw ApiException(value.code(), value.message())
            }
            value.result() ?: throw ApiException(-1, "Data 数据为null")
        }

    fun updatePushMessage(reqUpdatePushMessageVo: ReqUpdatePushMessageVo): LiveData<UIState<Any>> = load {
        val value = homeApi.updatePushMessage(reqUpdatePushMessageVo);
        if (!value.success()) {
            throw ApiException(value.code(), value.message())
        }
        value.result()
    }


}
