/*
 * Carries one comment, its author, an optional target user and its nested replies.
 */
package com.talvania.common.bean.comment

import com.talvania.common.bean.UserBean
import java.io.Serializable

data class CommentBean(
    var clickLike: Int,
    val content: String,
    val createTime: String,
    val id: String,
    var isLike: Boolean,
    val relpyList: ArrayList<CommentBean>,
    val user: UserBean,
    val toUser: UserBean?,
): Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these two fields.
     */
    var relpyNum: Int = 0
    var isRelpyComment: Boolean = false
}
