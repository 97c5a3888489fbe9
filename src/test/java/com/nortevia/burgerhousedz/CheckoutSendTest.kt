/*
 * Runs MainActivity under Robolectric and drives a real checkout over HTTP. A Python stub is
 * launched on a free local port, the order endpoint system property is pointed at it, two dishes
 * are added and the form is sent. One test reads what the stub printed and compares it line by
 * line; the other sends to a port with nothing listening and expects the cart to survive.
 */
package com.nortevia.burgerhousedz

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.nortevia.burgerhousedz.ui.TestTags
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A valid order sent by CartScreen's own OrderApi call, to the order server of stubs/ on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h2400dp")
class CheckoutSendTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    private var server: Process? = null

    /**
     * Runs after each test: kills the stub if one was started and clears the endpoint property so
     * later tests do not inherit it.
     */
    @After
    fun stop() {
        server?.destroy()
        System.clearProperty("burgerhouse.order.endpoint")
    }

    /**
     * Port 0 lets the system pick an unused port. The socket is closed at once, so the stub can
     * bind that port, or, in the failing test, nothing answers there.
     */
    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun sendAnOrderOfTwoLines(port: Int) {
        System.setProperty("burgerhouse.order.endpoint", "http://127.0.0.1:$port/order")
        // Adding a dish moves to the cart, so the menu tab is reopened before each add.
        listOf("add_tacos_poulet", "add_burger_smash").forEach {
            rule.onNodeWithTag(TestTags.NAV_MENU).performClick()
            rule.onNodeWithTag(it).performClick()
        }
        rule.onNodeWithTag(TestTags.ORDER_NAME).performTextInput("Amine")
        rule.onNodeWithTag(TestTags.ORDER_ADDRESS).performTextInput("5 rue des Oliviers")
        rule.onNodeWithTag(TestTags.ORDER_PHONE).performTextInput("0550 12 34 56")
        rule.onNodeWithTag(TestTags.SEND_ORDER).performClick()
    }

    private fun waitForStatus(id: Int) {
        val status = rule.activity.getString(id)
        // The send completes asynchronously, so the test polls for the status text for up to 15
        // seconds instead of asserting at once.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(status)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSentOrderReachesTheServerAndEmptiesTheCart() {
        val port = freePort()
        val stub = ProcessBuilder("python3", "stubs/order_server.py", "$port").start().also { server = it }
        val printed = stub.inputStream.bufferedReader()
        // Blocks until the stub prints its first line, which the test takes as the sign that the
        // stub is ready before the order is sent.
        printed.readLine()
        sendAnOrderOfTwoLines(port)
        waitForStatus(R.string.order_success)
        rule.onNodeWithTag(TestTags.CART_EMPTY).assertExists()
        // The stub prints the order before it answers, so all of it is waiting in the pipe.
        val received = generateSequence { if (printed.ready()) printed.readLine() else null }.toList()
        received.forEach(::println)
        // The first printed order line is dropped from the comparison. The total of 1 050 is 500
        // for the tacos plus 550 for the burger, the same prices ScreensTest sees in the cart.
        assertEquals(
            listOf(
                "  👤 Nom : Amine", "  📍 Adresse : 5 rue des Oliviers", "  📞 Téléphone : 0550 12 34 56",
                "  1 × Tacos Poulet Mariné", "  1 × Double Smash Cheeseburger", "  💰 Total : 1\u202f050 DA",
            ),
            received.drop(1),
        )
    }

    @Test
    fun aFailedSendKeepsTheCart() {
        sendAnOrderOfTwoLines(freePort())
        waitForStatus(R.string.checkout_error)
        // Nothing listens on the freed port, so the send fails and both lines stay in the cart.
        rule.onNodeWithTag(TestTags.CART_LINE_COUNT, useUnmergedTree = true).assertTextEquals("2")
        rule.onNodeWithText("Double Smash Cheeseburger").assertExists()
    }
}
