package com.nortevia.burgerhousedz.domain

import com.nortevia.burgerhousedz.data.CustomerDetails

/**
 * Validates the customer's delivery details.
 * Returns a French error message, or null when the details are valid.
 */
object CustomerValidator {
    private val PHONE_DIGIT_COUNT = 8..15

    /**
     * Checks run in this order and only the first failing message is returned.
     */
    fun validate(customer: CustomerDetails): String? {
        if (customer.name.isBlank()) return "Renseigne ton nom."
        if (customer.address.isBlank()) return "Renseigne ton adresse de livraison."
        if (customer.phone.isBlank()) return "Renseigne ton numéro de téléphone."
        // Only digits are counted, so spaces, dashes or a leading + don't affect the 8 to 15
        // check.
        val digits = customer.phone.count { it.isDigit() }
        return if (digits !in PHONE_DIGIT_COUNT) "Numéro de téléphone invalide." else null
    }
}
