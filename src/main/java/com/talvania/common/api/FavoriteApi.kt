/*
 * Favorites service: add and delete POST a string map and return a Boolean, the list is fetched
 * one page at a time, and isFavorites checks a single item.
 */
package com.talvania.common.api

import com.talvania.common.bean.ResponseBean
import com.talvania.common.bean.user.FavoriteBean
import com.talvania.common.bean.user.PageBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FavoriteApi {

    /**
     * 添加收藏接口
     */
    @POST(value = "yxapp/favorites/addFavorites")
    suspend fun addFavorites(@Body body: Map<String, String>): ResponseBean<Boolean>

    /**
     * 收藏列表接口
     */
    @GET(value = "yxapp/favorites/getFavoritesList")
    suspend fun getFavoritesList(@Query("page") page: Int): ResponseBean<PageBean<FavoriteBean>>

    /**
     * 取消收藏接口
     */
    @POST(value = "yxapp/favorites/deleteFavorites")
    suspend fun deleteFavorites(@Body body: Map<String, String>): ResponseBean<Boolean>

    /**
     * 请求收藏状态
     */
    @GET(value = "yxapp/favorites/isFavorites")
    suspend fun isFavorites(@Query("organizationId") id: String): ResponseBean<Boolean>
}
