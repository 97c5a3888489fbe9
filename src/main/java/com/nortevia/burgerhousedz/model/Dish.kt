package com.nortevia.burgerhousedz.model

/**
 * Dish prices are whole dinars; imageRes may be null.
 */
data class Dish(
    val id: String,
    val name: String,
    val desc: String,
    val price: Int,
    val category: MenuCategory,
    val imageRes: Int? = null,
    val isBestSeller: Boolean = false,
    val note: String?,
)
