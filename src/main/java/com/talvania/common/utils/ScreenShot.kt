/*
 * Renders a view into a bitmap and saves it to the photo album, then shows a toast with the
 * outcome; the optional callback runs only when saving succeeds.
 */
package com.talvania.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.talvania.basic.utils.MyToast
import com.talvania.basic.utils.getImageFileName
import com.talvania.basic.utils.savePictureToAlbum

interface screenShotCallBack {
    fun success()
}

/**
 * 把 View 画成图片保存到相册，成功后回调
 */
fun View.screenShot(callBack: screenShotCallBack? = null) {
    // A bitmap cannot be 0 wide or high, so zero sizes are raised to 1 and a view that has not
    // been laid out gives a blank 1x1 image.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    val path = savePictureToAlbum(context, bitmap, getImageFileName())
    if (path.isNullOrEmpty()) {
        MyToast.showToast("保存失败")
    } else {
        MyToast.showToast("已保存，可打开相册进行分享哦")
        callBack?.success()
    }
}
