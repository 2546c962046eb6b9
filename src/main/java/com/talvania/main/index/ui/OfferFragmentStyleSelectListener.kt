/*
 * Shows the style picked in the options picker on the style label by looking it up in the
 * fragment's styleList.
 */
package com.talvania.main.index.ui

import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.talvania.main.databinding.MainFragmentOfferBinding

/**
 * 风格选择回调
 */
internal class OfferFragmentStyleSelectListener(
    private val binding: MainFragmentOfferBinding,
    private val fragment: OfferFragment
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        binding.tvStyle.run {
            // Only the first column is used, and options1 must be a valid index into styleList.
            text = fragment.styleList[options1]
            // Gives the label a fixed color once a value has been chosen.
            setTextColor(Color.parseColor("#333333"))
        }
    }
}
