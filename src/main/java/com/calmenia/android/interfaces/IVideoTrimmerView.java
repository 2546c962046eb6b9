/*
 * Contract for a video trimmer view that releases its resources when destroyed.
 */
package com.calmenia.android.interfaces;

public interface IVideoTrimmerView {
    void onDestroy();
}
