/*
 * Loads images into an ImageView through Glide: GIF, drawable, bitmap, circular, blurred,
 * transformed, and height-fitting variants. Every loader except loadClear first returns early when
 * toActivity resolves the view's context to a destroyed activity. It then builds a typed request
 * and lets an optional callback adjust the builder. Next it merges options from one of the two
 * getOptions overloads and calls load and into. The useCache flag only ever switches disk caching
 * to DiskCacheStrategy.ALL; false leaves Glide's default strategy in place.
 */
package com.talvania.basic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talvania.basic.R
import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.loadImageByGif(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
    block: ((RequestBuilder<GifDrawable>) -> Unit)? = null,
) {
    // A null result from toActivity does not stop the load; only a resolved activity that is
    // already destroyed does.
    if (this.context.toActivity()?.isDestroyed == true) return
    val request = Glide.with(context).asGif()
    // The block runs before apply, so any placeholder or disk cache strategy it sets is
    // overwritten by the options merged on the next line.
    block?.invoke(request)
    request.apply(getOptions(placeholder, useCache && uri?.startsWith("android.resource://") != true))
        .load(uri)
        .into(this)
}

fun ImageView.loadJpegOrGif(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    block: ((RequestBuilder<*>) -> Unit)? = null,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // No getOptions here, so no HIGH priority or ALL disk strategy. Glide picks GIF or static from
    // the data, and the block receives the builder after load.
    val request = Glide.with(context).load(uri).placeholder(placeholder).centerCrop()
    block?.invoke(request)
    request.into(this)
}

fun ImageView.loadImageByGif2(
    uri: String?,
    placeholder: Drawable? = null,
    useCache: Boolean = true,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // This uses the Drawable overload of getOptions, which sets no priority; a null placeholder is
    // passed through.
    Glide.with(context).asGif()
        .apply(getOptions(placeholder, useCache && uri?.startsWith("android.resource://") != true))
        .load(uri)
        .into(this)
}

fun ImageView.loadImageOrGif(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
    overrideSize: Int = -1,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // The match ignores case, so "a.GIF" takes the GIF path. Unlike loadImageByGif, resource URIs
    // keep caching here.
    if (uri?.endsWith(".gif", true) == true) {
        Glide.with(context).asGif()
            .apply(getOptions(placeholder, useCache))
            .load(uri)
            .into(this)
    } else {
        val builder = Glide.with(context).asDrawable().dontAnimate()
        // -1 means keep the target's size; any other value is passed to override as both width and
        // height.
        if (overrideSize != -1) {
            builder.override(overrideSize)
        }
        builder.apply(getOptions(placeholder, useCache))
            .load(uri)
            .into(this)
    }
}

fun ImageView.loadImage(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    block: ((RequestBuilder<Drawable>) -> Unit)? = null,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    val builder = Glide.with(context).asDrawable().dontAnimate()
    block?.invoke(builder)
    // Disk caching is always requested here; there is no useCache parameter.
    builder.apply(getOptions(placeholder, true))
        .load(uri)
        .into(this)
}

fun ImageView.loadImage2(
    uri: String?,
    placeholder: Drawable? = null,
    useCache: Boolean = true,
    overrideSize: Int = -1,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    val builder = Glide.with(context).asDrawable().dontAnimate()
    if (overrideSize != -1) {
        builder.override(overrideSize)
    }
    builder.apply(getOptions(placeholder, useCache))
        .load(uri)
        .into(this)
}

fun ImageView.loadImageByCircle(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // circleCrop is added on top of the shared options, so it is merged together with the
    // placeholder and cache settings.
    Glide.with(context).asDrawable().dontAnimate()
        .apply(getOptions(placeholder, useCache).circleCrop())
        .load(uri)
        .into(this)
}

@Deprecated("这个不行, 未使用")
fun ImageView.loadImageByRound(
    uri: String?,
    roundingRadius: Int = 12.px,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    Glide.with(context).asDrawable().dontAnimate()
        .apply(RequestOptions.bitmapTransform(RoundedCorners(roundingRadius)))
        .apply(getOptions(placeholder, useCache))
        .load(uri)
        .into(this)
}

/**
 * Rounds to the nearest pixel for positive values, e.g. 10dp at density 2.75 gives 27.5 + 0.5 =
 * 28.
 */
fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

fun getRoundedTransformation(
    radius: Int,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    margin: Int = 0,
): BitmapTransformation {
    // Only the radius is converted from dp to px (e.g. 8 at density 3 becomes 24); margin is
    // passed on as given.
    return RoundedCornersTransformation(ConvertUtils.dp2px(radius.toFloat()), margin, cornerType)
}

