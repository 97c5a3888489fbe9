/*
 * Pure cart operations over lists of lines matched by key; every helper returns a new list, so
 * callers must keep the returned value.
 */
package com.nortevia.burgerhousedz.domain

import com.nortevia.burgerhousedz.model.CartLine

/**
 * Pure cart helpers.
 */
object Cart {
    fun add(lines: List<CartLine>, line: CartLine): List<CartLine> {
        val existing = lines.find { it.key == line.key }
        // An existing key is merged by summing quantities, so adding 3 to a line that holds 2
        // gives one line of 5.
        return if (existing == null) {
            lines + line
        } else {
            lines.map {
                if (it.key == line.key) it.copy(quantity = it.quantity + line.quantity) else it
            }
        }
    }

    fun setQuantity(lines: List<CartLine>, key: String, quantity: Int): List<CartLine> =
        if (quantity <= 0) {
            lines.filterNot { it.key == key }
        } else {
            lines.map { if (it.key == key) it.copy(quantity = quantity) else it }
        }

    fun total(lines: List<CartLine>): Int =
        lines.sumOf { it.unitPriceDinars * it.quantity }
}
