/*
 * Shows each saved hospital as a row and handles two actions on it. Tapping the row opens the
 * browse page through ARouter, passing the detail URL and the hospital's fields as extras. Tapping
 * delete asks the shared FavoriteViewModel to remove the favorite. When that request reports true,
 * the row is dropped from the adapter's list and the list is redrawn.
 */
package com.talvania.main.mine.adapter

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvania.basic.LibApplication
import com.talvania.basic.adapter.databinding.DataBindingViewHolder
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.L
import com.talvania.basic.utils.loadImageOrGif
import com.talvania.basic.utils.throttleClicks
import com.talvania.common.bean.user.FavoriteBean
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.utils.CustomNavigateCallback
import com.talvania.commonui.favorite.vm.FavoriteViewModel
import com.talvania.main.R
import com.talvania.main.databinding.ItemFavoriteHospitalBinding

/**
 * 收藏的Adapter
 */
class FavoriteAdapter(val vmStoreOwner: ViewModelStoreOwner, val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<FavoriteBean, DataBindingViewHolder>(R.layout.item_favorite_hospital) {

    /**
     * Built on the first delete tap and fetched from vmStoreOwner, so rows share one view model
     * with other users of that owner; NewInstanceFactory needs FavoriteViewModel to have a
     * no-argument constructor.
     */
    private val mFavoriteViewModel by lazy {
        ViewModelProvider(vmStoreOwner, ViewModelProvider.NewInstanceFactory())
            .get(FavoriteViewModel::class.java)
    }

    override fun convert(holder: DataBindingViewHolder, favoriteBean: FavoriteBean) {
        // If the holder has no binding of this type, run is skipped and the row stays unbound with
        // no click handlers.
        val binding = holder.getDataBinding<ItemFavoriteHospitalBinding>()
        binding?.run {
            tvHospitalName.text = favoriteBean.organizationName
            tvHospitalAddress.text = favoriteBean.organizationAddress
            ivHospitalCover.loadImageOrGif(favoriteBean.organizationPicture)
            tvHospitalProject.text = "开展项目:${favoriteBean.organizationProject}"
            // The handler is set again on every bind, so it always captures the bean currently
            // shown in this recycled row.
            rlRoot.throttleClicks {
                val context = LibApplication.context
                val postcard: Postcard = ARouter.getInstance()
                .build("/browse_activity/cpt_app_activity_browse_path")
                L.logd("H5UrlManager${H5UrlManager.getSearchDetail(favoriteBean.organizationId)}")
                // The URL is built from organizationId, which is also sent separately as EXTRA_ID.
                postcard.withString("EXTRA_URL", H5UrlManager.getSearchDetail(favoriteBean.organizationId))
                postcard.withBoolean("EXTRA_BOOLEAN", true)
                postcard.withString("EXTRA_ID", favoriteBean.organizationId)
                postcard.withString("EXTRA_NAME", favoriteBean.organizationName)
                postcard.withString("EXTRA_ADDRESS", favoriteBean.organizationAddress)
                postcard.withString("EXTRA_PROJECT", favoriteBean.organizationProject)
                postcard.withString("EXTRA_PICTURE", favoriteBean.organizationPicture)
                postcard.navigation(
                    context,
                    CustomNavigateCallback()
                )
            }
            // Each tap starts a new request and observes its result for as long as lifecycleOwner
            // is active.
            tvItemDelete.throttleClicks {
                mFavoriteViewModel.deleteFavorites(favoriteBean.organizationId)
                    .observe(this@FavoriteAdapter.lifecycleOwner, RequestCallbackWrapper(
                        listener = {
                            onSuccess {
                                // A false or null result leaves the list unchanged, so only an
                                // explicit true removes the row.
                                if (it == true){
                                    Toast.makeText(mContext,"取消收藏",Toast.LENGTH_SHORT).show()

                                    // The row is removed by matching the bean in data, and
                                    // notifyDataSetChanged then rebinds every visible row.
                                    data.remove(favoriteBean)
                                    notifyDataSetChanged()
                                }
                            }
                        }
                    ))
            }
        }
    }
}
