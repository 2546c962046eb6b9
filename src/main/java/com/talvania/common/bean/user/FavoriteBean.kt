/*
 * Holds one saved organization for a user, with its address, picture and project.
 */
package com.talvania.common.bean.user

data class FavoriteBean(
    val id: Int,
    val organizationAddress: String,
    val organizationId: String,
    val organizationName: String,
    val organizationPicture: String,
    val organizationProject: String,
    val userId: Int
)
