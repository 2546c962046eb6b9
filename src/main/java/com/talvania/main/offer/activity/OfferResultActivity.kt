/*
 * Shows an offer result: city, project and a min~max price read from intent extras fill text views
 * inside llResult, and a long press on the QR code image opens a screenshot dialog. Views come
 * from mDataBinding, a lateinit set in getLayoutView, so getLayoutView must have run before init
 * or the dialog callback touches it. The dialog's action captures ivQrCode and cancels the dialog
 * when the capture reports success.
 */
package com.talvania.main.offer.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.FormatUtils
import com.talvania.common.utils.screenShot
import com.talvania.common.utils.screenShotCallBack
import com.talvania.main.R
import com.talvania.main.databinding.ActivityOfferResultLayoutBinding
import com.talvania.main.dialog.ScreenShotDialog

class OfferResultActivity : BaseActivity() {

    lateinit var mDataBinding: ActivityOfferResultLayoutBinding

    /**
     * Created lazily on the first long press and then reused, so every later press shows the same
     * dialog instance.
     */
    private val screenShotDialog: ScreenShotDialog by lazy {
        ScreenShotDialog(mContext).apply {
            screenShotCallBack = object : ScreenShotDialog.ScreenShotCallBack {
                override fun screenShot() {
                    mDataBinding.ivQrCode.screenShot(object : screenShotCallBack {
                        override fun success() {
                            // this@apply is the dialog, not the callback object, so the dialog
                            // closes only after a successful capture.
                            this@apply.cancel()
                        }
                    })
                }
            }
        }
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding =
            DataBindingUtil.inflate(inflater,R.layout.activity_offer_result_layout,container,false)
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {
        MebSensorsDataHelper.app_view_screen("报价结果页")
        // Missing extras fall back to 0.0 and empty strings, so the screen still renders; with no
        // prices the text becomes the two formatted zeros joined by "~".
        val MINPRICE = intent.getDoubleExtra("MINPRICE", 0.0)
        val MAXPRICE = intent.getDoubleExtra("MAXPRICE", 0.0)
        val PROJECT = intent.getStringExtra("PROJECT") ?: ""
        val CITY = intent.getStringExtra("CITY") ?: ""

        // Text views are looked up by id inside llResult instead of through binding fields.
        mDataBinding.llResult.findViewById<TextView>(R.id.tvCity).text = CITY
        mDataBinding.llResult.findViewById<TextView>(R.id.tvProject).text = PROJECT
        mDataBinding.llResult.findViewById<TextView>(R.id.tvPrice).text =
            "${FormatUtils.formatPriceInt(MINPRICE)}~${FormatUtils.formatPriceInt(MAXPRICE)}"

        mDataBinding.ivQrCode.setOnLongClickListener(object : View.OnLongClickListener {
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
