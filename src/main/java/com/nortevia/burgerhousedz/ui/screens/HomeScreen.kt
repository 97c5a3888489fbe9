/*
 * Lays out the home page as one vertically scrolling column: hero image and texts, three
 * call-to-action buttons, three fixed promise cards, one card per box deal from MenuRepository and
 * a link to the credits. Navigation is left to the caller through the callback parameters, while
 * the WhatsApp button starts an external chat directly from the composition's context. Adding a
 * box deal is the only place here that changes the shared OrderViewModel, and it always does so
 * before opening the cart.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.data.MenuRepository
import com.nortevia.burgerhousedz.data.RestaurantConfig
import com.nortevia.burgerhousedz.domain.PriceFormatter
import com.nortevia.burgerhousedz.model.BoxDeal
import com.nortevia.burgerhousedz.ui.TestTags
import com.nortevia.burgerhousedz.ui.WhatsAppLauncher
import com.nortevia.burgerhousedz.ui.theme.orangeText
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel

/**
 * Start screen: hero, calls to action, promises, box deals and the link to the photo credits.
 */
@Composable
fun HomeScreen(
    viewModel: OrderViewModel,
    onOpenMenu: () -> Unit,
    onOpenBuilder: () -> Unit,
    onOpenCart: () -> Unit,
    onOpenCredits: () -> Unit,
) {
    // Captured during composition because the click lambda below runs outside it and cannot read
    // composition locals.
    val context = LocalContext.current
    // The whole page scrolls as one column, so items past the screen edge are reachable only by
    // scrolling, which is why the home tests call performScrollTo first.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        // Cropped to fill a fixed 180 dp band at full width rather than scaling to the image's own
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.hero_feast),
            contentDescription = stringResource(R.string.hero_image),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(180.dp),
        )
        Text(stringResource(R.string.hero_kicker), color = orangeText, style = MaterialTheme.typography.labelLarge)
        Text(stringResource(R.string.hero_title), style = MaterialTheme.typography.displayLarge)
        Text(stringResource(R.string.hero_sub), style = MaterialTheme.typography.bodyLarge)
        Text(stringResource(R.string.hero_rating), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        Button(onClick = onOpenMenu, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cta_menu)) }
        OutlinedButton(onClick = onOpenBuilder, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cta_order)) }
        // Hands the configured chat link to WhatsAppLauncher; the tests expect the started intent
        // to carry a link built from the restaurant's phone digits.
        OutlinedButton(
            onClick = { WhatsAppLauncher.open(context, RestaurantConfig.WHATSAPP_URL) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.cta_whatsapp)) }

        Spacer(Modifier.height(12.dp))
        // Each card takes a title and a body string resource id and resolves them itself.
        PromiseCard(R.string.promise_fresh_title, R.string.promise_fresh_body)
        PromiseCard(R.string.promise_cheese_title, R.string.promise_cheese_body)
        PromiseCard(R.string.promise_delivery_title, R.string.promise_delivery_body)

        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.boxes_title), style = MaterialTheme.typography.headlineMedium)
        // One card per deal, in the repository's order; the lambda captures that deal, so each
        // button adds its own box.
        MenuRepository.boxDeals.forEach { box ->
            BoxCard(box) {
                // Adding first means the cart screen opened next already lists the box and its
                // price.
                viewModel.addBox(box)
                onOpenCart()
            }
        }

        TextButton(onClick = onOpenCredits, modifier = Modifier.testTag(TestTags.CREDITS_LINK)) {
            Text(stringResource(R.string.credits_link))
        }
    }
}

@Composable
private fun PromiseCard(titleRes: Int, bodyRes: Int) {
    ElevatedCard(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(bodyRes), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
private fun BoxCard(box: BoxDeal, onAdd: () -> Unit) {
    ElevatedCard(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        // Only deals with a photo show one.
        box.backgroundRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(120.dp),
            )
        }
        Column(Modifier.padding(16.dp)) {
            Text(box.kicker, color = orangeText, style = MaterialTheme.typography.labelLarge)
            Text(box.name, style = MaterialTheme.typography.titleLarge)
            // Each item the deal includes goes on its own bulleted line, in the deal's list order.
            box.items.forEach { Text("• $it", style = MaterialTheme.typography.bodyMedium) }
            // The price goes through PriceFormatter, so 1400 shows with a narrow no-break space
            // between the thousands, which StartAndHomeTest matches.
            Text(PriceFormatter.format(box.price), color = orangeText, style = MaterialTheme.typography.titleLarge)
            // The tag joins a fixed prefix with the deal's id, so a deal with id box_duo gets
            // box_add_box_duo, which the tests click.
            Button(onClick = onAdd, modifier = Modifier.testTag("box_add_${box.id}")) {
                Text(stringResource(R.string.box_add))
            }
        }
    }
}
