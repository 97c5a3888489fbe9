package com.nortevia.burgerhousedz.model

/**
 * Dish prices are whole dinars; photoRes and variantHint may be null.
 */
data class Dish(
    val id: String,
    val name: String,
    val description: String,
    val priceDinars: Int,
    val category: MenuCategory,
    val photoRes: Int?,
    val isBestSeller: Boolean,
    val variantHint: String?,
)
