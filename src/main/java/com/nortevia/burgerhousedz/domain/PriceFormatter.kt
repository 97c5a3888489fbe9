package com.nortevia.burgerhousedz.domain

object PriceFormatter {
    /** Formats a price in whole dinars, grouping thousands with a narrow no-break space, e.g. 1200 -> "1 200 DA". */
    fun format(dinars: Int): String {
        // Reversing lets chunked(3) group from the right: 1234567 becomes "1 234 567".
        val digits = dinars.toString().reversed()
        val grouped = digits.chunked(3).joinToString(separator = "\u202f").reversed()
        return "$grouped DA"
    }
}
