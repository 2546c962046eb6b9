/*
 * Updates the user profile and then refreshes the stored user info, all inside one load block. A
 * failed response at either step throws ApiException, and a null result throws one with code -1. A
 * false update result ends early with false and skips the refresh. True is returned only after a
 * successful update and a successful fetch have stored the new info.
 */
package com.talvania.main.mine.viewmodel

import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.mineApi
import com.talvania.common.api.userApi
import com.talvania.common.helper.UserInfoHelper

class ModifyUserInfoViewModel : BaseViewModel2() {
    /**
     * Callers that omit them send an empty birthday and the gender value WOMAN.
     */
    fun editUserInfo(
        nickname: String,
        intentionProject: String,
        mobile: String,
        municipalId: String,
        municipalName: String,
        provincialId: String,
        provincialName: String,
        birthday: String = "",
        gender: String = "WOMAN"
    ) = load {
        //0、组装map
        val map = mapOf(
            "nickname" to nickname,
            "intentionProject" to intentionProject,
            "mobile" to mobile,
            "id" to UserInfoHelper.getUserId(),
            "municipalId" to municipalId,
            "municipalName" to municipalName,
            "provincialId" to provincialId,
            "provincialName" to provincialName,
            "birthday" to birthday,
            "gender" to gender
        )
        //1、修改用户信息
        val updateResponse = mineApi.updateUserInfo(map)
        if (!updateResponse.success()) {
            throw ApiException(updateResponse.code(), updateResponse.message())
        }
        val success = updateResponse.result() ?: throw ApiException(-1, "Data 数据为null")
        if (!success) {
            return@load false
        }
        //2、获取最新用户信息并保存
        val userInfoResponse = userApi.getUserInfo()
        if (!userInfoResponse.success()) {
            throw ApiException(userInfoResponse.code(), userInfoResponse.message())
        }
        val userInfo = userInfoResponse.result() ?: throw ApiException(-1, "Data 数据为null")
        // The freshly fetched record is saved through UserInfoHelper before success is reported.
        UserInfoHelper.setUserInfo(userInfo)

        //3、响应
        return@load true
    }
}
