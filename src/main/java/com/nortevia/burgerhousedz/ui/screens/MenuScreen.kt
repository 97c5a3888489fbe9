/*
 * Shows the restaurant menu as a tab row of every MenuCategory above a scrolling list of dish
 * cards for the selected category. The selected category is local remembered state starting at
 * BEST; tapping a tab changes it, and the recomposition fetches that category's dishes from
 * MenuRepository. Each card's add button first hands its dish to OrderViewModel.addDish and only
 * then calls the caller's onAddToCart callback. Test tags on the title, tabs, list, cards and
 * buttons come from category names and dish ids, so renaming either changes the tags.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.data.MenuRepository
import com.nortevia.burgerhousedz.domain.PriceFormatter
import com.nortevia.burgerhousedz.model.Dish
import com.nortevia.burgerhousedz.model.MenuCategory
import com.nortevia.burgerhousedz.ui.theme.muted
import com.nortevia.burgerhousedz.ui.theme.orangeText
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuScreen(
    viewModel: OrderViewModel,
    onAddToCart: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so it survives recomposition but goes back to BEST
    // whenever the screen leaves composition.
    var selected by remember { mutableStateOf(MenuCategory.BEST) }
    // Queried directly during composition, so every recomposition asks the repository again and
    // the list always matches the current tab.
    val dishes = MenuRepository.dishesIn(selected)

    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.menu_title),
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 4.dp)
                .testTag("menu_title"),
        )
        Text(
            stringResource(R.string.menu_sub),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        // The tab index is the category's position in entries; selected always holds an entry, so
        // indexOf cannot return -1. For example, if BEST is declared first, the first tab is
        // highlighted at start.
        PrimaryTabRow(selectedTabIndex = MenuCategory.entries.indexOf(selected)) {
            // Locale.ROOT keeps the lowercasing independent of the device language, so BEST always
            // yields the tag "tab_best".
            MenuCategory.entries.forEach { cat ->
                val tabTag = cat.name.lowercase(Locale.ROOT)
                Tab(
                    selected = selected == cat,
                    onClick = { selected = cat },
                    modifier = Modifier.testTag("tab_$tabTag"),
                ) {
                    Text(cat.label)
                }
            }
        }
        // weight(1f) gives the list the height left under the headers and tab row, so the list
        // scrolls inside it while the title and tabs stay in place.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .testTag("menu_list"),
        ) {
            // Items are keyed by dish id to keep their identity across tab changes; LazyColumn
            // fails on duplicate keys, so ids must be unique within one category's list.
            items(items = dishes, key = { it.id }) { dish ->
                DishCard(
                    dish = dish,
                    onAdd = {
                        viewModel.addDish(dish)
                        onAddToCart()
                    },
                )
            }
        }
    }
}

/**
 * Draws one dish as a card with an optional photo on the left and a text column that takes the
 * remaining width; onAdd is wired to the add button unchanged.
 */
@Composable
private fun DishCard(
    dish: Dish,
    onAdd: () -> Unit,
) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .testTag("dish_${dish.id}"),
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            val photo = dish.imageRes
            // Copying imageRes into a local allows the null check to smart-cast it. When it is
            // null, the image and its spacer are both skipped, so the text starts at the card
            // padding.
            if (photo != null) {
                Image(
                    painter = painterResource(photo),
                    contentDescription = stringResource(R.string.dish_image),
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop,
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                if (dish.isBestSeller) {
                    Text(
                        stringResource(R.string.best_seller),
                        style = MaterialTheme.typography.labelMedium,
                        color = orangeText,
                    )
                }
                Text(dish.name, style = MaterialTheme.typography.titleLarge)
                Text(dish.desc, style = MaterialTheme.typography.bodySmall)
                // Copied into a local for the same smart cast; when there is no note, nothing is
                // drawn and no space is left.
                val note = dish.note
                if (note != null) {
                    Text(
                        note,
                        style = MaterialTheme.typography.labelSmall,
                        color = muted,
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Its weight fills the row, which pushes the add button to the trailing edge
                    // whatever the price text's length.
                    Text(
                        PriceFormatter.format(dish.price),
                        style = MaterialTheme.typography.titleLarge,
                        color = orangeText,
                        modifier = Modifier.weight(1f),
                    )
                    IconButton(
                        onClick = onAdd,
                        modifier = Modifier.testTag("add_${dish.id}"),
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        }
    }
}
