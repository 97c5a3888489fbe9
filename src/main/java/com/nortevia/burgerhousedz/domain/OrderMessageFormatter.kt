/*
 * Turns an order into message lines: three trimmed customer lines, then one "quantity × label"
 * line per cart line in cart order, then a total formatted by PriceFormatter, returned unjoined.
 */
package com.nortevia.burgerhousedz.domain

import com.nortevia.burgerhousedz.data.CustomerDetails
import com.nortevia.burgerhousedz.model.CartLine

/**
 * Pure formatting of an order into the text lines of a message.
 */
object OrderMessageFormatter {
    fun formatLines(lines: List<CartLine>, totalDinars: Int, customer: CustomerDetails): List<String> {
        val header = listOf(
            "👤 Nom : ${customer.name.trim()}",
            "📍 Adresse : ${customer.address.trim()}",
            "📞 Téléphone : ${customer.phone.trim()}",
        )
        val body = lines.map { "${it.quantity} × ${it.label}" }
        // The total comes from the caller and is not checked against the lines.
        val footer = "💰 Total : ${PriceFormatter.format(totalDinars)}"
        return header + body + footer
    }
}
