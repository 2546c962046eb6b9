/*
 * Home and startup calls on homeApi. Project listing and price-duration lookup each have two
 * methods whose paths differ only in the content/ versus echo/ prefix, so the caller picks the
 * backend by picking the method. The rest cover a startup callback, the current city, the city
 * list and saving a push identifier.
 */
package com.talvania.common.api

import com.talvania.common.bean.OfferResult
import com.talvania.common.bean.ProjectBean
import com.talvania.common.bean.ReqUpdatePushMessageVo
import com.talvania.common.bean.ResponseBean
import com.talvania.common.bean.StartUpBean
import com.talvania.common.bean.area.AreaEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeApi {

    /**
     * 获取所有项目信息
     */
    @GET("content/1.0/Project/GetAllProjects")
    suspend fun getAllProjects(): ResponseBean<List<ProjectBean>>

    /**
     * 获取所有项目信息 -- 联调使用的接口
     */
    @GET("echo/1.0/Project/GetAllProjects")
    suspend fun getAllProjectsProduct(): ResponseBean<List<ProjectBean>>

    /**
     * 获取价格跨度和产品数量
     */
    @GET("content/1.0/Product/GetProductPriceDuration")
    suspend fun getProductPriceDuration(
        @Query("SecondProjectId") secondProjectId: String
    ): ResponseBean<OfferResult>

    /**
     * 获取价格跨度和产品数量 -- 联调使用的接口
     */
    @GET("echo/1.0/Product/GetProductPriceDuration")
    suspend fun getProductPriceDurationProduct(
        @Query("SecondProjectId") secondProjectId: String
    ): ResponseBean<OfferResult>

    /**
     * 三方调用"启动"接口
     */
    @POST("castoutside/oceanengine/callback/yxapp/startup")
    suspend fun startup(): ResponseBean<StartUpBean>

    /**
     * 获取城市定位
     */
    @GET("api/1.0/Area/setcity")
    suspend fun setCity(): ResponseBean<AreaEntity>

    /**
     * 获取城市列表
     */
    @GET("yxapp/user/getCity")
    suspend fun getAreaList():ResponseBean<List<AreaEntity>>

    /**
     * 保存push唯一标识
     */
    @POST("yxapp/pushMessage/update")
    suspend fun updatePushMessage(@Body reqUpdatePushMessageVo: ReqUpdatePushMessageVo):ResponseBean<Any>
}
