/*
 * Gets the emulated phone ready before the app runs. It grants each permission the manifest
 * requests, then adds two JPEG pictures to the media store. For each picture it draws a gradient
 * on a 480×360 bitmap, inserts a row, writes the bytes through the row's URI, and sets size and
 * media type in a second update.
 */
package com.talvania.phone

import android.app.Application
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * The phone's own state before the app runs: the permissions the app asks for were allowed, and the gallery
 * (the media store) holds a few camera pictures, with the size and type columns the system fills in.
 */
object Gallery {
    fun prepare(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        // When the manifest requests no permissions the array is null and nothing is granted.
        info.requestedPermissions?.let { shadowOf(app).grantPermissions(*it) }
        // Each pair holds the two end colours of one picture's gradient, so the list's length sets
        // the number of pictures.
        listOf(0xFFE91E63.toInt() to 0xFF3F51B5.toInt(), 0xFF4CAF50.toInt() to 0xFFFFEB3B.toInt()).forEachIndexed { i, (from, to) ->
            val bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).drawPaint(Paint().apply { shader = LinearGradient(0f, 0f, 480f, 360f, from, to, Shader.TileMode.CLAMP) })
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
            // If insert gives no URI the whole method returns, so later pictures are skipped too.
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_2024010${i + 1}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.WIDTH, 480)
                put(MediaStore.Images.Media.HEIGHT, 360)
                // Both pictures share one bucket, so they list as one album.
                put(MediaStore.Images.Media.BUCKET_ID, 1)
            }) ?: return
            app.contentResolver.openOutputStream(uri)!!.use { it.write(jpeg) }
            // Selection and arguments are null, so the URI alone picks the row.
            app.contentResolver.update(uri, ContentValues().apply {
                put(MediaStore.Images.Media.SIZE, jpeg.size)
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            }, null, null)
        }
    }
}
