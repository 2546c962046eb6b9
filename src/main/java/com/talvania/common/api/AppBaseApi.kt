/*
 * Tracking service with two suspend calls: a parameterless heartbeat GET and an event POST whose
 * map is sent as the request body; both type the payload as Any, so nothing in it is checked.
 */
package com.talvania.common.api

import com.talvania.common.bean.ResponseBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppBaseApi {

    /**
     * 心跳
     */
    @GET("track/1.0/heartbeat")
    suspend fun heartbeat():ResponseBean<Any>

    /**
     * 用户行为上报
     *
     * @param body map{(addTime:时间),(traceId:uuid),(eventType:事件类型),(left:参数)}
     * left 数量dataId Map{(dataId:数据Id),(requestId:依据搜索结果Id生成)}
     *      Map{(keyword:搜索关键字),(matchedStrategy:搜索匹配上的策略)}
     *      Map{(cityId:城市),(appId:美呗appId),appVC(app当前版本号)}
     * right Map{(template:type),(dataId:(数据Id),position:数据位置),(requestId:依据搜索结果Id生成)}
     */
    @POST("track/1.0/Track/EventTrack")
    suspend fun eventTrack(@Body body: Map<String, @JvmSuppressWildcards Any>):ResponseBean<Any>
}
