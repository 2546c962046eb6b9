/*
 * Shows a result screen after a form is submitted. The title, banner image, description and
 * analytics screen name are chosen from an int extra read once on first use. getLayoutView
 * inflates the binding that init then fills in, so it must run first. Two of the three types build
 * a description whose middle phrase is recolored through a ClickableSpan; the other uses plain
 * text, and an unknown type leaves the views as inflated. Long-pressing the QR code image opens a
 * dialog whose callback screenshots that image.
 */
package com.talvania.main.form

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.utils.toColor
import com.talvania.common.sensors.MebSensorsDataHelper
import com.talvania.common.utils.screenShot
import com.talvania.main.R
import com.talvania.main.databinding.ActivityFormResultLayoutBinding
import com.talvania.main.dialog.ScreenShotDialog

/**
 * 加入表单结果页
 */
class FormResultActivity : BaseActivity() {

    companion object {
        /**
         * These are the values expected under EXTRA_ACTION; 0 is also the fallback when the extra
         * is absent.
         */
        val TYPE_VERITY = 0

        val TYPE_BEAUTY_SCHEME = 1

        val TYPE_PUBLIC_PRAISE = 2
    }

    /**
     * Read lazily, so intent is touched only when init first needs it; a launch without the extra
     * yields 0 and shows the verification page.
     */
    private val resultType by lazy {
        intent.getIntExtra("EXTRA_ACTION", TYPE_VERITY)
    }

    private lateinit var mDataBinding: ActivityFormResultLayoutBinding

    /**
     * Built on the first long-press, then the same instance is reused for every later one.
     */
    private val screenShotDialog by lazy {
        ScreenShotDialog(mContext).apply {
            screenShotCallBack = (object : ScreenShotDialog.ScreenShotCallBack {
                override fun screenShot() {
                    mDataBinding.ivQrCode.screenShot()
                }
            })
        }
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false: the root is returned to the base class rather than added to
        // container here.
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.activity_form_result_layout, container, false
        )
        return mDataBinding.root
    }

    override fun loadData() {}

    override fun init(savedInstanceState: Bundle?) {
        mDataBinding.apply {
            when (resultType) {
                TYPE_VERITY -> {
                    MebSensorsDataHelper.app_view_screen("材料仪器真伪鉴别结果页")
                    tvTitle.tvTitle.setText("材料仪器真伪鉴别")
                    ivType.setImageResource(R.mipmap.banner_1)
                    tvDesc.text = SpannableStringBuilder().apply {
                        append("您的查询报告")
                        // The span runs from 0 to length, so it covers all three characters of
                        // this phrase and nothing appended around it.
                        SpannableString.valueOf("已生成").apply {
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                }

                                // super is not called, so ClickableSpan's default link styling is
                                // skipped and only the text color changes.
                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = "#FFEA2839".toColor()
                                }
                            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // this is the SpannableString, so the styled phrase lands in the
                            // builder between the two plain parts.
                            append(this)
                        }
                        append("，稍后会有专属咨询师来电为您详细解读该名单！")
                    }
                }
                TYPE_BEAUTY_SCHEME -> {
                    MebSensorsDataHelper.app_view_screen("私人专属整形方案定制结果页")
                    tvTitle.tvTitle.setText("私人专属整形方案定制")
                    ivType.setImageResource(R.mipmap.banner_3)
                    tvDesc.text = "稍后将有专属美学设计师来电了解更多信息，以便为您定制整形方案！"
                }
                TYPE_PUBLIC_PRAISE -> {
                    MebSensorsDataHelper.app_view_screen("全国口碑医院医生查询结果页")
                    tvTitle.tvTitle.setText("全国口碑医院医生查询")
                    ivType.setImageResource(R.mipmap.banner_2)
                    tvDesc.text = SpannableStringBuilder().apply {
                        append("您的查询报告")
                        SpannableString.valueOf("已生成").apply {
                            setSpan(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = "#FFEA2839".toColor()
                                }
                            }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            append(this)
                        }
                        append("，稍后会有专属咨询师来电为您详细解读！")
                    }
                }
                else -> {
                }
            }
            // Returning true consumes the long-press so no ordinary click follows it.
            ivQrCode.setOnLongClickListener {
                screenShotDialog.show()
                true
            }
        }
    }
}
