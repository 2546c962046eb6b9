package com.talvania.basic.utils

import android.widget.TextView

// Default no-op initializer for a TextView
internal object ViewManagerExMebTextViewEmptyInit : (TextView) -> Unit {
    /**
     * One shared instance that leaves the TextView unchanged.
     */
    override fun invoke(receiver: TextView) {
    }
}
