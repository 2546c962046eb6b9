/*
 * Pairs a login token with optional user details, null by default.
 */
package com.talvania.common.bean.user

data class LoginBizBean(
    val tokenBean: TokenBean,
    val userBean: UserBean? = null
)
