/*
 * Thumbnail strip adapter that, after the parent binds a row, loads the thumbnail again so that
 * cut pictures show their cropped file during crop preview.
 */
package com.luck.picture.lib.adapter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 预览页底部的缩略图列表（PictureWeChatPreviewGalleryAdapter）；裁剪预览时显示裁剪后的图片
 */
public class PicturePreviewGalleryAdapter extends PictureWeChatPreviewGalleryAdapter {
    /**
     * Read on every bind; set it before notifying so rows redraw.
     */
    public boolean isCropPreview;

    public PicturePreviewGalleryAdapter(PictureSelectionConfig config) {
        super(config);
    }

    public void setNewData(List<LocalMedia> data) {
        setNewData(data, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocalMedia media = getItem(position);
        if (media != null) {
            // Glide drops the parent's earlier request on this ImageView, so this image wins.
            Glide.with(holder.ivImage).load(isCropPreview && media.isCut() ? media.getCutPath() : media.getPath()).into(holder.ivImage);
        }
    }
}
