/*
 * Robolectric tests, with native graphics, of two picture-selector screens. On the video handle
 * screen, confirm checks duration and size limits. The crop preview crops each image to a square
 * in the app's pictures directory before enabling its done button. The helpers build a video
 * LocalMedia, open the video screen and press confirm, or open the crop preview and poll until
 * done is enabled or 10 s pass. Glide is torn down after each test, so no decode outlives it.
 */
package com.luck.picture.lib

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.entity.LocalMedia
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the duration and size differ between cases; the path names a file in the cache
     * directory.
     */
    private fun video(durationMs: Long, size: Long) = LocalMedia().apply {
        path = File(app.cacheDir, "clip.mp4").path
        mimeType = "video/mp4"
        duration = durationMs
        this.size = size
    }

    /** Confirm on the video handle screen: the toast shown, or the list returned. */
    private fun confirm(media: LocalMedia): Activity {
        // Clearing toasts first makes the latest toast and the toast count reflect only this
        // confirm.
        ShadowToast.reset()
        // The screen reads the media from the "mediaKey" extra.
        val intent = Intent(app, PictureSelectorVideoHandleActivity::class.java).putExtra("mediaKey", media)
        val activity = Robolectric.buildActivity(PictureSelectorVideoHandleActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        return activity
    }

    /** The crop preview on the images, once its loading is over (done enabled) or 10 s have passed. */
    private fun cropPreview(images: List<LocalMedia>): Activity {
        val intent = Intent(app, PictureCropPreviewActivity::class.java)
            .putParcelableArrayListExtra("selectList", ArrayList(images)).putExtra("position", 0)
        val activity = Robolectric.buildActivity(PictureCropPreviewActivity::class.java, intent).setup().get()
        val done = activity.findViewById<View>(R.id.picture_right_btn)
        // Real time is polled alongside idling the main looper, so work that ends off the main
        // looper can post back; after 10 s the activity is returned even if done is still
        // disabled.
        val end = System.currentTimeMillis() + 10_000
        while (!done.isEnabled && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    /** Image loads still decoding on Glide's threads must not outlive the test. */
    @After
    fun stopImageLoading() = Glide.tearDown()

    @Test
    fun videoHandleRefusesShortLongAndBigVideosAndReturnsAGoodOne() {
        // Each case sits just past a limit: 2,999 ms is under 3 s, 180,001 ms is over 3 min, and
        // 200 MiB plus one byte is over the size cap. Each must show its toast, leave the screen
        // open and set no result.
        listOf(
            video(2_999, 1_000) to "视频不可小于3s！",
            video(180_001, 1_000) to "视频不可大于3min！",
            video(60_000, 200L * 1024 * 1024 + 1) to "视频最大不超过200M",
        ).forEach { (media, toast) ->
            val activity = confirm(media)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            assertNull(shadowOf(activity).resultIntent)
        }

        // 60 s and 5 MiB are inside every limit, so the screen finishes with RESULT_OK and a list
        // holding only this media.
        val good = video(60_000, 5L * 1024 * 1024)
        val activity = confirm(good)
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val list = shadowOf(activity).resultIntent.getParcelableArrayListExtra<LocalMedia>("selectList")!!
        assertEquals(listOf(good.path), list.map { it.path })
    }

    @Test
    fun cropPreviewCropsEachImageIntoThePicturesDirAndCompleteReturnsTheList() {
        // pictures as a Q+ device hands them out: content URIs of the media store
        val images = listOf(40 to 20, 30 to 50).map { (w, h) ->
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$w.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            })!!
            // Real pixels are written so the cropper has an image to decode.
            app.contentResolver.openOutputStream(uri)!!.use {
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            LocalMedia().apply { id = ContentUris.parseId(uri); path = uri.toString(); mimeType = "image/png"; width = w; height = h }
        }
        val activity = cropPreview(images)
        val done = activity.findViewById<View>(R.id.picture_right_btn)
        // cropPreview also returns on timeout, so this checks that cropping actually finished.
        assertTrue("cropping finished", done.isEnabled)

        done.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = PictureSelector.obtainMultipleResult(shadowOf(activity).resultIntent)
        // The result keeps the input order and the original paths.
        assertEquals(images.map { it.path }, result.map { it.path })
        val picturesDir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Each crop is a square of the shorter side: 40x20 gives 20x20 and 30x50 gives 30x30.
        result.zip(listOf(20, 30)).forEach { (media, side) ->
            assertTrue(media.isCut)
            val cut = File(media.cutPath)
            // Cut files are written directly into the app's external pictures directory.
            assertEquals(picturesDir, cut.parentFile)
            val bitmap = BitmapFactory.decodeFile(cut.path)
            assertEquals(side to side, bitmap.width to bitmap.height)
        }
    }

    @Test
    fun cropPreviewWithAnImageWithoutAPathStillFinishesLoading() {
        // An image with an empty path must still end loading and give the pager exactly one page.
        val activity = cropPreview(listOf(LocalMedia().apply { path = ""; mimeType = "image/png" }))
        assertTrue("loading finished", activity.findViewById<View>(R.id.picture_right_btn).isEnabled)
        assertEquals(1, activity.findViewById<ViewPager>(R.id.preview_pager).adapter?.count)
    }
}
