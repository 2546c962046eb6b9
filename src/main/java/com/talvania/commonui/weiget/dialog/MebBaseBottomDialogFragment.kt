/*
 * Hosts a data-binding layout inside a Material bottom sheet that opens fully expanded and closes
 * as soon as it collapses. onCreateView inflates the binding first. onActivityCreated then
 * configures the sheet and hands the binding to the subclass init, so the binding is ready by that
 * point. The behavior configured there is exposed through bottomBehavior. The remaining lifecycle
 * overrides forward hidden, pause, resume, view-created and user-visible events to the analytics
 * helper.
 */
package com.talvania.commonui.weiget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talvania.commonui.R
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import org.jetbrains.anko.matchParent

/**
 * 底部弹窗fragment基类
 * @param DB 布局对应的 DataBinding 类型
 */
abstract class MebBaseBottomDialogFragment<DB : ViewDataBinding> : BottomSheetDialogFragment() {
    @Suppress("UNCHECKED_CAST")
    lateinit var mDataBinding: DB

    private lateinit var mBootBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Reads the lateinit field, so it throws if read before initDialog assigns it, or at any time
     * when the dialog is not a BottomSheetDialog or has no sheet container.
     */
    val bottomBehavior get() = mBootBehavior

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.Meb_Dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so mDataBinding is initialized and the dialog exists when the
        // sheet is configured.
        initDialog()
        init(mDataBinding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //创建databinding中的布局
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    private fun initDialog() {
        // Leaves the sheet unconfigured, and mBootBehavior unassigned, when the dialog is not a
        // BottomSheetDialog.
        val dialog = dialog as? BottomSheetDialog ?: return
        // Finds the Material container that wraps the inflated layout inside the dialog.
        val bottomSheet: FrameLayout? = dialog.delegate.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let {
            //设置默认的背景颜色
            it.setBackgroundColor(Color.TRANSPARENT)
            //设置高度
            val layoutParams = it.layoutParams
            // Stretching the container to match parent lets the expanded sheet take the full
            // height.
            layoutParams.height = matchParent
            it.layoutParams = layoutParams
            // The peek height of 0 set below means the collapsed state shows nothing of the sheet,
            // so collapsing is handled as closing.
            val bottomSheetBehavior = BottomSheetBehavior.from(it)
            //设置拖动显示部分高度
            bottomSheetBehavior.peekHeight = 0
            //设置底部弹窗回调
            bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                //回调函数,当状态改变的时候调用
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            //在底部弹窗内的内容变化时
                            dialog.onContentChanged()
                            // Dragging the sheet down to the collapsed state dismisses the whole
                            // dialog.
                            dialog.dismiss()
                        }
                        else -> {
                        }
                    }
                }
                //重写该回调方法,当正在滑动的时候调用
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
            // Assigned before the state change and before init runs, so subclasses can use
            // bottomBehavior from init.
            mBootBehavior = bottomSheetBehavior
            //将状态改为展开状态
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    open fun onCollapsed() {

    }

    abstract fun init(dataBinding: DB)

    /**
     * 获取 Fragment 的布局id
     * @return Int
     */
    abstract fun getLayoutId(): Int

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
