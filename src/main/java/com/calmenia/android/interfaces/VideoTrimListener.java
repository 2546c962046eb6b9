package com.calmenia.android.interfaces;

/**
 * Receives the start, finish and cancel events of one trim task.
 */
public interface VideoTrimListener {
    //callback when start trim video
    void onStartTrim();
    //callback when complete trim video will return the result
    void onFinishTrim(String in);

    //callback when cancel trim task in progress
    void onCancel();
}
