/*
 * Callback for soft-keyboard open/close changes, with the measured pixel height difference.
 */
package com.talvania.basic.utils

interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean, heightDiff: Int)
}
