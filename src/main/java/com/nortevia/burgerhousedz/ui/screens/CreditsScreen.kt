/*
 * Builds a static credits screen that lists attribution for the bundled menu photos. CreditsScreen
 * stacks a title, an intro, a scrolling list of cards and two footer lines. Each card is drawn by
 * CreditRow from one entry of the file-level photoCredits list. No state is kept or changed: every
 * text comes from string resources or the fixed list, so the screen draws the same on each
 * composition. Test tags on the title and on the final line let UI tests find the top and bottom
 * of the screen.
 */
package com.nortevia.burgerhousedz.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.ui.theme.orangeText

/**
 * Fills the whole space it is given. The list takes whatever height the fixed texts leave, so the
 * note and demo line stay at the bottom while only the cards scroll.
 */
@Composable
fun CreditsScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bottom padding is smaller than on the other sides, so the intro sits close under the
        // title.
        Text(
            text = stringResource(R.string.credits_title),
            style = MaterialTheme.typography.headlineMedium,
            modifier =
                Modifier
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
                    .testTag("credits_title"),
        )
        Text(
            text = stringResource(R.string.credits_intro),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        // weight(1f) gives the list only the height left after the other texts are measured;
        // without it the list could take all the remaining height and leave none for the footer
        // texts.
        LazyColumn(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp),
        ) {
            // Each item is keyed by its file name, so every file value in photoCredits must be
            // unique, because Compose rejects duplicate keys in a lazy list at runtime. The keys
            // also keep each card tied to its entry if the list order changes.
            items(photoCredits.size, key = { photoCredits[it].file }) { index ->
                CreditRow(photoCredits[index])
            }
        }
        Text(
            text = stringResource(R.string.credits_note),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 4.dp),
        )
        // The muted onSurfaceVariant colour sets this last line apart from the note above it.
        Text(
            text = stringResource(R.string.demo_credit),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier =
                Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                    .testTag("demo_credit"),
        )
    }
}

/**
 * Shows one PhotoCredit as a card with four lines: file name, author, license, then source. The 6
 * dp of vertical padding on each card gives 12 dp between neighbouring cards.
 */
@Composable
private fun CreditRow(credit: PhotoCredit) {
    ElevatedCard(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = credit.file, style = MaterialTheme.typography.titleSmall)
            Text(text = credit.author, style = MaterialTheme.typography.bodyLarge)
            // credits_license is a format string, and the license value is passed as its argument.
            // For an entry whose license is "CC0", the shown text is that resource with "CC0"
            // filled in.
            Text(
                text = stringResource(R.string.credits_license, credit.license),
                style = MaterialTheme.typography.bodySmall,
                color = orangeText,
            )
            // The source is shown as plain text, not as a clickable link.
            Text(text = credit.source, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Fixed list of nine entries, read by index from the LazyColumn, so its order is the display
 * order. Each entry pairs an image file name with author, license and source text. Adding a photo
 * means adding an entry with a new, unique file name.
 */
private val photoCredits =
    listOf(
        PhotoCredit(
            file = "hero-feast.webp",
            author = "Lumen Frame",
            license = "CC BY-SA 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Tacos_fran%C3%A7ais.jpg",
        ),
        PhotoCredit(
            file = "tacos-signature.webp",
            author = "jordan pike",
            license = "CC BY-SA 2.0",
            source = "https://commons.wikimedia.org/wiki/File:French_tacos_from_French_Tacos_on_London_Road.jpg",
        ),
        PhotoCredit(
            file = "tacos-gratine.webp",
            author = "Saffron Lens",
            license = "CC BY-SA 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Gratiner_chevre_%26_Honning_tacos.jpg",
        ),
        PhotoCredit(
            file = "pizza-boisee.webp",
            author = "Marie Dupont",
            license = "CC BY-SA 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Pizza_bianca_ala_filipina.jpg",
        ),
        PhotoCredit(
            file = "pizza-viande.webp",
            author = "Pixel Harbor",
            license = "CC BY-SA 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Pizza_Kebab.jpg",
        ),
        PhotoCredit(
            file = "shawarma-libanais.webp",
            author = "Taylor Reed",
            license = "CC0",
            source = "https://commons.wikimedia.org/wiki/File:Handmade_Chicken_Shawarma_Wrap_-_Lavash.jpg",
        ),
        PhotoCredit(
            file = "burger-smash.webp",
            author = "Photo.maker",
            license = "CC BY-SA 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Double_Smash_Burger_with_Fries.jpg",
        ),
        PhotoCredit(
            file = "plat-arabi.webp",
            author = "Casey Moreau",
            license = "CC BY 4.0",
            source = "https://commons.wikimedia.org/wiki/File:Chicken_Shawarma_(94298).jpg",
        ),
        PhotoCredit(
            file = "box-famille.webp",
            author = "Diego Fernandez",
            license = "CC BY-SA 3.0",
            source = "https://commons.wikimedia.org/wiki/File:Full_Argentine_meal_with_hamburgers,_chicken_burger-style_sandwiches,_french_fries,_and_pickled_gherkins_on_a_set_dinner_table.jpg",
        ),
    )
