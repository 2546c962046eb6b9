/*
 * Lets the user pick one of two values on a wheel and reports the pick through a listener on
 * confirm. The current value lives in mCurrentSexStr. setCurrentSex sets it before showing, the
 * wheel updates it while scrolling, and confirm passes it on before cancelling.
 */
package com.talvania.commonui.weiget.dialog.action

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.talvania.basic.utils.throttleClicks
import com.talvania.commonui.R
import com.talvania.commonui.databinding.DialogSexSelectViewBinding
import com.talvania.commonui.weiget.dialog.MebBaseBottomDialog

class SexSelectDialog(context: Context) : MebBaseBottomDialog(context) {

    private lateinit var mDataBinding: DialogSexSelectViewBinding
    private val mSexDataList by lazy {
        val dataList = ArrayList<String>()
        // apply returns the list itself, so the lazy value is this two-item list in this order,
        // and wheel indexes map straight into it.
        dataList.apply {
            add("女")
            add("男")
        }
    }

    /**
     * Equal to index 0, the wheel's starting item in init.
     */
    private var mCurrentSexStr = "女"

    private var onSexSelectedListener: OnSexSelectedListener? = null

    fun setCurrentSex(sexStr: String) {
        mCurrentSexStr = sexStr
    }

    /**
     * Returns the dialog so setup calls can be chained.
     */
    fun setOnSexSelectedListener(listener: OnSexSelectedListener?) = apply {
        this.onSexSelectedListener = listener
    }

    override fun getLayoutView(): View {
        // A detached FrameLayout is given as parent only for layout params. This runs inside the
        // base constructor, which works because mDataBinding is lateinit.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_sex_select_view, FrameLayout(mContext), false)
        return mDataBinding.root
    }

    override fun init() {
        mDataBinding.root.throttleClicks {
            cancel()
        }
        mDataBinding.dialogTvCancel.throttleClicks {
            cancel()
        }
        mDataBinding.dialogWv.apply {
            adapter = ArrayWheelAdapter(mSexDataList)
            currentItem = 0
            setCyclic(false)
            setIsOptions(true)
            setOnItemSelectedListener {
                mCurrentSexStr = mSexDataList[it]

            }
        }
        mDataBinding.dialogTvConfirm.throttleClicks {
            onSexSelectedListener?.onSelected(mCurrentSexStr)
            cancel()
        }
    }

    override fun show() {
        // On the first show, super.show creates the dialog and runs init, which resets the wheel
        // to index 0. The loop after it moves the wheel to the entry equal to mCurrentSexStr. If
        // no entry matches, the wheel stays put.
        super.show()
        mSexDataList.forEachIndexed { index, s ->
            if (mCurrentSexStr == s) {
                mDataBinding.dialogWv.currentItem = index
            }
        }
    }

    interface OnSexSelectedListener {
        fun onSelected(sexStr: String)
    }
}
