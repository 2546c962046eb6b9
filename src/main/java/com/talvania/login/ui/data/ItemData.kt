/*
 * A text list item whose view type is picked at random once, when it is built.
 */
package com.talvania.login.ui.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.random.Random

data class ItemData(val text: String) : MultiItemEntity {
    /**
     * nextInt(3) gives 0 to 2, so the type is 1, 2 or 3. It sits outside the constructor, so the
     * data class's equals and hashCode ignore it.
     */
    private val type = Random.nextInt(3) + 1

    override fun getItemType(): Int {
        return type
    }
}
