/*
 * Checks the pure rules behind the screens with plain JUnit: merging and editing cart lines, the
 * taco builder's meat, sauce and extra limits and prices, the taco description, customer
 * validation, price formatting, the order message lines and the JSON payload. Each test calls the
 * domain objects directly and compares lists or strings, so a failure points at a rule rather than
 * at a screen.
 */
package com.nortevia.burgerhousedz

import com.nortevia.burgerhousedz.data.CustomerDetails
import com.nortevia.burgerhousedz.data.OrderApi
import com.nortevia.burgerhousedz.domain.Cart
import com.nortevia.burgerhousedz.domain.CustomerValidator
import com.nortevia.burgerhousedz.domain.OrderMessageFormatter
import com.nortevia.burgerhousedz.domain.PriceFormatter
import com.nortevia.burgerhousedz.domain.TacoBuilder
import com.nortevia.burgerhousedz.model.CartLine
import com.nortevia.burgerhousedz.model.TacoSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the screens rest on, without the UI. */
class DomainTest {
    /**
     * Lines are keyed by a kind prefix and an id. These two fixtures are reused across the cart
     * and message tests, copied with other quantities where needed.
     */
    private val tacos = CartLine("dish:tacos", "Tacos", 500, 1)
    private val box = CartLine("box:duo", "Box Duo", 1400, 2)

    @Test
    fun cartMergesByKeyRemovesAtZeroAndTotalsQuantities() {
        // Adding tacos with quantity 2 to a cart that already holds tacos with quantity 1 merges
        // them into one line of 3, kept in first position, rather than adding a line. The total is
        // 1500 + 2800 = 4300.
        val lines = Cart.add(Cart.add(listOf(tacos), box), tacos.copy(quantity = 2))
        assertEquals(listOf(tacos.copy(quantity = 3), box), lines)
        assertEquals(3 * 500 + 2 * 1400, Cart.total(lines))
        assertEquals(listOf(tacos.copy(quantity = 3), box.copy(quantity = 5)), Cart.setQuantity(lines, box.key, 5))
        // A quantity of zero or below removes the line instead of storing it.
        assertEquals(listOf(box), Cart.setQuantity(lines, tacos.key, 0))
        assertEquals(listOf(box), Cart.setQuantity(lines, tacos.key, -1))
    }

    @Test
    fun tacoBuilderLimitsMeatsAndSaucesAndPricesExtras() {
        var config = TacoBuilder.initial()
        // In size M a second meat replaces the first, so only the latest pick remains.
        config = TacoBuilder.toggleMeat(config, "Poulet Mariné")
        config = TacoBuilder.toggleMeat(config, "Merguez Grillée")
        assertEquals(listOf("Merguez Grillée"), config.meats)

        config = TacoBuilder.selectSize(config, TacoSize.XL)
        listOf("Cordon Bleu", "Viande Hachée").forEach { config = TacoBuilder.toggleMeat(config, it) }
        // Moving from XL down to L cuts the meats to the first two in pick order; GIGA keeps all
        // three.
        assertEquals(listOf("Merguez Grillée", "Cordon Bleu"), TacoBuilder.selectSize(config, TacoSize.L).meats)
        assertEquals(listOf("Merguez Grillée", "Cordon Bleu", "Viande Hachée"), TacoBuilder.selectSize(config, TacoSize.GIGA).meats)
        // Toggling a meat that is already picked removes it and keeps the others in their order.
        assertEquals(listOf("Merguez Grillée", "Viande Hachée"), TacoBuilder.toggleMeat(config, "Cordon Bleu").meats)

        listOf("Biggy", "Curry", "Barbecue").forEach { config = TacoBuilder.toggleSauce(config, it) }
        // Sauces behave differently from meats: once two are picked, a third is refused rather
        // than replacing the oldest.
        assertEquals(listOf("Biggy", "Curry"), config.sauces)
        assertEquals(listOf("Curry", "Barbecue"), TacoBuilder.toggleSauce(TacoBuilder.toggleSauce(config, "Biggy"), "Barbecue").sauces)

        TacoBuilder.EXTRAS.forEach { config = TacoBuilder.toggleExtra(config, it.name) }
        // With every extra on, the XL total is 850 plus 150, 150 and 100; switching the first
        // extra off again takes its 150 away.
        assertEquals(850 + 150 + 150 + 100, TacoBuilder.total(config))
        assertEquals(850 + 150 + 100, TacoBuilder.total(TacoBuilder.toggleExtra(config, TacoBuilder.EXTRAS[0].name)))
    }

