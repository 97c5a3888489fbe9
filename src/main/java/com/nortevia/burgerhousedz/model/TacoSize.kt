/*
 * Defines four taco sizes: base price goes from 500 to 1100 dinars, and meatLimit from 1 to 4.
 */
package com.nortevia.burgerhousedz.model

enum class TacoSize(val label: String, val basePriceDinars: Int, val meatLimit: Int) {
    M("Tacos M", 500, 1),
    L("Tacos L", 650, 2),
    XL("Tacos XL", 850, 3),
    GIGA("Tacos Giga", 1100, 4)
}
