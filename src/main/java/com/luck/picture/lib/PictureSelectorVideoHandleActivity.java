/*
 * Previews one LocalMedia video before it is picked and returns it to the caller. initWidgets
 * reads the "mediaKey" extra and finishes at once when the extra or its path is missing. Otherwise
 * it builds a Uri and configures the player with its back, fullscreen and title views hidden. The
 * confirm click checks duration and size before returning a one-item "selectList" result, and
 * onActivityResult returns the same shape after a cut. onPause and onResume share
 * mCurrentPlayPosition, so playback continues where it stopped.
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

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.widget.MebPictureSelectorVideoPlayer;
import com.talvania.basic.utils.GlideExKt;
import com.talvania.basic.utils.MyToast;
import com.talvania.basic.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorVideoHandleActivity extends PictureBaseActivity implements View.OnClickListener {

    private MebPictureSelectorVideoPlayer mVideoView;
    private Uri videoPathUri;
    private LocalMedia mCurrentLocalMedia;
    /**
     * Starts at 0, so the first onResume plays from the beginning; onPause updates it before
     * releasing the player.
     */
    private int mCurrentPlayPosition = 0;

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
        return R.layout.picture_selector_activity_video_handle;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        mCurrentLocalMedia = getIntent().getParcelableExtra("mediaKey");
        // With no media or no path there is nothing to play, so the activity finishes and the rest
        // of setup is skipped.
        if (mCurrentLocalMedia == null || TextUtils.isEmpty(mCurrentLocalMedia.getPath())) {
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
        findViewById(R.id.tvVideoCrop).setOnClickListener(this);
        mVideoView = findViewById(R.id.mVideoView);
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //加载网络或者本地gif封面图(如果是GIF静止播放)
        GlideExKt.loadImageOrGif(imageView, videoPathUri.toString(), 0, true, -1);

        //增加封面
        final GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The cover is loaded from the video Uri itself. Playback starts once prepared and touch
        // gestures are off.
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

        // The player's own back, fullscreen and title views are hidden, so navigation is left to
        // the activity's picture_left_back and tv_confirm views.
        mVideoView.getBackButton().setVisibility(View.GONE);
        mVideoView.getFullscreenButton().setVisibility(View.GONE);
        mVideoView.getTitleTextView().setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Read before release(), which tears the player down; onResume seeks to this value.
        mCurrentPlayPosition = mVideoView.getCurrentPositionWhenPlaying();
        mVideoView.release();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback always restarts on resume, whether or not it was playing before the pause.
        mVideoView.setSeekOnStart(mCurrentPlayPosition);
        mVideoView.startPlayLogic();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.picture_left_back) {
            onBackPressed();

        } else if (i == R.id.tvVideoCrop) {
            Bundle bundle = new Bundle();
            bundle.putString("videoPath", mCurrentLocalMedia.getPath());

        } else if (i == R.id.tv_confirm) {

            String mimeType = "";
            if (mCurrentLocalMedia != null) {
                mimeType = mCurrentLocalMedia.getMimeType();// 获取当前选择文件的mimeType
            }
            // The limits apply only to a video mimeType. Duration must be from 3000 to 180000 ms,
            // both ends allowed, and size at most 200 * 1024 * 1024 = 209715200 bytes. A duration
            // of 2500 fails the first check, while 180000 passes. Each failing check shows a
            // toast, records the click and returns early, so no result is set.
            if (mCurrentLocalMedia != null && PictureMimeType.isHasVideo(mimeType)) {
                if (mCurrentLocalMedia.getDuration() < 3000) {
                    MyToast.showToast("视频不可小于3s！");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mCurrentLocalMedia.getDuration() > 180000) {
                    MyToast.showToast("视频不可大于3min！");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mCurrentLocalMedia.getSize() > 200 * 1024 * 1024) {// 视频最大上传200M
                    MyToast.showToast("视频最大不超过200M");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

            }
            // A media whose mimeType is not a video skips the checks and is still returned,
            // wrapped in a one-item list under "selectList".
            List<LocalMedia> selectData = new ArrayList<>();
            selectData.add(mCurrentLocalMedia);
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectData));
            onBackPressed();

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 167 that carries a non-empty "cropVideoOutputPath"
        // changes anything; any other result leaves the activity open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 视频裁剪返回
                case 167:
                    if (data != null) {
                        String cutVideoOutputPath = data.getStringExtra("cropVideoOutputPath");
                        if (cutVideoOutputPath != null && cutVideoOutputPath.length() > 0) {
                            // The cut file's length replaces the media's size, and the media is
                            // marked cut and not compressed. On Android Q or later the cut path
                            // also becomes its Android Q path. The media is then returned as a
                            // one-item result and the activity finishes.
                            mCurrentLocalMedia.setCutPath(cutVideoOutputPath);
                            mCurrentLocalMedia.setSize(new File(cutVideoOutputPath).length());
                            mCurrentLocalMedia.setChooseModel(config.chooseMode);
                            mCurrentLocalMedia.setCut(true);
                            mCurrentLocalMedia.setCompressed(false);
                            if (SdkVersionUtils.isQ()) {
                                mCurrentLocalMedia.setAndroidQToPath(cutVideoOutputPath);
                            }
                            List<LocalMedia> selectData = new ArrayList<>();
                            selectData.add(mCurrentLocalMedia);
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectData));
                            finish();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public boolean isRequestedOrientation() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service requests go to the application context, so the AudioManager is not bound
        // to this activity's context; every other service comes from the wrapped base context.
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