    @Test
    fun tacoDescriptionSkipsEmptyGroupsAndPluralisesTheLimit() {
        // The count in brackets is the size's meat limit, not the number of meats picked. Empty
        // sauce and extra groups leave no separator behind.
        assertEquals("Tacos M (1 viande)", TacoBuilder.description(TacoBuilder.initial()))
        val config = TacoBuilder.initial().copy(size = TacoSize.L, sauces = listOf("Biggy", "Curry"), extras = listOf("Bacon"))
        assertEquals("Tacos L (2 viandes) — Biggy, Curry — Bacon", TacoBuilder.description(config))
    }

    @Test
    fun customerValidatorChecksInOrderAndCountsOnlyDigits() {
        fun check(name: String, address: String, phone: String) = CustomerValidator.validate(CustomerDetails(name, address, phone))
        // A blank value counts as missing. The first missing field, in the order name, address,
        // phone, is the one reported.
        assertEquals("Renseigne ton nom.", check(" ", "", ""))
        assertEquals("Renseigne ton adresse de livraison.", check("Amine", " ", ""))
        assertEquals("Renseigne ton numéro de téléphone.", check("Amine", "Rue 5", " "))
        // Only digits are counted: 7 or 16 digits are rejected while 10 or 15 pass, whatever
        // spaces or plus sign surround them.
        assertEquals("Numéro de téléphone invalide.", check("Amine", "Rue 5", "+213 55 00"))
        assertEquals("Numéro de téléphone invalide.", check("Amine", "Rue 5", "1234567890123456"))
        assertNull(check("Amine", "Rue 5", "+213 5500 000"))
        assertNull(check("Amine", "Rue 5", "123456789012345"))
    }

    @Test
    fun priceFormatterGroupsThousandsFromTheRight() {
        assertEquals("0 DA", PriceFormatter.format(0))
        assertEquals("850 DA", PriceFormatter.format(850))
        // Thousands are split with a narrow no-break space, counted from the right.
        assertEquals("1\u202f200 DA", PriceFormatter.format(1200))
        assertEquals("1\u202f234\u202f567 DA", PriceFormatter.format(1234567))
    }

    @Test
    fun orderMessageHasTheTrimmedCustomerThenOneLinePerItemThenTheGivenTotal() {
        // The total passed in, 9999, is printed as given; the lines alone would add up to 500 +
        // 2800 = 3300.
        val lines = OrderMessageFormatter.formatLines(listOf(tacos, box), 9999, CustomerDetails(" Amine ", "Rue 5 ", " 0550"))
        assertEquals(
            listOf("👤 Nom : Amine", "📍 Adresse : Rue 5", "📞 Téléphone : 0550", "1 × Tacos", "2 × Box Duo", "💰 Total : 9\u202f999 DA"),
            lines,
        )
    }

    @Test
    fun orderPayloadEscapesQuotesBackslashesAndLineBreaks() {
        // An empty order still yields the fixed source and website fields around an empty array.
        assertEquals(
            """{"source":"burger-house-dz","order":[],"website":"https://restaurant-site.example"}""",
            OrderApi.buildPayload(emptyList()),
        )
        // Quotes and backslashes get a backslash in front, and line feed and carriage return
        // become their JSON escapes.
        assertEquals(
            """{"source":"burger-house-dz","order":["a \"b\" \\ c","d\ne\r"],"website":"https://restaurant-site.example"}""",
            OrderApi.buildPayload(listOf("a \"b\" \\ c", "d\ne\r")),
        )
    }
}
