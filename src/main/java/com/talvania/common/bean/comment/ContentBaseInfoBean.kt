package com.talvania.common.bean.comment

//点赞，评论，收藏数
data class ContentBaseInfoBean(
    var isLike: Boolean,
    var isCollect: Boolean,
    var likeNum: Int,
    var collectNum: Int,
    var commentNum: Int
)
