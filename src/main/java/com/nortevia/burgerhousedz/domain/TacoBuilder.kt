/*
 * Holds the taco menu options and the rules for building a TacoConfig: each toggle or size change
 * returns a copy, with meats capped by the size's meat limit and sauces capped at two. The price
 * is the size's base price plus the price of each selected extra, looked up by name in EXTRAS.
 */
package com.nortevia.burgerhousedz.domain

import com.nortevia.burgerhousedz.model.Extra
import com.nortevia.burgerhousedz.model.TacoConfig
import com.nortevia.burgerhousedz.model.TacoSize

/**
 * Pure taco configuration logic.
 */
object TacoBuilder {
    val MEATS = listOf(
        "Poulet Mariné",
        "Viande Hachée",
        "Cordon Bleu",
        "Tenders Croustillants",
        "Merguez Grillée",
        "Shawarma Poulet",
    )

    val SAUCES = listOf(
        "Fromagère Maison",
        "Algérienne",
        "Biggy",
        "Samouraï",
        "Barbecue",
        "Curry",
        "Blanche Ail",
    )

    val EXTRAS = listOf(
        Extra("Gratiné Cheddar & Mozzarella", 150),
        Extra("Supplément Camembert / Gruyère", 150),
        Extra("Supplément Bacon de bœuf / Œuf", 100),
    )

    fun initial(): TacoConfig = TacoConfig(
        size = TacoSize.M,
        meats = emptyList(),
        sauces = emptyList(),
        extras = emptyList(),
    )

    /** Changing size truncates any over-limit meat selection. */
    fun selectSize(config: TacoConfig, size: TacoSize): TacoConfig {
        // Keeps the earliest picks, so with three meats chosen and a new limit of 2, the first two
        // remain.
        val meats = if (config.meats.size > size.meatLimit) {
            config.meats.take(size.meatLimit)
        } else {
            config.meats
        }
        return config.copy(size = size, meats = meats)
    }

    /** Toggles a meat; selecting beyond the size limit drops the first pick. */
    fun toggleMeat(config: TacoConfig, meat: String): TacoConfig {
        val next = config.meats.toMutableList()
        if (meat in next) {
            next.remove(meat)
        } else {
            next.add(meat)
            // Adding past the limit evicts the oldest picks, so with a limit of 1, choosing a
            // second meat replaces the first.
            while (next.size > config.size.meatLimit) next.removeAt(0)
        }
        return config.copy(meats = next)
    }

    /** Toggles a sauce, capped at two selections. */
    fun toggleSauce(config: TacoConfig, sauce: String): TacoConfig {
        val next = config.sauces.toMutableList()
        if (sauce in next) {
            next.remove(sauce)
        } else if (next.size < 2) {
            next.add(sauce)
        }
        return config.copy(sauces = next)
    }

    fun toggleExtra(config: TacoConfig, extra: String): TacoConfig {
        val next = config.extras.toMutableList()
        if (extra in next) next.remove(extra) else next.add(extra)
        return config.copy(extras = next)
    }

    fun total(config: TacoConfig): Int {
        // Extras are stored as names, and first throws if a name is not in EXTRAS; two extras
        // priced 150 and 100 add 250 to the base price.
        val extrasTotal = config.extras.sumOf { name ->
            EXTRAS.first { it.name == name }.priceDinars
        }
        return config.size.basePriceDinars + extrasTotal
    }

    fun description(config: TacoConfig): String {
        // The meat label is pluralised only when the limit exceeds 1, and empty meat, sauce or
        // extra groups are left out rather than shown empty.
        val parts = mutableListOf("${config.size.label} (${config.size.meatLimit} viande${if (config.size.meatLimit > 1) "s" else ""})")
        if (config.meats.isNotEmpty()) parts += config.meats.joinToString(", ")
        if (config.sauces.isNotEmpty()) parts += config.sauces.joinToString(", ")
        if (config.extras.isNotEmpty()) parts += config.extras.joinToString(", ")
        return parts.joinToString(" — ")
    }
}
