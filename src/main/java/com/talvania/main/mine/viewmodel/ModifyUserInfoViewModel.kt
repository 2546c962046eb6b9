package com.talvania.main.mine.viewmodel

import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.mineApi
import com.talvania.common.api.userApi
import com.talvania.common.helper.UserInfoHelper

class ModifyUserInfoViewModel : BaseViewModel2() {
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
        val null2Data = mineApi.updateUserInfo(map)
        if (!null2Data.success()) {
            throw ApiException(null2Data.code(), null2Data.message())
        }
        val success = null2Data.result() ?: throw ApiException(-1, "Data 数据为null")
        if (!success) {
            return@load false
        }
        //2、获取最新用户信息并保存
        val null2Data2 = userApi.getUserInfo()
        if (!null2Data2.success()) {
            throw ApiException(null2Data2.code(), null2Data2.message())
        }
        val userInfo = null2Data2.result() ?: throw ApiException(-1, "Data 数据为null")
        UserInfoHelper.setUserInfo(userInfo)

        //3、响应
        return@load true
    }
}
