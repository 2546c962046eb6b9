/*
 * Extension helpers for Android views. They switch visibility, build GradientDrawable backgrounds
 * from colour strings, cap text length, draw a view into a bitmap, save a bitmap as a JPEG under
 * DCIM, turn off RecyclerView item animations and build timestamped image file names. getBitmap
 * needs a view with non-zero width and height, so it should run after layout, for example from
 * executeOnMeasure. The lazily built timeFormat is the only shared state, and getImageFileName is
 * its only user.
 */
package com.talvania.basic.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.backgroundDrawable

//测量后执行
fun View.executeOnMeasure(listener: () -> Unit) {
    // Edit-mode previews and views that are already laid out run the listener right away; every
    // other view waits for a pre-draw pass.
    if (isInEditMode || isLaidOut) {
        listener()
    } else {
        // The listener stays registered across frames until the view is either laid out or GONE,
        // and then it removes itself.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                when {
                    isLaidOut -> {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        listener()
                    }
                    // A GONE view is not laid out, so the listener is dropped without being
                    // called, and the callback never runs.
                    visibility == View.GONE -> {
                        viewTreeObserver.removeOnPreDrawListener(this)
                    }
                }
                // Returning true lets the current frame draw as usual.
                return true
            }
        })
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun gones(vararg views: View) {
    for (view in views) {
        view.gone()
    }
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun invisibles(vararg views: View) {
    for (view in views) {
        view.invisible()
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun visibles(vararg views: View) {
    for (view in views) {
        view.visible()
    }
}

/**
 * Every null argument is skipped. Colour strings go through Color.parseColor, which throws
 * IllegalArgumentException on text it cannot read. strokeColor is used only when strokeWidth is
 * given.
 */
fun View.setShape(
    solidColor: String? = null,
    radius: Float? = null,
    strokeWidth: Int? = null,
    strokeColor: String = "#cccccc",
    radiusArray: FloatArray? = null
) {
    val drawable = GradientDrawable()
    drawable.gradientType = GradientDrawable.RECTANGLE
    solidColor?.let { sc ->
        drawable.setColor(Color.parseColor(sc))
    }
    radius?.let { r ->
        drawable.cornerRadius = r
    }
    // This is set after cornerRadius, so when both are passed the per-corner array wins.
    // GradientDrawable reads it as four x/y pairs, that is eight floats.
    radiusArray?.let { ra ->
        drawable.cornerRadii = radiusArray
    }
    strokeWidth?.let { sw ->
        drawable.setStroke(sw, Color.parseColor(strokeColor))
    }
    this.backgroundDrawable = drawable
}

fun View.setVisibleOrInVisible(isTrue: Boolean) {
    if (isTrue) {
        visible()
    } else {
        invisible()
    }
}

fun View.setVisibleOrGone(isTrue: Boolean) {
    if (isTrue) {
        visible()
    } else {
        gone()
    }
}

/**
 * The colours are fixed and run left to right. Only the optional corner radius can change.
 */
fun View.setGradient(radius: Float? = null) {
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            Color.parseColor("#FF916A"),
            Color.parseColor("#FF3636")
        )
    )
    radius?.let { drawable.cornerRadius = it }
    backgroundDrawable = drawable
}

fun View.setGradient(startColor: String, stopColor: String, radius: Float? = null) {
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            Color.parseColor(startColor),
            Color.parseColor(stopColor)
        )
    )
    radius?.let { drawable.cornerRadius = it }
    backgroundDrawable = drawable
}

/**
 * This matches setGradient(startColor, stopColor), except that the colours run top to bottom.
 */
fun View.setGradient2(startColor: String, stopColor: String, radius: Float? = null) {
    val drawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            Color.parseColor(startColor),
            Color.parseColor(stopColor)
        )
    )
    radius?.let { drawable.cornerRadius = it }
    backgroundDrawable = drawable
}

/**
 * This works like setShape, but radius and strokeWidth are passed through wPxf and wPx before use.
 * radiusArray is applied as given, and it overrides radius when both are set.
 */
fun View.setMebShape(
    solidColor: String? = null,
    radius: Int? = null,
    strokeWidth: Int? = null,
    strokeColor: String = "#cccccc",
    radiusArray: FloatArray? = null
) {
    val drawable = GradientDrawable()
    drawable.gradientType = GradientDrawable.RECTANGLE
    solidColor?.let { sc ->
        drawable.setColor(Color.parseColor(sc))
    }
    radius?.let { r ->
        drawable.cornerRadius = wPxf(r)
    }
    radiusArray?.let { ra ->
        drawable.cornerRadii = radiusArray
    }
    strokeWidth?.let { sw ->
        drawable.setStroke(wPx(sw), Color.parseColor(strokeColor))
    }
    this.backgroundDrawable = drawable
}

