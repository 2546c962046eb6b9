/*
 * Plays one LocalMedia video in the picker and lets the user confirm it as the selection.
 * initWidgets finishes when the "mediaKey" extra or its path is missing. Otherwise it builds a
 * Uri, configures the player with its own back, fullscreen and title hidden, and hooks up an outer
 * start icon. Both the icon's click and the player's listener can hide that icon. onPause saves
 * position and state in two fields and releases the player; onResume reads them back.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.widget.MebPictureSelectorVideoPlayer;
import com.talvania.basic.utils.GlideExKt;
import com.talvania.basic.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorVideoPlayActivity extends PictureBaseActivity implements View.OnClickListener {

    private MebPictureSelectorVideoPlayer mVideoView;
    private LocalMedia mCurrentLocalMedia;
    private Uri videoPathUri;

    /**
     * -1 marks that no pause has happened yet; onResume then leaves playback untouched.
     */
    private int mLastPlayPosition = -1;
    private int mLastPlayStatus = -1;
    private View ivOutStartIcon;

    @Override
    public void immersive() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResourceId() {
        return R.layout.picture_selector_activity_video_play;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        mCurrentLocalMedia = getIntent().getParcelableExtra("mediaKey");
        if (mCurrentLocalMedia == null
                || TextUtils.isEmpty(mCurrentLocalMedia.getPath())) {
            finish();
            return;
        }
        String videoPath = mCurrentLocalMedia.getPath();// 视频链接地址
        if (SdkVersionUtils.isQ() && videoPath.startsWith("content://")) {
            videoPathUri = Uri.parse(videoPath);
        } else {
            videoPathUri = Uri.fromFile(new File(videoPath));
        }
        findViewById(R.id.picture_left_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        ivOutStartIcon = findViewById(R.id.ivOutStartIcon);
        ivOutStartIcon.setOnClickListener(this);
        mVideoView = findViewById(R.id.mVideoView);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //加载网络或者本地gif封面图(如果是GIF静止播放)
        GlideExKt.loadImageOrGif(imageView, videoPathUri.toString(), 0, true, -1);

        //增加封面
        final GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        gsyVideoOption.setUrl(videoPathUri.toString())
                .setLooping(false)
                .setNeedShowWifiTip(false)
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setStartAfterPrepared(true)
                .setShowPauseCover(true)
                .setCacheWithPlay(true)
                .setThumbImageView(imageView)// 在这里设置封面

                .setPlayPosition(0)
                .build(mVideoView);

        mVideoView.getBackButton().setVisibility(View.GONE);
        mVideoView.getFullscreenButton().setVisibility(View.GONE);
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        // The player uses this callback to hide the outer start icon. Otherwise only the click
        // handler and onResume change that icon.
        mVideoView.setListener(new MebPictureSelectorVideoPlayer.Listener() {
            @Override
            public void ivOutStartIconVisibility_GONE() {
                ivOutStartIcon.setVisibility(View.GONE);// 隐藏外部的播放按钮
            }
        });
    }

    @Override
    protected void onPause() {
        // Position and state must be read before release() tears the player down; onResume uses
        // both.
        mLastPlayPosition = mVideoView.getCurrentPositionWhenPlaying();
        mLastPlayStatus = mVideoView.getCurrentState();
        mVideoView.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the player seeks to the saved position. It restarts only if the saved
        // state was playing; otherwise the outer start icon is shown so the user can restart.
        if (mLastPlayPosition > -1) {
            mVideoView.setSeekOnStart(mLastPlayPosition);
            // 2: 暂停前处于播放中
            if (mLastPlayStatus == MebPictureSelectorVideoPlayer.CURRENT_STATE_PLAYING) {
                mVideoView.startPlayLogic();
            } else {
                ivOutStartIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.picture_left_back) {
            onBackPressed();

        } else if (i == R.id.ivOutStartIcon) {
            // clickStartIconOut starts the player from the outer button, and the icon is then
            // hidden.
            mVideoView.clickStartIconOut();
            ivOutStartIcon.setVisibility(View.GONE);
        } else if (i == R.id.tv_confirm) {
            List<LocalMedia> selectData = new ArrayList<>();
            // The media is read again from the intent extra, not from mCurrentLocalMedia, and no
            // duration or size check is made before it is returned under "selectList".
            selectData.add(getIntent().getParcelableExtra("mediaKey"));
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectData));
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isRequestedOrientation() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service requests go to the application context, so the AudioManager is not tied to
        // this activity; other services come from the wrapped base context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

}
