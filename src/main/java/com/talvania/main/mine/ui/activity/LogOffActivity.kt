/*
 * Account cancellation screen: getLayoutView inflates both the page binding and the confirmation
 * dialog binding, and init relies on both being set first. init builds a full-screen confirmation
 * dialog and a consent sentence with a tappable notice link. The page's commit button opens the
 * dialog only after the agreement box is checked. Confirming in the dialog calls logOut; a true
 * result clears the user info, the browse cache and local messages, then moves to phone login,
 * while cancelling closes this screen.
 */
package com.talvania.main.mine.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.talvania.basic.base.BaseActivity
import com.talvania.basic.cpt.provider.BasicProvider
import com.talvania.basic.net.callback.RequestCallbackWrapper
import com.talvania.basic.utils.screenHeight
import com.talvania.basic.utils.screenWidth
import com.talvania.basic.utils.throttleClicks
import com.talvania.basic.utils.throttleFirst
import com.talvania.basic.utils.toColor
import com.talvania.common.cpt.provider.BrowseServiceProvider
import com.talvania.common.contans.H5UrlManager
import com.talvania.common.helper.UserInfoHelper
import com.talvania.commonui.util.gotoBrowse
import com.talvania.commonui.util.logoutToPhoneLoginPage
import com.talvania.main.R
import com.talvania.main.databinding.DialogLogOffTipsBinding
import com.talvania.main.databinding.MainActivitySettingLogOffBinding
import com.talvania.main.mine.viewmodel.LogOutViewModel

/**
 * 注销账号
 */
class LogOffActivity : BaseActivity() {


    /**
     * Set in getLayoutView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: MainActivitySettingLogOffBinding

    //注销弹窗
    lateinit var logOffTipsDialog: AlertDialog

    //注销弹窗-数据绑定
    lateinit var dialogLogOffTipsDataBinding: DialogLogOffTipsBinding

    //注销失败弹窗
    lateinit var logOffUnableDialog: AlertDialog


    /**
     * The viewModels delegate creates the ViewModel lazily on first access, scoped to this
     * activity.
     */
    private val mLogOutViewModel by viewModels<LogOutViewModel>()

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.main_activity_setting_log_off,
            container,
            false
        )
        // Inflated without attaching to a parent so its root can be handed to AlertDialog.setView
        // in init.
        dialogLogOffTipsDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_log_off_tips,
            container,
            false
        )
        return mDataBinding.root
    }

    override fun init(savedInstanceState: Bundle?) {

        //注销确认dialog
        val builder = AlertDialog.Builder(mContext, R.style.Meb_Dialog)
        // Not cancelable, so back presses and outside taps do not dismiss it; the user must pick
        // cancel or commit.
        logOffTipsDialog = builder.setView(dialogLogOffTipsDataBinding.root)
            .setCancelable(false)
            .create()
            .apply {
                // The window can be null, so sizing is skipped in that case; otherwise the dialog
                // is stretched to the full screen width and height.
                window?.let {
                    val params = it.attributes
                    val width = screenWidth()
                    val height = screenHeight()
                    params?.width = width
                    params?.height = height
                    it.attributes = params
                    it.setGravity(Gravity.CENTER)
                }
                // Cancel both dismisses the dialog and leaves the cancellation screen.
                dialogLogOffTipsDataBinding.tvCancel.throttleClicks {
                    dismiss()
                    closeActivity()
                }
                dialogLogOffTipsDataBinding.tvCommit.throttleClicks {
                    dismiss()
                    // Observed with this activity as lifecycle owner, so the result is delivered
                    // only while the activity is alive.
                    mLogOutViewModel.logOut().observe(this@LogOffActivity, RequestCallbackWrapper()
                    {
                        onSuccess {
                            // Comparing with true covers a nullable result: both null and false
                            // show the failure toast.
                            if (it == true) {
                                // Cleanup is wrapped so that any exception, such as a failed cast
                                // of the browse provider, is only printed and the jump to the
                                // login page still happens.
                                try {
                                    UserInfoHelper.clearUserInfo()
                                    ARouter.getInstance()
                                        .build("/browse_provider/cpt_browse_provider_service_path")
                                        .navigation()?.let { provider ->
                                            (provider as BrowseServiceProvider).clearCache(this@LogOffActivity)
                                        }
                                    // The safe cast yields null when no matching provider is
                                    // found, and onCleanLocalMsg is then skipped.
                                    val basicProvider = ARouter.getInstance()
                                        .build("/provider_basic/basic_provider_impl")
                                        .navigation() as? BasicProvider
                                    basicProvider?.onCleanLocalMsg()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                logoutToPhoneLoginPage(this@LogOffActivity)
                            } else {
                                Toast.makeText(this@LogOffActivity, "注销账号失败，稍后重试", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
                }
            }

        mDataBinding.toolbar.ivLeft.setOnClickListener {
            finish()
        }

        //注销协议勾选部分
        mDataBinding.tvAgreementCheck.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background flash when the link span is tapped.
        mDataBinding.tvAgreementCheck.highlightColor = Color.TRANSPARENT

        val protocolBuilder = SpannableStringBuilder()
        protocolBuilder.append("申请注销即表示您自愿放弃该账号所有数据信息并同意")
        val blueKey = SpannableString.valueOf("《注销须知》")
        blueKey.setSpan(object : ClickableSpan() {
            // Built once per span, so the throttle state is shared by every tap on the link, using
            // a 2000 ms window.
            val func = throttleFirst<View>(2000L) {
                it.context.gotoBrowse(H5UrlManager.logOffStatement)
            }

            override fun onClick(widget: View) {
                func.invoke(widget)
            }

            // super is not called, so the default link colour and underline are not applied; only
            // the text colour is set.
            override fun updateDrawState(ds: TextPaint) {
                "#F75243".toColor().apply {
                    ds.color = this
                }
            }
        }, 0, blueKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocolBuilder.append(blueKey)
        mDataBinding.tvAgreementCheck.text = protocolBuilder
        //注销按钮
        mDataBinding.tvCommit.throttleClicks {
            // The agreement checkbox must be ticked before the confirmation dialog can be opened.
            if (!mDataBinding.cbAgreement.isChecked) {
                Toast.makeText(this, "请勾选协议", Toast.LENGTH_SHORT).show()
            } else {

                //注销
                if (!logOffTipsDialog.isShowing) {
                    logOffTipsDialog.show()
                }

            }

        }


    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Nothing is loaded up front; the only request is sent when the user confirms in the dialog.
     */
    override fun loadData() {

    }


}
