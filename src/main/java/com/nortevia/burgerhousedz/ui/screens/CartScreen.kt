/*
 * Drives the cart checkout screen. It reads cart lines and the total from the view model's state
 * flows, lets the user change quantities, and collects name, address and phone. It then validates
 * them, formats the order lines and passes them to a suspend send callback. Remembered local state
 * holds the form fields, a status message and a sending flag, and the status string also decides
 * which layout is shown. A successful send clears the cart, which switches the screen to the empty
 * layout carrying the success message.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.data.CustomerDetails
import com.nortevia.burgerhousedz.data.OrderApi
import com.nortevia.burgerhousedz.domain.CustomerValidator
import com.nortevia.burgerhousedz.domain.OrderMessageFormatter
import com.nortevia.burgerhousedz.domain.PriceFormatter
import com.nortevia.burgerhousedz.model.CartLine
import com.nortevia.burgerhousedz.ui.theme.orangeText
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel

import kotlinx.coroutines.launch

/**
 * onSend returns whether the order went through. By default it builds a payload with OrderApi and
 * sends it, and a caller can pass its own function that returns true or false instead.
 */
@Composable
fun CartScreen(
    viewModel: OrderViewModel,
    onSend: suspend (List<String>) -> Boolean = { OrderApi.send(OrderApi.buildPayload(it)) },
    onBack: () -> Unit,
) {
    // collectAsState recomposes the screen whenever the cart or its total changes, so the lines,
    // badge and total below always reflect the view model's current values.
    val lines by viewModel.cart.collectAsState()
    val total by viewModel.cartTotal.collectAsState()

    // These values are kept with remember, not rememberSaveable, so they last across
    // recompositions but are reset when the composition is recreated.
    var name by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    // status holds a validation error, the sending label, the success label or the failure label;
    // the checks below compare it to those labels by exact string equality.
    var status by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Labels are resolved here because stringResource is composable and cannot be called from
    // onClick or the launched coroutine.
    val sendingLabel = stringResource(R.string.order_sending)
    val successLabel = stringResource(R.string.order_success)
    val failureLabel = stringResource(R.string.checkout_error)
    val hint = stringResource(R.string.order_hint)

    // This check must come before the plain empty check: after a successful send the cart is
    // cleared and status equals successLabel, and only this branch shows that message.
    if (lines.isEmpty() && status == successLabel) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.cart_empty),
                modifier = Modifier.testTag("cart_empty"),
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(12.dp))
            Text(text = status, modifier = Modifier.testTag("order_status"))
        }
        return
    }

    // An empty cart with any other status shows only the empty message, so a stale validation or
    // failure text is not displayed.
    if (lines.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.cart_empty),
                modifier = Modifier.testTag("cart_empty"),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.cart_title),
                style = MaterialTheme.typography.headlineMedium,
            )
            Spacer(Modifier.weight(1f))
            // The badge counts distinct lines, not the sum of quantities: three burgers and one
            // fries give 2.
            Badge {
                Text(text = lines.size.toString(), modifier = Modifier.testTag("cart_line_count"))
            }
        }
        Spacer(Modifier.height(16.dp))

        lines.forEach { line ->
            CartLineCard(line = line, onQuantity = { viewModel.setQuantity(line.key, it) })
            Spacer(Modifier.height(6.dp))
        }

        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.cart_total),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = PriceFormatter.format(total),
                color = orangeText,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Text(
            text = stringResource(R.string.cart_payment),
            style = MaterialTheme.typography.bodySmall,
        )

        Spacer(Modifier.height(16.dp))
        Text(text = hint, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(12.dp))

        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("order_name"),
            label = { Text(stringResource(R.string.order_name_label)) },
            placeholder = { Text(stringResource(R.string.order_name_placeholder)) },
            singleLine = true,
        )
        OutlinedTextField(
            value = address,
            onValueChange = { address = it },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("order_address"),
            label = { Text(stringResource(R.string.order_address_label)) },
            placeholder = { Text(stringResource(R.string.order_address_placeholder)) },
            singleLine = true,
        )
        OutlinedTextField(
            value = phone,
            onValueChange = { phone = it },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("order_phone"),
            label = { Text(stringResource(R.string.order_phone_label)) },
            placeholder = { Text(stringResource(R.string.order_phone_placeholder)) },
            singleLine = true,
        )

        Spacer(Modifier.height(16.dp))
        Button(
            onClick = {
                if (sending) return@Button
                val customer = CustomerDetails(name = name, address = address, phone = phone)
                val error = CustomerValidator.validate(customer)
                if (error != null) {
                    status = error
                    return@Button
                }
                val orderLines = OrderMessageFormatter.formatLines(lines, total, customer)
                scope.launch {
                    sending = true
                    status = sendingLabel
                    // Suspends until the send finishes; the sending flag keeps the button disabled
                    // during this wait.
                    val sent = onSend(orderLines)
                    status = if (sent) {
                        // Clearing the cart empties lines, so the next recomposition takes the
                        // success layout at the top of this function.
                        viewModel.clearCart()
                        successLabel
                    } else {
                        failureLabel
                    }
                    // Reset after either outcome so a failed order can be retried.
                    sending = false
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("send_order"),
            enabled = !sending,
        ) {
            Text(if (sending) sendingLabel else stringResource(R.string.cart_send))
        }
        Text(
            text = status,
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag("order_status"),
            color = if (status == failureLabel) MaterialTheme.colorScheme.error else orangeText,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Draws one cart line as a card with its label, its subtotal and minus and plus buttons. Each
 * button reports the current quantity minus or plus one through onQuantity, and what happens to
 * that value is left to the caller.
 */
@Composable
private fun CartLineCard(line: CartLine, onQuantity: (Int) -> Unit) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(line.label, style = MaterialTheme.typography.titleLarge)
                // The subtotal is unit price times quantity: a 450 unit price at quantity 3 passes
                // 1350 to PriceFormatter.
                Text(
                    text = PriceFormatter.format(line.unitPriceDinars * line.quantity),
                    color = orangeText,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // No lower bound is applied here, so tapping minus at quantity 1 reports 0 to the
            // caller.
            IconButton(onClick = { onQuantity(line.quantity - 1) }) {
                Icon(
                    Icons.Filled.Remove,
                    contentDescription = stringResource(R.string.cart_quantity, line.label),
                )
            }
            Text(line.quantity.toString(), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = { onQuantity(line.quantity + 1) }) {
                Icon(
                    Icons.Filled.Add,
                    contentDescription = stringResource(R.string.cart_quantity, line.label),
                )
            }
        }
    }
}
