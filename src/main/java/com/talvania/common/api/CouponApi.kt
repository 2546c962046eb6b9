/*
 * Single ranking lookup served through couponApi, which is built from mebServer rather than
 * mebBaseServer.
 */
package com.talvania.common.api

import com.talvania.common.bean.CityOrganizationRankBean
import com.talvania.common.bean.ResponseBean

import retrofit2.http.GET
import retrofit2.http.Query

interface CouponApi {
    /**
     * 机构排行榜
     * @param areaId 城市Id
     * @param projectId 一级项目Id
     */
    @GET("api/1.0/MebHospitalTopRank/Index")
    suspend fun getCityRankList(
        @Query("areaid") areaId: String,
        @Query("projectId") projectId: String
    ): ResponseBean<CityOrganizationRankBean>
}
