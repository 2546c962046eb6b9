/*
 * Shows the empty variant of the offer result screen, logging the same screen name as the filled
 * one, with a long press on the empty-state QR image opening a screenshot dialog. The dialog's
 * action captures ivEmptyQrCode without a completion callback, so nothing here cancels the dialog
 * after capture. mDataBinding is lateinit and set in getLayoutView, so that must run before init.
 */
package com.talvania.main.offer.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.screenShot
import com.talvania.main.R
import com.talvania.main.databinding.ActivityOfferResultEmptyLayoutBinding
import com.talvania.main.dialog.ScreenShotDialog

class OfferResultEmptyActivity : BaseActivity() {

    lateinit var mDataBinding: ActivityOfferResultEmptyLayoutBinding

    /**
     * Created lazily on the first long press and reused for every later press.
     */
    private val screenShotDialog: ScreenShotDialog by lazy {
        ScreenShotDialog(mContext).apply {
            screenShotCallBack = object : ScreenShotDialog.ScreenShotCallBack {
                override fun screenShot() {
                    mDataBinding.ivEmptyQrCode.screenShot()
                }
            }
        }
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_offer_result_empty_layout,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("报价结果页")
        mDataBinding.ivEmptyQrCode.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                screenShotDialog.show()
                // Returning true marks the long press as consumed.
                return true
            }

        })
    }

    override fun loadData() {
    }
}
