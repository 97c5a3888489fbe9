/*
 * Sends the order lines through a caller-supplied callback, updates the shared sending and status
 * states, and clears the cart only when sending succeeds.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.runtime.MutableState
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel

internal suspend fun sendOrder(
    sendingLabel: String,
    onSend: suspend (List<String>) -> Boolean,
    orderLines: List<String>,
    successLabel: String,
    failureLabel: String,
    viewModel: OrderViewModel,
    sending: MutableState<Boolean>,
    status: MutableState<String>
) {
    sending.value = true
    status.value = sendingLabel
    // Suspends here until the callback answers, so sending stays true and the sending label stays
    // visible meanwhile.
    val ok = onSend(orderLines)
    status.value = if (ok) successLabel else failureLabel
    if (ok) viewModel.clearCart()
    sending.value = false
}
