/*
 * Account calls for the signed-in user; logout targets the same path as UserApi.logOut on the same
 * base server.
 */
package com.talvania.common.api

import com.talvania.common.bean.ResponseBean

import retrofit2.http.Body
import retrofit2.http.POST

interface MineApi {

    /**
     * 登出
     */
    @POST("yxapp/user/logout")
    suspend fun logout():ResponseBean<Boolean>

    /**
     * 修改用户信息
     */
    @POST("yxapp/user/updateUserInfo")
    suspend fun updateUserInfo(@Body body:Map<String,String>):ResponseBean<Boolean>

}
