/*
 * Renders the taco builder screen from the taco configuration held in the view model's state flow.
 * The screen keeps no state of its own. Every chip, checkbox and button hands the user's choice to
 * a view model method, and the screen redraws when the flow emits the updated config. A scrollable
 * list walks through size, meats, sauces and extras. A fixed summary card below it shows the
 * description and total that TacoBuilder computes from that same config. Adding to the cart passes
 * the config to the view model before the navigation callback runs.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.domain.PriceFormatter
import com.nortevia.burgerhousedz.domain.TacoBuilder
import com.nortevia.burgerhousedz.model.TacoSize
import com.nortevia.burgerhousedz.ui.theme.orangeText
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel

@Composable
fun BuilderScreen(viewModel: OrderViewModel, onAddToCart: () -> Unit) {
    // collectAsState subscribes to the flow, so each new config recomposes every part that reads
    // it, including the summary's description and total.
    val config by viewModel.tacoConfig.collectAsState()
    Column(
        Modifier
            .fillMaxSize()
    ) {
        Text(
            stringResource(R.string.builder_title),
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 4.dp)
                .testTag("builder_title")
        )
        Text(
            stringResource(R.string.builder_sub),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(horizontal = 20.dp)
        )

        // weight(1f) lets the list take only the height left after the titles and the card, so the
        // summary card stays visible at the bottom and only the list scrolls.
        LazyColumn(
            Modifier
                .weight(1f)
                .testTag("builder_list"),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            item { SectionTitle(R.string.builder_step_size) }
            item {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // There is one chip per enum entry. Selection is derived by comparing each
                    // entry with the single config.size, so at most one chip shows as selected.
                    // Tapping a chip changes nothing until the view model emits a new config.
                    TacoSize.entries.forEach { size ->
                        FilterChip(
                            selected = config.size == size,
                            onClick = { viewModel.selectSize(size) },
                            label = { Text(size.label) },
                            modifier = Modifier
                                .testTag("size_${size.name}")
                                .heightIn(min = 48.dp)
                        )
                    }
                }
            }
            item { SectionTitle(R.string.builder_step_meats) }
            item {
                // The hint shows the meatLimit of the currently selected size, so it updates when
                // a different size chip is picked.
                Text(
                    stringResource(R.string.builder_meat_count, config.size.meatLimit),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Each meat string serves as the label, the test tag suffix and the value sent to
            // toggleMeat. The checkbox state therefore depends on config.meats containing an equal
            // string. The index from itemsIndexed is ignored.
            itemsIndexed(TacoBuilder.MEATS) { _, meat ->
                Row(
                    Modifier
                        .padding(vertical = 2.dp)
                        .heightIn(min = 48.dp)
                        .testTag("meat_row_${meat}")
                ) {
                    Checkbox(
                        checked = config.meats.contains(meat),
                        onCheckedChange = { viewModel.toggleMeat(meat) },
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .testTag("meat_$meat")
                    )
                    Text(meat)
                }
            }
            item { SectionTitle(R.string.builder_step_sauces) }
            item {
                // Unlike the meat hint above, this line shows how many sauces are currently chosen
                // rather than a limit.
                Text(
                    stringResource(R.string.builder_sauce_count, config.sauces.size),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Sauces follow the same pattern as meats: the string is matched against config.sauces
            // and passed unchanged to toggleSauce.
            itemsIndexed(TacoBuilder.SAUCES) { _, sauce ->
                Row(
                    Modifier
                        .padding(vertical = 2.dp)
                        .heightIn(min = 48.dp)
                        .testTag("sauce_row_${sauce}")
                ) {
                    Checkbox(
                        checked = config.sauces.contains(sauce),
                        onCheckedChange = { viewModel.toggleSauce(sauce) },
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .testTag("sauce_$sauce")
                    )
                    Text(sauce)
                }
            }
            item { SectionTitle(R.string.builder_step_extras) }
            // The config keeps extras by name, so rows, tags and toggles all use ex.name.
            itemsIndexed(TacoBuilder.EXTRAS) { _, ex ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("extra_row_${ex.name}")
                ) {
                    Checkbox(
                        checked = config.extras.contains(ex.name),
                        onCheckedChange = { viewModel.toggleExtra(ex.name) },
                        modifier = Modifier.testTag("extra_${ex.name}")
                    )
                    Text(ex.name, modifier = Modifier.weight(1f))
                    // An extra priced at 0 dinars shows the localized free label. Any other price
                    // shows the formatted amount prefixed with a plus sign, marking it as an
                    // addition to the total.
                    Text(
                        if (ex.priceDinars == 0) stringResource(R.string.free)
                        else "+${PriceFormatter.format(ex.priceDinars)}",
                        color = orangeText
                    )
                }
            }
        }

        // The card sits outside the LazyColumn, so it never scrolls away with the ingredient rows.
        ElevatedCard(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.builder_summary), style = MaterialTheme.typography.titleLarge)
                // The description is rebuilt from config on each recomposition, so it matches the
                // current selections without separate state.
                Text(TacoBuilder.description(config), style = MaterialTheme.typography.bodyMedium)
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        stringResource(R.string.builder_total),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The total is recomputed by TacoBuilder.total from the same config, so extra
                    // prices and size changes show up as soon as the view model emits.
                    Text(
                        PriceFormatter.format(TacoBuilder.total(config)),
                        color = orangeText,
                        modifier = Modifier.testTag("builder_total"),
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // Two-button row that splits the card width evenly.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Reset only calls the view model. The chips and checkboxes clear once the
                    // flow emits the reset config.
                    OutlinedButton(
                        onClick = { viewModel.resetTaco() },
                        modifier = Modifier
                            .weight(1f)
                            .testTag("reset_taco")
                    ) { Text(stringResource(R.string.builder_reset)) }
                    // This passes the config read in the current composition. addBuiltTaco runs
                    // before onAddToCart, so the taco is handed to the view model before the
                    // caller navigates or reacts.
                    Button(
                        onClick = {
                            viewModel.addBuiltTaco(config)
                            onAddToCart()
                        },
                        modifier = Modifier
                            .weight(1f)
                            .testTag("add_built_taco")
                    ) { Text(stringResource(R.string.add_to_cart)) }
                }
            }
        }
    }
}

/**
 * This gives the four step headers the same style and spacing. resId must name a string resource
 * because it goes straight to stringResource.
 */
@Composable
private fun SectionTitle(resId: Int) {
    Text(
        stringResource(resId),
        modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleLarge
    )
}
