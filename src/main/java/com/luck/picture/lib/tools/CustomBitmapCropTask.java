/*
 * Runs crop() on a background thread while holding a lock on the class, then reports the result on
 * the main thread. On success the callback gets the output file's Uri and the crop rectangle;
 * otherwise it gets the Throwable. The rectangle fields are written in the background and read
 * afterwards in onPostExecute.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 自动裁剪：从图片中心裁出最大的正方形，按输出文件的后缀（png/webp/其它为jpeg）写到 outputPath，再回调结果。
 * 原图整张解码，多张图一张一张地裁（也免得几个线程同时初次调用图形库）
 */
public class CustomBitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    private final String inputPath;
    private final String outputPath;
    private final BitmapCropCallback callback;
    /**
     * Set only by crop(). If decoding fails they stay 0, but then only onCropFailure runs, so they
     * are never reported.
     */
    private int offsetX, offsetY, size;

    /**
     * The context is accepted but not stored.
     */
    public CustomBitmapCropTask(Context context, String inputPath, String outputPath, BitmapCropCallback callback) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        synchronized (CustomBitmapCropTask.class) {
            return crop();
        }
    }

    private Throwable crop() {
        Bitmap source = BitmapFactory.decodeFile(inputPath);
        if (source == null) {
            return new IOException("cannot decode " + inputPath);
        }
        size = Math.min(source.getWidth(), source.getHeight());
        // For a 4000×3000 photo, size is 3000, offsetX is (4000−3000)/2 = 500 and offsetY is 0.
        offsetX = (source.getWidth() - size) / 2;
        offsetY = (source.getHeight() - size) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, size, size);
        // The suffix check ignores case, so ".PNG" still picks PNG.
        String lower = outputPath.toLowerCase();
        Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : lower.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(outputPath)) {
            // Quality 90 only affects lossy output. A false from compress becomes an IOException,
            // so the callback still gets a failure.
            return cropped.compress(format, 90, out) ? null : new IOException("cannot write " + outputPath);
        } catch (IOException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable t) {
        // A null result means the file was written.
        if (t == null) {
            callback.onBitmapCropped(Uri.fromFile(new File(outputPath)), offsetX, offsetY, size, size);
        } else {
            callback.onCropFailure(t);
        }
    }
}
