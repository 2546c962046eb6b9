/*
 * Login and account calls on mebBaseServer: both login styles POST a string map and return a
 * TokenBean, getMsgCode returns only a Boolean, and getUserInfo takes no parameters.
 */
package com.talvania.common.api

import com.talvania.common.bean.ResponseBean
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.bean.user.UserBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    /**
     * 登录
     */
    @POST("yxapp/user/login")
    suspend fun login(@Body body: Map<String, String>): ResponseBean<TokenBean>

    /**
     * 一键登录
     */
    @POST("yxapp/user/oneClickLogin")
    suspend fun oneKeyLogin(@Body body: Map<String, String>): ResponseBean<TokenBean>

    /**
     * 获取验证码
     */
    @POST("yxapp/user/sendMessage")
    suspend fun getMsgCode(@Body body: Map<String, String>): ResponseBean<Boolean>

    /**
     * 退出登录
     */
    @POST("yxapp/user/logout")
    suspend fun logOut(): ResponseBean<Boolean>

    /**
     * 获取用户信息
     */
    @GET("yxapp/user/getUserInfo")
    suspend fun getUserInfo():ResponseBean<UserBean>
}
