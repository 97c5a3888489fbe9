/*
 * Holds a chosen taco size with lists of selected meats, sauces and extras.
 */
package com.nortevia.burgerhousedz.model

data class TacoConfig(
    val size: TacoSize,
    val meats: List<String>,
    val sauces: List<String>,
    val extras: List<String>,
)
