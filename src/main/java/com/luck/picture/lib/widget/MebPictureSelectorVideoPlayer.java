/*
 * Video player that calls its listener when playback reaches the playing state, so a play button
 * outside the player can be hidden. That outside button starts playback through the player's own
 * start-icon handling. A fullscreen flag is kept and mirrored in the fullscreen button's selected
 * state.
 */
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 选择器/预览页的视频播放器：开始播放时通知页面隐藏外部的播放按钮，页面外部的播放按钮也能开始播放；记录全屏状态
 */
public class MebPictureSelectorVideoPlayer extends StandardGSYVideoPlayer {

    public interface Listener {
        void ivOutStartIconVisibility_GONE();
    }

    private Listener listener;
    private boolean fullScreen;

    public MebPictureSelectorVideoPlayer(Context context) {
        super(context);
    }

    public MebPictureSelectorVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** 页面外部的播放按钮 */
    public void clickStartIconOut() {
        clickStartIcon();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Only the playing state is reported; with no listener set, nothing happens.
        if (state == CURRENT_STATE_PLAYING && listener != null) {
            listener.ivOutStartIconVisibility_GONE();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Only records the flag and the button state; it does not enter or leave fullscreen.
        getFullscreenButton().setSelected(fullScreen);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
