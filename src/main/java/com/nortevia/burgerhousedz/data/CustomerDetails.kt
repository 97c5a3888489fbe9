package com.nortevia.burgerhousedz.data

/**
 * Name, address and phone collected from the customer.
 */
data class CustomerDetails(
    val name: String,
    val address: String,
    val phone: String,
)
