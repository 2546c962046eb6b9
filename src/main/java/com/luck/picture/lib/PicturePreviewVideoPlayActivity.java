/*
 * Plays one video full screen from intent extras and, when the user leaves, can report how far it
 * was watched through EventBus. initWidgets turns the "videoPath" extra into a Uri and picks a
 * cover image. It then configures the player view through a GSYVideoOptionBuilder and wires the
 * back, fullscreen and outer start buttons. onPause saves the player's position and state in two
 * fields and releases the player; onResume reads those fields to seek and either restart or show
 * the outer start icon.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.luck.picture.lib.event.PlanVideoEvent;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.widget.MebPictureSelectorVideoPlayer;
import com.talvania.basic.utils.CustomExKt;
import com.talvania.basic.utils.GlideExKt;
import com.talvania.basic.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PicturePreviewVideoPlayActivity extends PictureBaseActivity implements View.OnClickListener {
    private MebPictureSelectorVideoPlayer mVideoView;
    private Uri videoPathUri;
    private String videoTitle;
    private String videoFromPageType;
    private String videoCoverPath;

    /**
     * -1 means no pause has happened yet. onPause overwrites both fields with the player's
     * position and state, and onResume reads them.
     */
    private int mLastPlayPosition = -1;
    private int mLastPlayStatus = -1;
    private OrientationUtils orientationUtils;
    private View ivOutStartIcon;

    @Override
    public void immersive() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate, so it is already set when
        // the base class's onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getResourceId() {
        return R.layout.picture_activity_preview_video_play;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        // 获取视频路径
        String videoPath = getIntent().getStringExtra("videoPath");
        // 获取视频标题 videoTitle
        videoTitle = getIntent().getStringExtra("videoTitle");
        videoCoverPath = getIntent().getStringExtra("videoCoverPath");
        videoFromPageType = getIntent().getStringExtra("videoFromPageType");
        if (CustomExKt.isHttp(videoPath)) {
            // 网络视频播放
            videoPathUri = Uri.parse(videoPath);
        } else {
            if (SdkVersionUtils.isQ() && videoPath.startsWith("content://")) {
                videoPathUri = Uri.parse(videoPath);
            } else {
                videoPathUri = Uri.fromFile(new File(videoPath));
            }
        }
        findViewById(R.id.picture_left_back).setOnClickListener(this);
        ivOutStartIcon = findViewById(R.id.ivOutStartIcon);
        ivOutStartIcon.setOnClickListener(this);
        mVideoView = findViewById(R.id.mVideoView);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // When the cover path is null or empty, the video's own Uri is given to the image loader
        // as the cover source.
        if (null == videoCoverPath || "".equals(videoCoverPath)) {
            //加载网络或者本地gif封面图(如果是GIF静止播放)
            GlideExKt.loadImageOrGif(imageView, videoPathUri.toString(), 0, true, -1);
        } else {
            GlideExKt.loadImageOrGif(imageView, videoCoverPath, 0, true, -1);
        }

        //增加封面
        final GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The player takes the Uri as a string and starts once prepared. Touch gestures are off
        // both in and out of fullscreen, and the ImageView built above is the thumbnail.
        gsyVideoOption.setUrl(videoPathUri.toString())
                .setLooping(false)
                .setNeedShowWifiTip(false)
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setStartAfterPrepared(true)
                .setShowPauseCover(true)
                .setCacheWithPlay(true)
                .setNeedLockFull(true)
                .setThumbImageView(imageView)// 在这里设置封面
                .setShowFullAnimation(true)
                .setPlayPosition(0)
                .build(mVideoView);

        // The player opens in window fullscreen as soon as it is built. Its back and fullscreen
        // buttons are then shown and the title comes from the "videoTitle" extra.
        mVideoView.startWindowFullscreen(PicturePreviewVideoPlayActivity.this, true, true);
        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.getFullscreenButton().setVisibility(View.VISIBLE);
        mVideoView.getTitleTextView().setText(videoTitle);
        // This callback lets the player hide the outer start icon. Otherwise only this activity's
        // click handler and onResume change that icon.
        mVideoView.setListener(new MebPictureSelectorVideoPlayer.Listener() {
            @Override
            public void ivOutStartIconVisibility_GONE() {
                ivOutStartIcon.setVisibility(View.GONE);// 隐藏外部的播放按钮
            }
        });

        mVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置旋转
        orientationUtils = new OrientationUtils(this, mVideoView);
        //设置全屏按键功能
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrientationUtils resolves the rotation for the click first; then the player's
                // fullscreen flag is flipped to the opposite of its current value.
                orientationUtils.resolveByClick();
                mVideoView.setFullScreen(!mVideoView.isFullScreen());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void onPause() {
        // Position and state must be read before release(), which tears the player down; onResume
        // seeks back to this position.
        mLastPlayPosition = mVideoView.getCurrentPositionWhenPlaying();
        mLastPlayStatus = mVideoView.getCurrentState();
        mVideoView.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, the saved position becomes the start offset, and playback resumes only if
        // the saved state was playing; otherwise the outer icon is shown so the user can restart.
        // On the first resume the fields are still -1, so playback starts from the beginning.
        if (mLastPlayPosition > -1) {
            mVideoView.setSeekOnStart(mLastPlayPosition);
            // 2: 暂停前处于播放中
            if (mLastPlayStatus == MebPictureSelectorVideoPlayer.CURRENT_STATE_PLAYING) {
                mVideoView.startPlayLogic();
                ivOutStartIcon.setVisibility(View.GONE);
            } else {
                ivOutStartIcon.setVisibility(View.VISIBLE);
            }
        } else {
            mVideoView.startPlayLogic();
            ivOutStartIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.picture_left_back) {
            onBackPressed();

        } else if (i == R.id.ivOutStartIcon) {
            // clickStartIconOut starts the player from the outer button, and the icon is hidden so
            // it does not overlap the running video.
            mVideoView.clickStartIconOut();
            ivOutStartIcon.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean isRequestedOrientation() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Progress is reported only for one fixed title. super.onBackPressed() runs first, then an
        // event is posted with the watched and total values and the "videoFromPageType" extra.
        // Dividing by 1000 truncates, so 95400 gives "95".
        if ("美呗计划介绍视频".equals(videoTitle)) {
            // 6: 播放完毕
            if (mVideoView.getCurrentState() == MebPictureSelectorVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                // A completed video reports its duration as both the watched value and the total
                // value.
                EventBus.getDefault().post(new PlanVideoEvent(
                        String.valueOf(mVideoView.getDuration() / 1000),
                        String.valueOf(mVideoView.getDuration() / 1000), videoFromPageType));
            } else {
                EventBus.getDefault().post(new PlanVideoEvent(
                        String.valueOf(mVideoView.getCurrentPositionWhenPlaying() / 1000),
                        String.valueOf(mVideoView.getDuration() / 1000), videoFromPageType));
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service requests go to the application context, so the AudioManager the player
        // gets is not bound to this activity's context. All other services come from the wrapped
        // base context.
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
