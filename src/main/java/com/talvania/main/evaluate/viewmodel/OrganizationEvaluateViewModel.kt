/*
 * Fetches an organization's comments through globalApi and exposes each response as LiveData of
 * UIState produced by the inherited load helper. Every method runs its request inside the block
 * passed to load. It returns the payload when the response reports success and otherwise throws
 * ApiException with the server's code and message, so failures leave the block as exceptions
 * rather than values. The two list methods share one endpoint, and the third fetches a single
 * comment. No state is held here, so calls may come in any order.
 */
package com.talvania.main.evaluate.viewmodel

import androidx.lifecycle.LiveData
import com.talvania.basic.core.UIState
import com.talvania.basic.core.exception.ApiException
import com.talvania.basic.flow.BaseViewModel2
import com.talvania.common.api.globalApi
import com.talvania.common.bean.PageBean
import com.talvania.common.bean.comment.CommentBean

class OrganizationEvaluateViewModel : BaseViewModel2() {

    /********************************************************************************
     ********************************************************************************
     *  全局评论列表
     ********************************************************************************/

    /**
     * 全部评论
     *
     * @param hospitalId String 机构id
     * @param page Int
     * @param sourceType Int 对象类型
     * @return LiveData<UIState<PageBean<CommentBean>>>
     */
    fun getAllOrganizationEvaluate(
        hospitalId: String,
        page: Int,
        sourceType: Int
    ): LiveData<UIState<PageBean<CommentBean>>> {
        return load {
            // Arguments go to the endpoint as page, hospitalId, sourceType, an order that differs
            // from this method's parameter order.
            val bean = globalApi.getCommentAllList(page, hospitalId, sourceType)
            when {
                bean.success() -> bean.result()
                else -> throw ApiException(bean.code(), bean.message())
            }
        }
    }

    /********************************************************************************
     ********************************************************************************
     *  评论详情
     ********************************************************************************/

    /**
     * 获取机构评论详情列表
     *
     * @param hospitalId String 机构id
     * @param page Int
     * @param sourceType Int 对象类型
     * @param parentId String 评论id
     * @return LiveData<UIState<PageBean<CommentBean>>>
     */
    fun getOrganizationEvaluateDetail(
        hospitalId: String,
        page: Int,
        sourceType: Int,
        parentId: String
    ): LiveData<UIState<PageBean<CommentBean>>> {
        return load {
            // Same endpoint as the full list; the extra parentId narrows it to the comment given.
            val bean = globalApi.getCommentAllList(page, hospitalId, sourceType, parentId)
            when {
                bean.success() -> bean.result()
                else -> throw ApiException(bean.code(), bean.message())
            }
        }
    }

    /**
     * 根据评论id获取评论详情顶部数据
     *
     * @param id String
     * @return LiveData<UIState<CommentBean>>
     */
    fun getOrganizationEvaluateDetailTop(id: String): LiveData<UIState<CommentBean>> {
        return load {
            val bean = globalApi.getCommentDetailTop(id)
            when {
                bean.success() -> {
                    // A successful response may still carry no data; that null is raised as
                    // ApiException with code -1, so callers only ever receive a non-null
                    // CommentBean.
                    bean.result()
                        ?: throw ApiException(-1, "Data 数据为null")
                }
                else -> throw ApiException(bean.code(), bean.message())
            }
        }
    }
}
