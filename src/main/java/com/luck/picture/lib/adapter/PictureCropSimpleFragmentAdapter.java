/*
 * Pager adapter that shows each picture as a zoomable PhotoView. Cut media show their cropped file
 * and the rest show the original path. Each position's view is built once and cached, and a tap on
 * any page calls the back callback. Because every item reports POSITION_NONE, clearing the cache
 * and then notifying makes every page load its image again.
 */
package com.luck.picture.lib.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 裁剪预览的大图：裁剪过的图片显示裁剪结果，点击图片回调页面
 */
public class PictureCropSimpleFragmentAdapter extends PagerAdapter {
    private final List<LocalMedia> images;
    private final PictureSimpleFragmentAdapter.OnCallBackActivity onBackPressed;
    /**
     * Keyed by page position. destroyItem leaves entries here, so a page that scrolls back in
     * reuses its old view.
     */
    private final SparseArray<View> mCacheView = new SparseArray<>();

    public PictureCropSimpleFragmentAdapter(PictureSelectionConfig config, List<LocalMedia> images,
                                            PictureSimpleFragmentAdapter.OnCallBackActivity onBackPressed) {
        this.images = images;
        this.onBackPressed = onBackPressed;
    }

    /** 裁剪后重新生成每页 */
    public void clearCacheView() {
        mCacheView.clear();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // On notifyDataSetChanged the pager destroys and re-creates every page rather than keeping
        // any.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached view is reused with its image already loaded; only clearCacheView forces a
        // fresh load.
        View view = mCacheView.get(position);
        if (view == null) {
            LocalMedia media = images.get(position);
            PhotoView imageView = new PhotoView(container.getContext());
            Glide.with(imageView).load(media.isCut() ? media.getCutPath() : media.getPath()).into(imageView);
            // The tap position is ignored, and a null callback makes the tap do nothing.
            imageView.setOnViewTapListener((v, x, y) -> {
                if (onBackPressed != null) {
                    onBackPressed.onActivityBackPressed();
                }
            });
            view = imageView;
            mCacheView.put(position, view);
        }
        // A cached view must already be detached by destroyItem, since a view can have only one
        // parent.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached here and stays in the cache.
        container.removeView((View) object);
    }
}
