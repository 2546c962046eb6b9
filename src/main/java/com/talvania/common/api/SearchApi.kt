/*
 * Keyword search with two methods that differ only in path prefix, content/ versus echo/, and take
 * the same six query values returning a SearchResultBean from the basic module's callback package.
 */
package com.talvania.common.api

import com.talvania.basic.net.callback.SearchResultBean
import com.talvania.common.bean.ResponseBean

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    /**
     * 搜索结果页接口 -- 开发机使用的接口
     * CooperationStates 认识情况集合(多个合作状态使用do分割)(1=合作，0=不合作, 默认全部)
     */
    @GET("content/1.0/Search/OutSearchByKeyWord")
    suspend fun getSearchResultForDevelopVersion(
        @Query("keyWord") keyWord: String,
        @Query("searchType") searchType: Int,
        @Query("cityId") cityId: String,
        @Query("provinceId") provinceId: String,
        @Query("page") page: Int,
        @Query("CooperationStates") cooperationStates:Int = 0
    ): ResponseBean<SearchResultBean>

    /**
     * 搜索结果页接口 -- 联调机使用的接口
     * CooperationStates 认识情况集合(多个合作状态使用do分割)(1=合作，0=不合作, 默认全部)
     */
    @GET("echo/1.0/Search/OutSearchByKeyWord")
    suspend fun getSearchResultForProductVersion(
        @Query("keyWord") keyWord: String,
        @Query("searchType") searchType: Int,
        @Query("cityId") cityId: String,
        @Query("provinceId") provinceId: String,
        @Query("page") page: Int,
        @Query("CooperationStates") cooperationStates:Int = 0
    ): ResponseBean<SearchResultBean>
}
