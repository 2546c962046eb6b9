/*
 * Downloads the image at url with Glide and saves it to the system album, once storage permission
 * is granted. start checks or requests permission, then downloader shows the MebLoading dialog and
 * starts the load. The target is kept in mTarget so that cancelling the dialog can clear the
 * request. Every target callback dismisses the dialog, and a ready bitmap goes to saveBitmap,
 * which writes it off the main thread and reports the result in a toast.
 */
package com.talvania.commonui.util

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.talvania.basic.LibApplication
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.getImageFileName
import com.talvania.basic.utils.savePictureToAlbum
import com.talvania.commonui.loading.MebLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageDownLoaderHelper(val context: Context, private val lifecycleOwner: LifecycleOwner, private val url: String) {
    private var mTarget: Target<Bitmap>? = null
    /**
     * Built lazily on the first download, and cancellable: cancelling clears the request held in
     * mTarget, and Glide then calls onLoadCleared.
     */
    private val mebLoading: MebLoading by lazy {
        MebLoading(context).apply {
            setCancelable(true)
            setOnCancelListener {
                Glide.with(LibApplication.context).clear(mTarget)
                MyToast.showToast("取消成功")
            }
        }
    }

    fun start() {
        if (checkPermission()) {
            downloader()
        } else {
            PermissionUtils.permission("STORAGE").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    downloader()
                }

                override fun onDenied() {
                    MyToast.showToast("授权失败")
                }
            }).request()
        }
    }

    private fun downloader() {
        mebLoading.show()
        // The application context means this request does not stop when the calling screen goes
        // away, so the cancel listener clears it explicitly; override caps the decoded size at
        // 1080 by 1920 pixels.
        mTarget = Glide.with(LibApplication.context).asBitmap().load(url).override(1080, 1920)
            .into(object : CustomTarget<Bitmap>() {
                override fun onStop() {
                    super.onStop()
                    mebLoading.dismiss()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    mebLoading.dismiss()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mebLoading.dismiss()
                    saveBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    mebLoading.dismiss()
                    MyToast.showToast("下载失败")
                }
            })
    }

    private fun checkPermission(): Boolean {
        return PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 将下载的bitmap保存到系统相册
     */
    private fun saveBitmap(bitmap: Bitmap) {
        // The owner's lifecycleScope cancels the save if the owner is destroyed; the write runs on
        // IO, and the toast runs back on Main.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                try {
                    // Success means a non-null result; any exception counts as failure and shows
                    // the failure toast.
                    savePictureToAlbum(context, bitmap, getImageFileName(".jpeg")) != null
                } catch (e: Exception) {
                    false
                }
            }
            if (result) {
                MyToast.showToast("保存图片成功", Toast.LENGTH_SHORT, Gravity.CENTER)
            } else {
                MyToast.showToast("下载失败", Toast.LENGTH_SHORT, Gravity.CENTER)
            }
        }
    }
}
