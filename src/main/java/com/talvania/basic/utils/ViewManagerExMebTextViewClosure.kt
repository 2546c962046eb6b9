package com.talvania.basic.utils

import android.widget.TextView

// Default no-op initializer for a TextView
internal object ViewManagerExMebTextViewClosure : (TextView) -> Unit {
    override fun invoke(receiver: TextView) {
    }
}
