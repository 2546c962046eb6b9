/*
 * Binds comment items into list rows and turns taps on the content, reply block and all-replies
 * link into routed navigation. The isAllEvaluate flag, fixed at construction, picks the mode. When
 * it is true, the top time is hidden and taps open the evaluate detail page keyed by sourceId and
 * the comment id. When it is false, the bottom bar is hidden and every tap opens the all-replies
 * page with the comment itself.
 */
package com.talvania.main.evaluate.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.loadImage
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.comment.CommentBean
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.main.R
import com.talvania.main.databinding.ItemOrganizationEvaluateBinding

/**
 * 机构评价列表适配器
 */
class OrganizationEvaluateCommentAdapter(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner,
    private val isAllEvaluate: Boolean = false,
    private val sourceId: String,
) :
    BaseQuickAdapter<CommentBean, DataBindingViewHolder>(R.layout.item_organization_evaluate) {

    override fun convert(holder: DataBindingViewHolder, item: CommentBean?) {
        // Rows whose holder carries no binding of this type are left unbound.
        val binding = holder.getDataBinding<ItemOrganizationEvaluateBinding>() ?: return
        item?.apply {
            if (isAllEvaluate){
                binding.tvTimeTop.gone()
                binding.tvContent.throttleClicks {
                    // Content taps pass false, so the detail page gets no EXTRA_TYPE, while reply
                    // taps below pass true and add EXTRA_TYPE 1.
                    jumpEvaluateDetail(this, false)
                }
                binding.llReply.throttleClicks {
                    jumpEvaluateDetail(this, true)
                }
                binding.tvAllReply.throttleClicks {
                    jumpEvaluateDetail(this, true)
                }
            }else{
                binding.llBottomBar.gone()
                binding.tvContent.throttleClicks {
                    jumpReplay(this)
                }
                binding.llReply.throttleClicks {
                    jumpReplay(this)
                }
                binding.tvAllReply.throttleClicks {
                    jumpReplay(this)
                }
            }
        }
        item?.let {
            binding.commentBean = item
            binding.ivHead.loadImage(item.user.headImage)
            // Only the first two replies are written; with one reply, the second text view is not
            // set here.
            item.relpyList.getOrNull(0)?.let {
                binding.tvReply1.text = it.user.nickName + "："+ it.content
            }
            item.relpyList.getOrNull(1)?.let {
                binding.tvReply2.text = it.user.nickName + "："+ it.content
            }
        }
    }

    /**
     * 跳转评价详情页
     */
    private fun jumpEvaluateDetail(bean: CommentBean, ifSolid: Boolean) {
        val build =ARouter.getInstance().build("/content/cpt_content_activity_organization_evaluate_detail")
        build.run {
            withString("EXTRA_ID", sourceId)
            withString("EXTRA_OTHER_ID", bean.id)
            if (ifSolid){
                withInt("EXTRA_TYPE",1)
            }
            // Navigation starts from the adapter's mContext, with a CustomNavigateCallback.
            navigation(mContext,CustomNavigateCallback())
        }
    }

    /**
     * 跳转查看全部回复
     */
    private fun jumpReplay(bean: CommentBean) {
        val build =ARouter.getInstance().build("/mainapp_home/cpt_mainapp_activity_posts_comment_all_reply_picture_path")
        build.run {
            // 设置评论来源类型
            withInt("EXTRA_COMMENT_SOURCE_TYPE", 42)
            // The page receives both the whole serialized bean and its id.
            withSerializable("EXTRA_BEAN", bean)
            // 设置评论id
            withString("EXTRA_ID", bean.id)
            navigation(mContext,CustomNavigateCallback())
        }
    }

}
