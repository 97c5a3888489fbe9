/*
 * Pairs a display name with a price in whole dinars.
 */
package com.nortevia.burgerhousedz.model

data class Extra(
    val name: String,
    val priceDinars: Int,
)
