/*
 * Defines five menu categories, each with a fixed text label.
 */
package com.nortevia.burgerhousedz.model

enum class MenuCategory(val label: String) {
    BEST("Best-sellers"),
    TACOS("Tacos"),
    PIZZAS("Pizzas"),
    SHAWARMA("Shawarma"),
    PLATS("Plats & Boissons")
}