fun EditText.maxLength(length: Int) {
    // This replaces every existing input filter rather than adding to them, and the same holds for
    // the TextView overload below.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

fun TextView.maxLength(length: Int) {
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

/**
 * Bitmap.createBitmap throws when width or height is 0, so the view must already be measured and
 * laid out. The white fill makes transparent parts of the view come out white in the bitmap.
 */
fun View.getBitmap(): Bitmap {
    val mBitmap =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(mBitmap)
    //屏幕底色
    canvas.drawColor(Color.WHITE)
    this.draw(canvas)
    return mBitmap
}

private val timeFormat by lazy {
    SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
}

/**
 * The result is the saved image's absolute path, or null if any step fails. Both branches write a
 * JPEG at quality 100, whatever extension fileName has.
 */
fun savePictureToAlbum(
    context: Context,
    bitmap: Bitmap,
    fileName: String
): String? {
    var fileDir: String? = null
    if (!isAndroidQ()) {
        // In the isAndroidQ() == false branch the image goes to DCIM/Camera on public storage. A
        // failure to resolve that folder skips saving and returns null.
        val file: File? = try {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        } catch (e: Exception) {
            null
        }
        if (file != null) {
            if (!file.exists()) {
                file.mkdirs()
            }
            val photoFile = File(file, fileName)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(photoFile)
                // After writing, a media-scanner broadcast is sent for the file so that gallery
                // apps can pick it up.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                // 发送广播更新媒体库
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(photoFile)
                    )
                )
                // The path is set only after compress and the broadcast finish. Any exception
                // leaves fileDir null.
                fileDir = file.absolutePath + "/" + fileName
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This close runs on success and on failure alike, once the stream has been
                // opened.
                fos?.close()
            }
        }

    } else {
        val bitmapUri: Uri?
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.TITLE, "Image/jpg")
        values.put(
            MediaStore.Images.Media.DATE_TAKEN,
            System.currentTimeMillis().toString()
        )
        // The image lands in the DCIM root, not the Camera subfolder that the other branch uses.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")

        // insert returns null if the row cannot be made, and in that case nothing is written and
        // null is returned.
        bitmapUri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        if (bitmapUri != null) {
            var stream: OutputStream? = null
            try {
                stream = context.contentResolver.openOutputStream(bitmapUri)
                // compress reports false if it could not encode, and then no path is looked up.
                val isSave = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                if (isSave) {
                    // The absolute path is read back from the DATA column of the row just
                    // inserted.
                    val cursor: Cursor? = context.contentResolver.query(
                        bitmapUri,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    if (cursor != null) {
                        cursor.moveToFirst()
                        val data = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                        )
                        cursor.close()
                        fileDir = data
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                stream?.close()
            }
        }
    }

    return fileDir
}

/**
 * Every animate* call reports its holder as finished at once and returns false, so RecyclerView
 * applies changes straight away with nothing left for runPendingAnimations. The end methods stay
 * empty because no animation ever runs.
 */
fun RecyclerView.clearAnim() {
    itemAnimator = object : RecyclerView.ItemAnimator() {
        override fun animateAppearance(
            viewHolder: RecyclerView.ViewHolder,
            preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
            postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
        ): Boolean {
            dispatchAnimationFinished(viewHolder)
            return false
        }

        override fun animateChange(
            oldHolder: RecyclerView.ViewHolder,
            newHolder: RecyclerView.ViewHolder,
            preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
            postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
        ): Boolean {
            dispatchAnimationFinished(oldHolder)
            // A change can reuse the same holder, and this check keeps that holder from being
            // reported finished twice.
            if (newHolder !== oldHolder) dispatchAnimationFinished(newHolder)
            return false
        }

        override fun animateDisappearance(
            viewHolder: RecyclerView.ViewHolder,
            preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
            postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
        ): Boolean {
            dispatchAnimationFinished(viewHolder)
            return false
        }

        override fun animatePersistence(
            viewHolder: RecyclerView.ViewHolder,
            preLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
            postLayoutInfo: RecyclerView.ItemAnimator.ItemHolderInfo
        ): Boolean {
            dispatchAnimationFinished(viewHolder)
            return false
        }

        override fun endAnimation(item: RecyclerView.ViewHolder) {
        }

        override fun endAnimations() {
        }

        // This is always false, since every animation is finished the moment it is requested.
        override fun isRunning(): Boolean {
            return false
        }

        override fun runPendingAnimations() {
        }

    }
}


/**
 * The result is "IMG_", then an 18-character yyyyMMdd_HHmmssSSS stamp, then the suffix, for
 * example IMG_ plus the stamp plus .jpg. Two calls within the same millisecond return the same
 * name.
 */
fun getImageFileName(suffix: String = ".jpg"): String {
    return "IMG_" + timeFormat.format(Date()) + suffix
}
