package com.nortevia.burgerhousedz.model

/**
 * Price is in whole dinars; photoRes is null when a deal has no photo.
 */
data class BoxDeal(
    val id: String,
    val tag: String,
    val name: String,
    val items: List<String>,
    val priceDinars: Int,
    val photoRes: Int?,
)
