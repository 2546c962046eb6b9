/*
 * Comment lookups served through couponApi's sibling globalApi on mebServer: a paged list for a
 * source, optionally narrowed to the replies of one parent, and a single comment fetched by id.
 */
package com.talvania.common.api

import com.talvania.common.bean.PageBean
import com.talvania.common.bean.ResponseBean
import com.talvania.common.bean.comment.CommentBean

import retrofit2.http.GET
import retrofit2.http.Query

interface GlobalApi {

    /**
     * 获取评论列表
     * sourceType:通用资源类型 1 = 长文，2 = 医生 ，3 = 产品_备用 ，4 = 机构，5 = 术后恢复 6=评论
     * parentId:二级评论使用父评论id
     * 返回的Item中不包含父评论
     */
    @GET(value = "api/1.0/Comment/GetComments")
    suspend fun getCommentAllList(
        @Query(value = "page") page: Int,
        @Query(value = "sourceId") sourceId: String,
        @Query(value = "sourceType") sourceType: Int,
        @Query(value = "parentId") parentId: String? = null
    ): ResponseBean<PageBean<CommentBean>>

    /**
     * 获取评论详情
     * @param id 评论id
     */
    @GET(value = "api/1.0/Comment/GetCommentDetail")
    suspend fun getCommentDetailTop(
        @Query(value = "id") id: String
    ): ResponseBean<CommentBean>
}
