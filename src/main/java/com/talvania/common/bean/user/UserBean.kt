package com.talvania.common.bean.user

import java.io.Serializable

/**
 * 登录用户信息（yxapp/user/getUserInfo）
 */
data class UserBean(
    val id: String,
    val mobile: String? = "",
    val nickname: String? = "",
    val profilePhoto: String? = "",
    // WOMAN / MAN
    val gender: String? = "",
    val birthday: String? = "",
    val intentionProject: String? = "",
    val municipalId: String? = "",
    val municipalName: String? = "",
    val provincialId: String? = "",
    val provincialName: String? = ""
) : Serializable
