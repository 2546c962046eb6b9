/*
 * Holds a price range as a minimum and maximum pair.
 */
package com.talvania.common.bean

data class OfferResult(
    val maxPrice: Double,
    val minPrice: Double
)
