/*
 * Wraps the token string and is Serializable, so it can be stored or passed whole.
 */
package com.talvania.common.bean.user

import java.io.Serializable

data class TokenBean(
    val token: String
) : Serializable
