/*
 * Exercises the real screens through MainActivity under Robolectric: the menu tabs and adding a
 * dish, the taco builder's limits and reset, cart quantity changes and the badge, checkout
 * validation and the find-us intents. Helpers read strings from the activity's resources, so
 * assertions follow the active locale, and they build prices the way PriceFormatter prints them.
 * Adding anything navigates to the cart, so each test reopens the menu before the next add.
 */
package com.nortevia.burgerhousedz

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.nortevia.burgerhousedz.data.RestaurantConfig
import com.nortevia.burgerhousedz.ui.TestTags
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each screen reached from MainActivity, on a display tall enough to compose every list item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h2400dp")
class ScreensTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = rule.activity.getString(id, *args)
    private fun click(tag: String) = rule.onNodeWithTag(tag).performClick()
    /**
     * Turns a price written with ordinary spaces into the formatter's form, so 1 550 becomes 1, a
     * narrow no-break space, 550 and then DA.
     */
    private fun price(dinars: String) = dinars.replace(' ', '\u202f') + " DA"

    /**
     * Collects every node tagged dish_ in semantics tree order and strips the prefix, so the list
     * follows the order of the dish cards.
     */
    private fun dishTags() = rule.onAllNodes(SemanticsMatcher("dish card") {
        it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("dish_") == true
    }).fetchSemanticsNodes().map { it.config[SemanticsProperties.TestTag].removePrefix("dish_") }

    /**
     * The minus and plus buttons of a line share one content description built from the line's
     * label. Index 0 is taken as minus and 1 as plus, which relies on the order in which they are
     * composed.
     */
    private fun quantityButtons(label: String) = rule.onAllNodesWithContentDescription(text(R.string.cart_quantity, label))
    private fun minus(label: String) = quantityButtons(label)[0].performClick()
    private fun plus(label: String) = quantityButtons(label)[1].performClick()

    @Test
    fun menuTabsListTheirDishesAndAddingOneOpensTheCart() {
        click(TestTags.NAV_MENU)
        // The first tab lists six dishes from several categories, and the pizza tab's list repeats
        // one of them.
        assertEquals(
            listOf("tacos_poulet", "tacos_mixte", "tacos_gratine", "pizza_poulet_boisee", "shawarma_libanais", "burger_smash"),
            dishTags(),
        )
        click("tab_pizzas")
        assertEquals(listOf("pizza_margherita", "pizza_poulet_boisee", "pizza_viande_hachee", "pizza_4_fromages"), dishTags())
        // The best-seller label shows on the flagged pizza alone, and a card shows its note.
        rule.onAllNodesWithText(text(R.string.best_seller)).assertCountEquals(1)
        // This note is matched as a literal string with plain spaces, not through the price
        // helper.
        rule.onNodeWithText("Large 32 cm 450 DA · Méga 40 cm 1 200 DA").assertExists()
        click("add_pizza_4_fromages")
        rule.onNodeWithText(text(R.string.cart_title)).assertExists()
        rule.onNodeWithText("Pizza 4 Fromages").assertExists()
        // 700 appears twice: once as the line subtotal and once as the total of a one-line cart.
        rule.onAllNodesWithText(price("700")).assertCountEquals(2)
    }

    @Test
    fun tacoBuilderKeepsItsLimitsPricesExtrasAndAddsWhatItShows() {
        click(TestTags.NAV_COMPOSE)
        click("size_L")
        // At size L only two meats fit, so the third pick pushes out the oldest one, Poulet
        // Mariné.
        listOf("Poulet Mariné", "Viande Hachée", "Cordon Bleu").forEach { click("meat_$it") }
        rule.onNodeWithTag("meat_Poulet Mariné").assertIsOff()
        rule.onNodeWithTag("meat_Cordon Bleu").assertIsOn()
        // Sauces stop at two: the third click is refused and Biggy stays off.
        listOf("Fromagère Maison", "Algérienne", "Biggy").forEach { click("sauce_$it") }
        rule.onNodeWithTag("sauce_Biggy").assertIsOff()
        rule.onNodeWithText(text(R.string.builder_sauce_count, 2)).assertExists()
        click("extra_Gratiné Cheddar & Mozzarella")
        // Size L with the gratiné extra totals 800; after the reset, size M with nothing chosen
        // comes back to 500.
        rule.onNodeWithTag(TestTags.BUILDER_TOTAL).assertTextEquals(price("800"))

        click("add_built_taco")
        // The summary shows the size's meat limit, then the kept meats, the sauces and the extras,
        // each in pick order.
        val summary = "Tacos L (2 viandes) — Viande Hachée, Cordon Bleu — Fromagère Maison, Algérienne — Gratiné Cheddar & Mozzarella"
        rule.onNodeWithText(summary).assertExists()
        // 800 shows both as the line subtotal and as the cart total.
        rule.onAllNodesWithText(price("800")).assertCountEquals(2)

        // The top bar back arrow returns from the cart to the builder that opened it.
        rule.onNodeWithContentDescription(text(R.string.cart_back)).performClick()
        click("reset_taco")
        rule.onNodeWithTag("size_M").assertIsSelected()
        rule.onNodeWithTag("meat_Cordon Bleu").assertIsOff()
        rule.onNodeWithTag("sauce_Algérienne").assertIsOff()
        rule.onNodeWithTag(TestTags.BUILDER_TOTAL).assertTextEquals(price("500"))
    }

    @Test
    fun cartChangesQuantitiesRemovesLinesAndTheBadgeFollows() {
        click(TestTags.NAV_MENU)
        click("add_tacos_poulet")
        click(TestTags.NAV_MENU)
        click("add_burger_smash")
        // The line count and the badge both show the number of lines. useUnmergedTree reaches text
        // whose semantics are merged into a parent node.
        rule.onNodeWithTag(TestTags.CART_LINE_COUNT, useUnmergedTree = true).assertTextEquals("2")
        rule.onNodeWithTag(TestTags.CART_BADGE, useUnmergedTree = true).assertTextEquals("2")

        plus("Tacos Poulet Mariné")
        rule.onNodeWithText(price("1 000")).assertExists()
        rule.onNodeWithText(price("1 550")).assertExists()
        minus("Tacos Poulet Mariné")
        rule.onNodeWithText(price("1 050")).assertExists()

        // At quantity 1, minus removes the whole line, so the badge drops from 2 to 1 and
        // disappears once the cart is empty.
        minus("Double Smash Cheeseburger")
        rule.onNodeWithText("Double Smash Cheeseburger").assertDoesNotExist()
        rule.onNodeWithTag(TestTags.CART_BADGE, useUnmergedTree = true).assertTextEquals("1")
        minus("Tacos Poulet Mariné")
        rule.onNodeWithTag(TestTags.CART_EMPTY).assertExists()
        rule.onNodeWithTag(TestTags.CART_BADGE, useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun checkoutFormShowsTheValidatorsMessageAndSendsNothing() {
        click(TestTags.NAV_MENU)
        click("tab_plats")
        click("add_canette_33cl")
        // The status node is looked up once and re-read after each send, since its text changes in
        // place.
        val status = rule.onNodeWithTag(TestTags.ORDER_STATUS)
        click(TestTags.SEND_ORDER)
        // Each send reports only the first failing field, in the validator's order.
        status.assertTextEquals("Renseigne ton nom.")
        rule.onNodeWithTag(TestTags.ORDER_NAME).performTextInput("Amine")
        click(TestTags.SEND_ORDER)
        status.assertTextEquals("Renseigne ton adresse de livraison.")
        rule.onNodeWithTag(TestTags.ORDER_ADDRESS).performTextInput("5 rue des Oliviers")
        click(TestTags.SEND_ORDER)
        status.assertTextEquals("Renseigne ton numéro de téléphone.")
        // Five digits are too few, so the phone check fails.
        rule.onNodeWithTag(TestTags.ORDER_PHONE).performTextInput("+213 55")
        click(TestTags.SEND_ORDER)
        status.assertTextEquals("Numéro de téléphone invalide.")
        // Nothing was sent, so the single line is still in the cart.
        rule.onNodeWithTag(TestTags.CART_LINE_COUNT, useUnmergedTree = true).assertTextEquals("1")
        rule.onNodeWithText("Canette 33 cl").assertExists()
    }

    @Test
    fun findUsShowsItsCardsAndStartsTheDirectionsChatAndDialIntents() {
        click(TestTags.NAV_FIND)
        rule.onNodeWithTag(TestTags.FIND_ADDRESS).assertTextEquals(RestaurantConfig.ADDRESS)
        rule.onNodeWithTag(TestTags.FIND_HOURS).assertTextEquals(RestaurantConfig.HOURS)
        // The shadow queues the intents the activity starts, and each nextStartedActivity call
        // takes the oldest one, so every click is paired with the intent it started.
        val started = shadowOf(rule.activity)
        fun startedBy(button: Int): Intent {
            rule.onNodeWithText(text(button)).performClick()
            return started.nextStartedActivity
        }
        startedBy(R.string.find_directions).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(RestaurantConfig.MAPS_DIRECTIONS_URL, it.dataString)
        }
        startedBy(R.string.cta_whatsapp).let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://wa.me/${RestaurantConfig.PHONE_DIGITS}", it.dataString)
        }
        // Calling uses ACTION_DIAL, which opens the dialler with the number filled in rather than
        // placing the call.
        startedBy(R.string.find_call).let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:${RestaurantConfig.PHONE_DIGITS}", it.dataString)
        }
    }
}
