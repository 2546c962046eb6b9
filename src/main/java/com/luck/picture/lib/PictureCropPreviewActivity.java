/*
 * Previews a list of selected images in a pager, with a horizontal thumbnail strip that follows
 * the current page. On start, every selected image is auto-cropped in parallel on a pool thread. A
 * latch blocks a worker thread until each crop has counted down, and only then are the pager and
 * strip filled and the done button enabled. The crop button opens a manual crop screen for the
 * current page and remembers that item in currentCutMedia, so onActivityResult can write the
 * result back into it. Done either returns the list as an activity result or, when the screen was
 * opened externally, compresses it or hands it on. The pager, the strip and the crop tasks all
 * share selectImages, and the pager's page index is used directly as an index into that list.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.luck.picture.lib.adapter.PictureCropSimpleFragmentAdapter;
import com.luck.picture.lib.adapter.PicturePreviewGalleryAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.UCropManager;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.AndroidQTransformUtils;
import com.luck.picture.lib.tools.CustomBitmapCropTask;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.talvania.basic.cpt.provider.SensorsProvider;
import com.talvania.basic.utils.L;
import com.talvania.basic.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class PictureCropPreviewActivity extends PictureBaseActivity implements View.OnClickListener {
    private static final String TAG = PictureCropPreviewActivity.class.getSimpleName();

    protected int screenWidth;
    protected TextView tv_title;
    protected ImageView picture_left_back;
    protected PreviewViewPager viewPager;
    protected Animation animation;

    /**
     * index stores getPosition() of the media on the current page. position is the current pager
     * page, which also indexes selectImages.
     */
    protected int index;
    protected int position;

    protected List<LocalMedia> selectImages = new ArrayList<>();

    @Override
    public int getResourceId() {
        return R.layout.picture_crop_preview;
    }

    @Override
    public void immersive() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shared image data is cleared only when the destroy is not part of a state save.
        if (!isOnSaveInstanceState) {
            ImagesObservable.getInstance().clearData();
        }

        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter.clearCacheView();
            mViewPagerAdapter = null;
        }
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        screenWidth = ScreenUtils.getScreenWidth(this);
        animation = AnimationUtils.loadAnimation(this, R.anim.picture_anim_modal_in);
        picture_left_back = findViewById(R.id.picture_left_back);
        viewPager = findViewById(R.id.preview_pager);
        mRvGallery = findViewById(R.id.rv_gallery);
        tvCropBtn = findViewById(R.id.tvCropBtn);
        picture_left_back.setOnClickListener(this);
        mTvPictureRightDoneBt = findViewById(R.id.picture_right_btn);
        mTvPictureRightDoneBt.setOnClickListener(this);
        mLayoutManager = new WrapContentLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvGallery.setLayoutManager(mLayoutManager);
        // Adds 4dp on both sides of every thumbnail, so neighbouring thumbnails end up 8dp apart.
        mRvGallery.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ConvertUtils.dp2px(4);
                outRect.right = ConvertUtils.dp2px(4);
            }
        });
        mGalleryAdapter = new PicturePreviewGalleryAdapter(config);
        mGalleryAdapter.isCropPreview = true;
        mRvGallery.setAdapter(mGalleryAdapter);
        tv_title = findViewById(R.id.picture_title);
        position = getIntent().getIntExtra("position", 0);
        tvCropBtn.setOnClickListener(this);
        // Replaces the initial empty list with the intent's selection. This must happen before
        // handlerInitData runs at the end of this method, because the crop thread reads this list.
        selectImages = getIntent().getParcelableArrayListExtra("selectList");
        isFromExternal = getIntent().getBooleanExtra("EXTRA_IS_FROM_EXTERNAL", false);

        mGalleryAdapter.setItemClickListener(new PicturePreviewGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMedia media, View view) {
                // Tapping a thumbnail for another page moves the pager, whose onPageSelected then
                // syncs the strip. Tapping the current page's thumbnail only scrolls the strip to
                // it.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    viewPager.setCurrentItem(position);
                } else {
                    mLayoutManager.smoothScrollToPosition(mRvGallery, new RecyclerView.State(), position);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PictureCropPreviewActivity.this.position = position;
                // The title is one-based, so page index 2 of 5 images shows 3 of 5.
                tv_title.setText(getString(R.string.picture_preview_image_num,
                        PictureCropPreviewActivity.this.position + 1, selectImages.size()));
                LocalMedia media = selectImages.get(PictureCropPreviewActivity.this.position);
                index = media.getPosition();
                // The selection number is synced only when previewEggs is off and checkNumMode is
                // on.
                if (!config.previewEggs) {
                    if (config.checkNumMode) {
                        notifyCheckChanged(media);
                    }
                }
                onPageSelectedChange(media);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The intent's isOriginal extra overrides the original-image flag, falling back to the
        // current config value when the extra is absent.
        if (config.isOriginalControl) {
            boolean isCheckOriginalImage = getIntent().getBooleanExtra("isOriginal", config.isCheckOriginalImage);
            config.isCheckOriginalImage = isCheckOriginalImage;
        }
        handlerInitData();
    }

    /**
     * Checks each strip item whose path or id matches the given media and unchecks the rest. The
     * strip then scrolls to the last matching index, but only when that index is also within
     * selectImages.
     */
    protected void onPageSelectedChange(LocalMedia media) {
        Log.d(TAG, "onPageSelectedChange: media = " + GsonUtils.toJson(media));
        if (mGalleryAdapter != null) {
            int size = mGalleryAdapter.getItemCount();
            int curSelectedIndex = -1;
            for (int i = 0; i < size; i++) {
                LocalMedia imageBean = mGalleryAdapter.getItem(i);
                if (imageBean != null && !TextUtils.isEmpty(imageBean.getPath())) {
                    boolean isSelected = imageBean.getPath().equals(media.getPath()) || imageBean.getId() == media.getId();
                    imageBean.setChecked(isSelected);
                    if (isSelected) {
                        curSelectedIndex = i;
                    }
                }
            }
            mGalleryAdapter.notifyDataSetChanged();
            if (curSelectedIndex >= 0 && curSelectedIndex < selectImages.size()) {
                mLayoutManager.smoothScrollToPosition(mRvGallery, new RecyclerView.State(), curSelectedIndex);
            }

        }
    }


    protected PictureCropSimpleFragmentAdapter mViewPagerAdapter;
    protected PicturePreviewGalleryAdapter mGalleryAdapter;
    protected TextView mTvPictureRightDoneBt;
    protected boolean isFromExternal = false;
    protected RecyclerView mRvGallery;
    protected WrapContentLinearLayoutManager mLayoutManager;
    protected View tvCropBtn;

    /**
     * Runs on the main thread once auto-cropping has finished. It builds the pager adapter from
     * selectImages and opens the saved position. When the list is empty, only the title and the
     * adapter are set.
     */
    private void initViewPageAdapterData() {
        tv_title.setText(getString(R.string.picture_preview_image_num, position + 1, selectImages.size()));
        mViewPagerAdapter = new PictureCropSimpleFragmentAdapter(config, selectImages, null);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.setCurrentItem(position);
        if (selectImages.size() > 0) {
            LocalMedia media = selectImages.get(position);
            index = media.getPosition();
            if (config.checkNumMode) {
                notifyCheckChanged(media);
            }
            onPageSelectedChange(media);
        }
    }

    /**
     * Copies the selection number from every item in selectImages that matches by path or id onto
     * the given media. When several items match, the last one wins.
     */
    private void notifyCheckChanged(LocalMedia media) {
        if (config.checkNumMode) {
            int size = selectImages.size();
            for (int i = 0; i < size; i++) {
                LocalMedia item = selectImages.get(i);
                if (item.getPath().equals(media.getPath()) || item.getId() == media.getId()) {
                    media.setNum(item.getNum());
                }
            }
        }
    }

    /**
     * Returns true as soon as any selected item matches by path or by id. Returns false for an
     * empty list.
     */
    public boolean isSelected(LocalMedia image) {
        int size = selectImages.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = selectImages.get(i);
            if (media.getPath().equals(image.getPath()) || media.getId() == image.getId()) {
                return true;
            }
        }
        return false;
    }

    protected void handlerInitData() {
        // The done button stays disabled and a progress dialog stays up until every auto-crop has
        // reported back.
        mTvPictureRightDoneBt.setEnabled(false);
        showPleaseDialog();
        new Thread() {
            @Override
            public void run() {
                try {
                    // Waits until every selected image has been auto-cropped
                    CountDownLatch defaultLatch = new CountDownLatch(selectImages.size());
                    // Each iteration must count the latch down exactly once: in the empty-path
                    // branch, or in one of the two crop callbacks. Otherwise await below never
                    // returns.
                    for (int i = 0; i < selectImages.size(); i++) {
                        LocalMedia localMedia = selectImages.get(i);
                        String path = localMedia.getPath();
                        if (TextUtils.isEmpty(path)) {
                            // Toasts must be posted to the main thread, because this loop runs on
                            // a worker thread.
                            mHandler.post(() -> ToastUtils.s(getContext(), getString(R.string.picture_not_crop_data)));
                            defaultLatch.countDown();
                            continue;
                        }
                        boolean http = PictureMimeType.isHasHttp(path);
                        boolean isAndroidQ = SdkVersionUtils.isQ();
                        Uri uri;
                        // Remote paths, and all paths on Android Q and later, are treated as URI
                        // strings. Older devices wrap a plain file path in a file URI.
                        if (http || isAndroidQ) {
                            uri = Uri.parse(path);
                        } else {
                            uri = Uri.fromFile(new File(path));
                        }

                        String mimeTypeFromMediaContentUri = PictureMimeType.getMimeTypeFromMediaContentUri(getContext(), uri);
                        // The extension is taken from the MIME type, for example "image/png"
                        // becomes ".png". The prefix carries the loop index, such as IMG0_ for the
                        // first image.
                        String suffix = mimeTypeFromMediaContentUri.replace("image/", ".");
                        String prefix = "IMG" + i + "_";
                        File file = new File(PictureFileUtils.getDiskCacheDir(getContext()), DateUtils.getCreateFileName(prefix) + suffix);
                        L.logd("auto crop image: path = " + file.getPath());
                        // On Android Q and later, the source is first copied through
                        // copyPathToAndroidQ. The output is a file in the disk cache directory.
                        CustomBitmapCropTask customBitmapCropTask = new CustomBitmapCropTask(getContext(),
                                isAndroidQ ? AndroidQTransformUtils.copyPathToAndroidQ(getContext(), localMedia.getId(), path, localMedia.getWidth(), localMedia.getHeight(), localMedia.getMimeType(), "") : path, Uri.fromFile(file).getPath(), new BitmapCropCallback() {
                            @Override
                            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                                Log.d(TAG, "defaultCropPic.onBitmapCropped: resultUri = " + resultUri.toString());
                                String cutPath = resultUri.getPath();
                                // An empty result path leaves the media unchanged but still
                                // releases the latch.
                                if (TextUtils.isEmpty(cutPath)) {
                                    Log.d(TAG, "defaultCropPic.onBitmapCropped: cutPath is empty! i = " + localMedia.getPosition());
                                    defaultLatch.countDown();
                                    return;
                                }
                                // A successful crop marks the media as cut and not compressed, and
                                // records the cropped file's size in bytes.
                                localMedia.setCutPath(cutPath);
                                localMedia.setSize(new File(cutPath).length());
                                localMedia.setChooseModel(config.chooseMode);
                                localMedia.setCut(true);
                                localMedia.setCompressed(false);
                                if (SdkVersionUtils.isQ()) {
                                    localMedia.setAndroidQToPath(cutPath);
                                }
                                defaultLatch.countDown();
                            }

                            @Override
                            public void onCropFailure(Throwable t) {
                                Log.d(TAG, "defaultCropPic.onCropFailure: i = " + localMedia.getPosition() + ", error = " + t.getMessage());
                                // On failure the media keeps its uncropped state. The latch is
                                // still counted down so that await can return.
                                defaultLatch.countDown();
                            }
                        });
                        // The thread pool executor lets all crop tasks run concurrently rather
                        // than one after another.
                        customBitmapCropTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    // Blocks this worker thread, not the UI thread, until every image has
                    // reported. If an exception is thrown earlier in the loop, the catch skips
                    // this wait.
                    defaultLatch.await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether the wait finished or an exception ended the loop early, so the
                // dialog is always dismissed and the done button re-enabled.
                mHandler.post(() -> {
                    mTvPictureRightDoneBt.setEnabled(true);
                    mGalleryAdapter.setNewData(selectImages);
                    initViewPageAdapterData();
                    dismissDialog();
                });
            }
        }.start();

    }

    /**
     * Set when the crop button is tapped. onActivityResult writes the manual crop result into this
     * item.
     */
    protected LocalMedia currentCutMedia;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.picture_left_back) {
            onBackPressed();
        } else if (id == R.id.picture_right_btn) {
            onComplete();
        } else if (id == R.id.tvCropBtn) {
            int currentItem = viewPager.getCurrentItem();
            // The pager adapter was built from selectImages, so the current page index selects the
            // matching media.
            currentCutMedia = selectImages.get(currentItem);
            UCropManager.ofCrop(this, currentCutMedia.getPath(), currentCutMedia.getMimeType(), currentCutMedia.getWidth(), currentCutMedia.getHeight());

            // Looks up the analytics provider by route and records use of the crop feature. A
            // missing provider is only logged.
            SensorsProvider provider = (SensorsProvider) ARouter.getInstance().build("/main_provider/provider_basic_sensors_provider_impl").navigation();
            if (provider != null) {
                provider.useTailor();
            } else {
                Log.e(TAG, "sensorsProvider is null, no call useTailor()");
            }
        }
        // Every click is reported for tracking, including clicks on ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    protected void onComplete() {
        // In the internal flow, the whole list goes back to the caller as the activity result. In
        // the external flow, the first item's MIME type decides: an empty list gives "", which
        // skips compression and goes straight to onResult.
        if (!isFromExternal) {
            Intent intent = PictureSelector.putIntentResult(selectImages);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String mimeType = selectImages.size() > 0
                    ? selectImages.get(0).getMimeType() : "";
            if (config.isCompress && PictureMimeType.isHasImage(mimeType)) {
                compressImage(selectImages);
            } else {
                onResult(selectImages);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the crop request that carry data are handled. Anything else
        // leaves the media untouched.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            String cropOutputPath = resultUri.getPath();
            // The aspect ratio is read but not used. Width and height fall back to 0 when their
            // extras are absent.
            data.getFloatExtra("com.yalantis.ucrop.CropAspectRatio", 0);
            int imageWidth = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0);
            int imageHeight = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0);

            currentCutMedia.setCutPath(cropOutputPath);
            currentCutMedia.setSize(new File(cropOutputPath).length());
            currentCutMedia.setChooseModel(config.chooseMode);
            currentCutMedia.setCut(true);
            currentCutMedia.setCompressed(false);
            currentCutMedia.setWidth(imageWidth);
            currentCutMedia.setHeight(imageHeight);

            if (SdkVersionUtils.isQ()) {
                currentCutMedia.setAndroidQToPath(cropOutputPath);
            }
            // Clearing the cached page views makes the pager redraw the cropped image. The strip
            // refreshes only the thumbnail at the current page index.
            mViewPagerAdapter.clearCacheView();
            mViewPagerAdapter.notifyDataSetChanged();
            mGalleryAdapter.notifyItemChanged(viewPager.getCurrentItem());
        }

    }

    @Override
    public void onBackPressed() {
        // Back just finishes the activity without setting a result.
        finish();
    }
}
