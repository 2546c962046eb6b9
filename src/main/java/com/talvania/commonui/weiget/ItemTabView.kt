/*
 * A tab title view for a MagicIndicator pager navigator that shows an icon, a name and a red-dot
 * badge, each with a normal and a selected look. setTab stores the Tab and draws it at once from
 * its resource ids, then downIcon fetches both remote icons on IO threads. When both downloads
 * succeed, it caches them in mUrlResMap and redraws on the main thread. The indicator's onSelected
 * and onDeselected set the selection state, and the overridden setSelected sends every change
 * through updateTabRes. Detaching clears the cache and cancels pending downloads.
 */
package com.talvania.commonui.weiget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.talvania.basic.LibApplication
import com.talvania.basic.utils.gone
import com.talvania.basic.utils.invisible
import com.talvania.basic.utils.toColor
import com.talvania.basic.utils.visible
import com.talvania.commonui.R
import com.talvania.commonui.databinding.ViewItemTabBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.jetbrains.anko.textColor

/**
 * The view is its own coroutine scope on the main dispatcher with a SupervisorJob, so a failed
 * child does not cancel the scope, and cancelChildren on detach leaves the scope usable for a
 * later setTab.
 */
class ItemTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), IPagerTitleView, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) {
    private val mItemDataBinding: ViewItemTabBinding
    private var mTab: Tab? = null
    /**
     * Downloaded drawables keyed by URL; updateTabRes reads them first and falls back to the tab's
     * resource ids when a URL is missing.
     */
    private val mUrlResMap = HashMap<String, Drawable>()
    /**
     * When true, a selected tab shows only ivTabIconMax and hides the small icon and the name.
     */
    private var isMaxIc: Boolean = false
    /**
     * -1 means the layout height of ivTabIcon is left unchanged.
     */
    private var icHeight: Int = -1

    init {
        mItemDataBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_item_tab, this, true)
        attrs?.apply {
            val array = context.obtainStyledAttributes(this, R.styleable.ItemTabView)
            isMaxIc = array.getBoolean(R.styleable.ItemTabView_itv_is_max_ic, false)
            // 图标高度
            icHeight = array.getDimensionPixelSize(R.styleable.ItemTabView_itv_height_ic, -1)
            array.recycle()
        }
    }

    fun getTab(): Tab? = mTab

    fun setTab(tab: Tab) {
        // The first draw uses resource icons right away; downIcon may replace them later.
        mTab = tab
        updateTabRes()
        downIcon()
    }

    fun showRedPoint() {
        // The plain dot and the numbered badge are never shown together.
        mItemDataBinding.tvRedPoint.gone()
        mItemDataBinding.viRedPoint.visible()
    }

    fun showRedPointText(number: String) {
        mItemDataBinding.run {
            tvRedPoint.visible()
            viRedPoint.gone()
            tvRedPoint.text = number
        }
    }

    fun hideRedPoint() {
        mItemDataBinding.run {
            tvRedPoint.gone()
            viRedPoint.gone()
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
    }

    /**
     * super runs first so children, including tvTabName, already carry the new state when the
     * redraw reads it; before setTab, mTab is null and the redraw does nothing.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTabRes()
    }

    private fun downIcon() {
        mTab?.run {
            launch(Dispatchers.IO) {
                // Both downloads are started before either is awaited, so they run at the same
                // time; submit().get() blocks an IO thread, and any exception becomes null.
                async {
                    return@async try {
                        Glide.with(LibApplication.context).asDrawable().load(this@run.normalUrl).submit().get()
                    } catch (e: Exception) {
                        null
                    }
                }.let { normal ->
                    async {
                        return@async try {
                            Glide.with(LibApplication.context).asDrawable().load(this@run.selectedUrl).submit().get()
                        } catch (e: Exception) {
                            null
                        }
                    }.let { selected ->
                        val normalDrawable = normal.await()
                        val selectedDrawable = selected.await()
                        // If either download fails, neither is cached, so the tab keeps its
                        // resource icons as a matched pair.
                        if (normalDrawable != null && selectedDrawable != null) {
                            // The map and the views are changed only on the main thread.
                            withContext(Dispatchers.Main) {
                                mUrlResMap[this@run.normalUrl] = normalDrawable
                                mUrlResMap[this@run.selectedUrl] = selectedDrawable
                                updateTabRes()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun recycle() {
        mUrlResMap.clear()
    }


    private fun updateTabRes() {
        mTab?.apply {
            // A cached download wins; for example, before downloads finish both drawables come
            // from normalResId and selectedResId.
            val normalRes = mUrlResMap[this.normalUrl] ?: ResourcesCompat.getDrawable(resources, this.normalResId, context.theme)
            val selectedRes = mUrlResMap[this.selectedUrl] ?: ResourcesCompat.getDrawable(resources, this.selectedResId, context.theme)
            if (icHeight != -1) {
                mItemDataBinding.ivTabIcon.apply {
                    layoutParams = layoutParams.apply {
                        height = icHeight
                    }
                }
            }
            mItemDataBinding.run {
                when {
                    // Selected with isMaxIc shows only the large icon; every other case shows the
                    // small icon and the name.
                    isSelected && isMaxIc -> {
                        ivTabIcon.invisible()
                        ivTabIconMax.visible()
                        tvTabName.invisible()
                    }
                    else -> {
                        ivTabIcon.visible()
                        ivTabIconMax.invisible()
                        tvTabName.visible()
                    }
                }
            }
            mItemDataBinding.run {
                // Only the visible ImageView gets a new drawable; the hidden one keeps its
                // previous image.
                if (ivTabIcon.visibility == View.VISIBLE) {
                    ivTabIcon.setImageDrawable(if (isSelected) selectedRes else normalRes)
                }
                if (ivTabIconMax.visibility == View.VISIBLE) {
                    ivTabIconMax.setImageDrawable(if (isSelected) selectedRes else normalRes)
                }
            }
            // Only the drawable for the current state animates when it is a GifDrawable; the other
            // is paused.
            if (isSelected) {
                startGif(selectedRes)
                stopGif(normalRes)
            } else {
                stopGif(selectedRes)
                startGif(normalRes)
            }
            mItemDataBinding.run {
                tvTabName.text = this@apply.name
                // tvTabName.isSelected follows this view because ViewGroup passes setSelected on
                // to its children.
                if (tvTabName.isSelected) {
                    tvTabName.typeface = Typeface.DEFAULT_BOLD
                    tvTabName.textColor = "#FD244D".toColor()
                } else {
                    tvTabName.typeface = Typeface.DEFAULT
                    tvTabName.textColor = "#444444".toColor()
                }
            }
        }
    }

    private fun startGif(drawable: Drawable?) {
        // Null and non-GIF drawables are ignored, and the isRunning check avoids restarting an
        // animation already playing.
        drawable ?: return
        if (drawable is GifDrawable) {
            if (!drawable.isRunning) {
                drawable.start()
            }
        }
    }

    private fun stopGif(drawable: Drawable?) {
        drawable ?: return
        if (drawable is GifDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
        // Only running downloads are cancelled; a download cancelled here never reaches the cache.
        coroutineContext.cancelChildren()
    }
}
