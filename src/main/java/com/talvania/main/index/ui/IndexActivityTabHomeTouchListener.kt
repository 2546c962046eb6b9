/*
 * Adapts a suspending touch callback to a gesture detector by forwarding each MotionEvent to it,
 * ignoring the scope, the view and the detector's result.
 */
package com.talvania.main.index.ui

import android.view.MotionEvent
import android.view.View

import androidx.core.view.GestureDetectorCompat

import kotlinx.coroutines.CoroutineScope

class IndexActivityTabHomeTouchListener(
    private val gestureDetector: GestureDetectorCompat
) : suspend (CoroutineScope, View, MotionEvent) -> Unit {

    override suspend fun invoke(
        coroutineScope: CoroutineScope,
        view: View,
        motionEvent: MotionEvent
    ) {
        gestureDetector.onTouchEvent(motionEvent)
    }

}
