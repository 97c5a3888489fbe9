/*
 * Holds one cart entry: a key, a label, a unit price in whole dinars and a quantity.
 */
package com.nortevia.burgerhousedz.model

data class CartLine(
    val key: String,
    val label: String,
    val unitPriceDinars: Int,
    val quantity: Int,
)
