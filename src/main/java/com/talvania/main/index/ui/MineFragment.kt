/*
 * Shows the "mine" page by inflating its data-bound layout, wiring throttled clicks on four
 * setting items to navigation or dialogs, and keeping the name and avatar in step with the user
 * LiveData. getLayoutView must run before init, because init reads mDataBinding, which is
 * lateinit. Both dialogs are built lazily on their first click and the same instance is shown on
 * each later click.
 */
package com.talvania.main.index.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.base.BaseFragment
import com.talvania.basic.utils.loadImageOrGif
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.helper.UserInfoHelper
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.util.LoginFilter
import com.talvania.commonui.weiget.dialog.action.PhoneCallDialog
import com.talvania.commonui.weiget.dialog.action.WechatAddDialog
import com.talvania.main.R
import com.talvania.main.databinding.MainFragmentMineBinding

class MineFragment : BaseFragment() {

    /**
     * Set in getLayoutView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: MainFragmentMineBinding

    private val phoneCallDialog by lazy { PhoneCallDialog(mActivity, mActivity) }

    private val wechatAddDialog by lazy { WechatAddDialog(mActivity, mActivity) }


    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the returned root to container to the caller.
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_fragment_mine,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.MebSettingItemViewCollection.throttleClicks {
            // Favourites navigation goes through LoginFilter, while the settings item below
            // navigates directly.
            LoginFilter.loginFilter {
                ARouter.getInstance()
                    .build("/search/cpt_search_activity_favorite")
                    .navigation(mContext, CustomNavigateCallback())
            }
        }
        mDataBinding.MebSettingItemViewOnlineInquiry.throttleClicks {
            wechatAddDialog.show()
        }
        mDataBinding.MebSettingItemViewPhoneInquiry.throttleClicks {
            phoneCallDialog.show()
        }
        mDataBinding.MebSettingItemViewSetting.throttleClicks {
            ARouter.getInstance()
                .build("/mine/setting/cpt_setting_activity")
                .navigation(mContext, CustomNavigateCallback())
        }
        // Observing with this fragment as owner stops updates once it is destroyed. A null user
        // sets the name to null and passes a null photo to loadImageOrGif.
        UserInfoHelper.getUserInfoByLiveData().observe(this, { user ->
            mDataBinding.executePendingBindings()
            mDataBinding.textviewName.text = user?.nickname
            mDataBinding.imageviewAvatar.loadImageOrGif(user?.profilePhoto)
        })
    }

    /**
     * Empty: the page's content comes from the user LiveData wired in init.
     */
    override fun loadData() {

    }


}
