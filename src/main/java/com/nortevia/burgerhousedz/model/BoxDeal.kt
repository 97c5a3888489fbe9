package com.nortevia.burgerhousedz.model

/**
 * Price is in whole dinars; backgroundRes is null when a deal has no photo.
 */
data class BoxDeal(
    val id: String,
    val kicker: String,
    val name: String,
    val items: List<String>,
    val price: Int,
    val backgroundRes: Int?,
)
