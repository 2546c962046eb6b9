/*
 * Describes what a new comment targets: a type code and source and content ids, plus mutable
 * context that callers fill in after construction.
 */
package com.talvania.common.bean.comment

import com.talvania.common.bean.UserBean
import java.io.Serializable

class CommentObjBean(
    //评论类型
    val type: Int,
    val sourceId: String,
    val contentId: String,
) : Serializable {
    /**
     * Named values for type; the constructor accepts any Int.
     */
    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_REPLY = 2
        const val TYPE_REPLY_COMMENTS_WITHIN_COMMENTS = 3
    }

    //被评论人的信息
    var userBean: UserBean? = null

    //被评论的数据
    var commentBean: CommentBean? = null

    var content: String = ""

    /**
     * Stays -1 until a caller sets it.
     */
    var sourceType: Int = -1

    var isStrategy: Boolean = false
    var position: Int = 0
    var isHospitalEvaluate: Boolean = false
}
