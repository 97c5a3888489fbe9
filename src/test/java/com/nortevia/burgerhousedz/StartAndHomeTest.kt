/*
 * Starts MainActivity on the default Robolectric display and checks the home screen: its first
 * content, the WhatsApp button's intent, each bottom bar destination, adding a box deal and
 * opening the photo credits. Without a tall display, home items below the fold are brought into
 * view with performScrollTo before they are clicked.
 */
package com.nortevia.burgerhousedz

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.nortevia.burgerhousedz.data.RestaurantConfig
import com.nortevia.burgerhousedz.ui.TestTags
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    @Test
    fun opensOnHomeAndTheBottomBarReachesEachScreen() {
        rule.onNodeWithText(text(R.string.hero_title)).assertIsDisplayed()
        rule.onNodeWithText(text(R.string.cta_whatsapp)).performScrollTo().performClick()
        // The chat link is built from the restaurant's phone digits; the shadow hands back the
        // intent the button started.
        assertEquals("https://wa.me/${RestaurantConfig.PHONE_DIGITS}", shadowOf(rule.activity).nextStartedActivity.dataString)
        rule.onNodeWithTag(TestTags.NAV_MENU).performClick()
        rule.onNodeWithTag(TestTags.MENU_TITLE).assertIsDisplayed()
        rule.onNodeWithTag(TestTags.NAV_COMPOSE).performClick()
        rule.onNodeWithTag(TestTags.BUILDER_TITLE).assertIsDisplayed()
        rule.onNodeWithTag(TestTags.NAV_FIND).performClick()
        rule.onNodeWithTag(TestTags.FIND_ADDRESS).assertIsDisplayed()
        // The home tab brings the hero back, since a tab switch pops back to the start
        // destination.
        rule.onNodeWithTag(TestTags.NAV_HOME).performClick()
        rule.onNodeWithText(text(R.string.hero_title)).assertIsDisplayed()
    }

    @Test
    fun aBoxDealGoesToTheCartWithItsPrice() {
        // The tag is BoxCard's box_add_ prefix plus the deal id, and adding moves straight to the
        // cart.
        rule.onNodeWithTag("box_add_box_duo").performScrollTo().performClick()
        rule.onNodeWithText("Box Duo", substring = true).assertIsDisplayed()
        // The line subtotal and the cart total.
        rule.onAllNodesWithText("1\u202f400 DA").assertCountEquals(2)
        // The badge exists only while the cart has lines, so seeing it shows the box was added.
        rule.onNodeWithTag(TestTags.CART_BADGE, useUnmergedTree = true).assertIsDisplayed()
    }

    @Test
    fun theCreditsLinkOpensTheCreditsWithEachPhotosAuthorAndLicence() {
        rule.onNodeWithTag(TestTags.CREDITS_LINK).performScrollTo().performClick()
        rule.onNodeWithTag(TestTags.CREDITS_TITLE).assertIsDisplayed()
        // The hero photo's file name and its author have to be listed.
        rule.onNodeWithText("hero-feast.webp").assertIsDisplayed()
        rule.onNodeWithText("Lumen Frame").assertIsDisplayed()
        // Several photos can share the same licence text, so the first match is taken.
        rule.onAllNodesWithText(text(R.string.credits_license, "CC BY-SA 4.0")).onFirst().assertIsDisplayed()
        rule.onNodeWithTag(TestTags.DEMO_CREDIT).assertTextEquals(text(R.string.demo_credit))
    }
}
