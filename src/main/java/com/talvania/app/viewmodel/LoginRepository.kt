/*
 * Requests SMS codes and logs in with phone or one-key parameters. After a login it stores the
 * token and then the fetched user profile through UserInfoHelper. Every response passes through
 * data(), which turns a failure or a null result into ApiException.
 */
package com.talvania.app.viewmodel

import com.talvania.basic.core.exception.ApiException
import com.talvania.common.api.userApi
import com.talvania.common.bean.ResponseBean
import com.talvania.common.bean.user.LoginBizBean
import com.talvania.common.bean.user.TokenBean
import com.talvania.common.helper.UserInfoHelper

/**
 * 登录数据：登录成功后保存 token，再取用户信息保存
 */
class LoginRepository {

    suspend fun getVCode(phone: String): Boolean = userApi.getMsgCode(mapOf("mobile" to phone)).data()

    suspend fun phoneLogin(params: Map<String, String>): LoginBizBean = saveLogin(userApi.login(params).data())

    suspend fun oneKeyLogin(params: Map<String, String>): LoginBizBean = saveLogin(userApi.oneKeyLogin(params).data())

    /**
     * The token is stored before the profile request, so if that request fails the token stays
     * stored and the exception reaches the caller.
     */
    private suspend fun saveLogin(token: TokenBean): LoginBizBean {
        UserInfoHelper.setTokenBean(token)
        val user = userApi.getUserInfo().data()
        UserInfoHelper.setUserInfo(user)
        return LoginBizBean(token, user)
    }

    private fun <T> ResponseBean<T>.data(): T {
        if (!success()) throw ApiException(code(), message())
        // A successful response without a result still fails, with code -1.
        return result() ?: throw ApiException(-1, "Data 数据为null")
    }
}
