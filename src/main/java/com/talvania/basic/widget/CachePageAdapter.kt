/*
 * Abstract ViewPager adapter that leaves creating, binding and tearing down page objects to
 * subclasses. With hasCache, each position's object is kept in a SparseArray and reused.
 */
package com.talvania.basic.widget

import android.util.SparseArray
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * 页面对象可缓存的 PagerAdapter：hasCache 时每个位置的对象只创建一次
 */
abstract class CachePageAdapter(private val hasCache: Boolean) : PagerAdapter() {

    private val cache = SparseArray<Any>()

    abstract fun createObject(container: ViewGroup, position: Int): Any

    abstract fun bindObject(container: ViewGroup, obj: Any, position: Int)

    abstract fun destroy(container: ViewGroup, position: Int, obj: Any)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Cached objects are bound again on every instantiate, so bindObject must handle an object
        // it has already seen.
        val obj = (if (hasCache) cache.get(position) else null) ?: createObject(container, position)
        if (hasCache) cache.put(position, obj)
        bindObject(container, obj, position)
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cache entry is not removed here, so the same object comes back for that position
        // later.
        destroy(container, position, obj)
    }
}