fun ImageView.loadImageWithTransform(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
    vararg transform: Transformation<Bitmap>,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // Transforms run in the order given. Glide's MultiTransformation rejects an empty list, so at
    // least one transform must be passed.
    val mt = MultiTransformation(transform.toList())
    Glide.with(context).asBitmap().dontAnimate()
        .apply(RequestOptions.bitmapTransform(mt))
        .apply(getOptions(placeholder, useCache))
        .load(uri)
        .into(this)
}

fun ImageView.loadImageWithTransform(
    resourceId: Int,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
    vararg transform: Transformation<Bitmap>,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    val mt = MultiTransformation(transform.toList())
    // The same pipeline as the String overload, but the model is a resource id, and useCache still
    // controls disk caching.
    Glide.with(context).asBitmap().dontAnimate()
        .apply(RequestOptions.bitmapTransform(mt))
        .apply(getOptions(placeholder, useCache))
        .load(resourceId)
        .into(this)
}

fun ImageView.loadImageWrapHeightWx(
    uri: String?,
    maxHeight: Int = -1,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // skipMemoryCache stays in effect because getOptions never touches the memory cache setting.
    val builder = Glide.with(context).asBitmap().skipMemoryCache(true).dontAnimate()
    val options = getOptions(placeholder, useCache)
    // SIZE_ORIGINAL makes the decoded bitmap keep the source dimensions, which the listener uses
    // as the aspect ratio.
    options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    builder.apply(options)
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean,
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                L.logd("loadImageWrapHeightWx.bitmap width : ${resource?.width}")
                L.logd("loadImageWrapHeightWx.bitmap height : ${resource?.height}")
                // Scales the bitmap height to the view's current width. E.g. a view 1080 wide with
                // a 720x480 bitmap gives 1080 / 720 * 480 = 720. A null bitmap or an unmeasured
                // view ends in NaN or 0, which toInt turns into 0.
                val newHeight = (1.0f * this@loadImageWrapHeightWx.width / (resource?.width
                    ?: 0) * (resource?.height ?: 0)).toInt()
                // -1 means no cap. With maxHeight 600 the 720 from the example becomes 600.
                val realHeight = if (maxHeight != -1) minOf(
                    newHeight, maxHeight
                ) else newHeight
                // A non-positive result leaves the layout untouched. Reassigning layoutParams
                // makes the view request a new layout with the new height.
                if (realHeight > 0) {
                    this@loadImageWrapHeightWx.layoutParams =
                        this@loadImageWrapHeightWx.layoutParams.apply {
                            this.height = realHeight
                        }
                }
                L.logd("loadImageWrapHeightWx.view width : ${this@loadImageWrapHeightWx.width}")
                L.logd("loadImageWrapHeightWx.view height : $realHeight")
                // Returning false lets Glide go on and set the bitmap into the view itself.
                return false
            }
        })
        .load(uri)
        .into(this)

}

fun ImageView.loadImageByBlur(
    uri: String?,
    radius: Int = 20,
    sampling: Int = 1,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // CenterCrop runs before the blur, and radius and sampling go to BlurTransformation unchanged.
    // The transform is merged after getOptions, which sets none.
    Glide.with(context).asDrawable()
        .apply(getOptions(placeholder, useCache))
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(), BlurTransformation(radius, sampling)
                )
            )
        )
        .load(uri)
        .into(this)
}

fun ImageView.loadImageByUrl(
    uri: String?,
    placeholder: Int = R.drawable.bg_placeholder_normal,
    useCache: Boolean = true,
    init: (RequestBuilder<Bitmap>).() -> Unit,
) {
    if (this.context.toActivity()?.isDestroyed == true) return
    // Here the request is bound to the view itself rather than its context.
    val requestBuilder =
        Glide.with(this).asBitmap().apply(getOptions(placeholder, useCache))
    // init runs after getOptions, so it can override the placeholder, priority or cache strategy
    // before load.
    requestBuilder.init()
    requestBuilder.load(uri).into(this)
}

fun ImageView.loadClear(context: Context) {
    // Clears through the supplied context, not the view's, and skips the destroyed-activity check.
    Glide.with(context).clear(this)
}

/**
 * With the defaults (placeholder 0, useCache false) no disk strategy is set, so Glide's default
 * still applies rather than caching being disabled.
 */
fun getOptions(placeholder: Int = 0, useCache: Boolean = false): RequestOptions {
    return RequestOptions().apply {
        placeholder(placeholder)
        priority(Priority.HIGH)
        if (useCache) {
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }
}

/**
 * The Drawable-placeholder variant used by loadImageByGif2 and loadImage2. Unlike the Int overload
 * it sets no priority.
 */
private fun getOptions(placeholder: Drawable?, useCache: Boolean = false): RequestOptions {
    return RequestOptions().apply {
        placeholder(placeholder)
        if (useCache) {
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }
}
