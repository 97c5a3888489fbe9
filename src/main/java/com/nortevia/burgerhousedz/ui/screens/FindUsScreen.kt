/*
 * Builds the scrollable Find Us page: a title and note, five label and value cards, then three
 * full-width actions. Each card is drawn by InfoCard, which takes a label resource, an already
 * resolved string and an optional test tag. All three buttons pass the composition's Context to
 * WhatsAppLauncher. Two of them pass a RestaurantConfig URL to open, and the last passes phone
 * digits to dial.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.data.RestaurantConfig
import com.nortevia.burgerhousedz.ui.WhatsAppLauncher
import com.nortevia.burgerhousedz.ui.theme.orangeText

@Composable
fun FindUsScreen() {
    // This Context is read once per composition and is the key for all three remembered click
    // handlers.
    val context = LocalContext.current
    // verticalScroll comes before padding, so the 20.dp inset sits inside the scrolling content
    // and scrolls with it.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.find_title), style = MaterialTheme.typography.headlineMedium)
        Text(
            stringResource(R.string.find_note),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.height(16.dp))

        // Address, hours and email come from RestaurantConfig, so they stay the same in every
        // locale; only the address and hours carry test tags.
        InfoCard(R.string.find_address_label, RestaurantConfig.ADDRESS, "find_address")
        InfoCard(R.string.find_hours_label, RestaurantConfig.HOURS, "find_hours")
        // The delivery and dine-in values are resolved from string resources here, so they follow
        // the locale, and both pass null so no tag is set.
        InfoCard(R.string.find_delivery_label, stringResource(R.string.find_delivery), null)
        InfoCard(R.string.find_dine_in_label, stringResource(R.string.find_dine_in), null)
        InfoCard(R.string.find_email_label, RestaurantConfig.EMAIL, null)

        Spacer(Modifier.height(12.dp))
        // remember(context) keeps the same lambda across recompositions and builds a new one only
        // when the Context changes.
        Button(
            onClick = remember(context) {
                {
                    // The destination is the address card's text with spaces written as plus signs.
                    WhatsAppLauncher.open(context, RestaurantConfig.MAPS_DIRECTIONS_URL)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.find_directions)) }
        OutlinedButton(
            onClick = remember(context) {
                {
                    // The chat and the dial call use the same digits, without a plus sign.
                    WhatsAppLauncher.open(context, RestaurantConfig.WHATSAPP_URL)
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.cta_whatsapp)) }
        // Unlike the two buttons above, this one calls dial with bare digits rather than opening a
        // URL.
        OutlinedButton(
            onClick = remember(context) {
                { WhatsAppLauncher.dial(context, RestaurantConfig.PHONE_DIGITS) }
            },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.find_call)) }
    }
}

/**
 * Shows one label, coloured orangeText in labelMedium style, above its value in bodyLarge inside a
 * full-width elevated card.
 */
@Composable
private fun InfoCard(
    labelRes: Int,
    value: String,
    tag: String?,
) {
    ElevatedCard(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(
                stringResource(labelRes),
                color = orangeText,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = value,
                modifier = if (tag != null) Modifier.testTag(tag) else Modifier,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
