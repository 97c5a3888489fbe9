/*
 * Holds the menu as fixed in-memory data: a list of single dishes, a list of box deals, and a
 * category lookup over the dishes. Both lists are read-only vals built once, when the object is
 * first accessed. dishesIn filters the shared dish list on each call and keeps its order. Each
 * dish carries one integer price. Where the note lists sizes, price matches the first size and the
 * other sizes exist only as note text. For example, Tacos Poulet Mariné has price 500, while 650
 * DA for size L appears only in its note.
 */
package com.nortevia.burgerhousedz.data

import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.model.BoxDeal
import com.nortevia.burgerhousedz.model.Dish
import com.nortevia.burgerhousedz.model.MenuCategory

/**
 * Local menu catalog. Prices are in dinars (DA).
 */
object MenuRepository {

    /**
     * Entries are grouped by category and kept in list order, and dishesIn preserves that order
     * within each result. The category field decides placement, not the comment above each group.
     * The two burgers and the gratinated sandwich have category SHAWARMA, and the three drinks
     * have category PLATS. The drinks pass no imageRes, and most entries omit isBestSeller, so
     * they take whatever defaults Dish declares. Six entries set isBestSeller = true, and those
     * six make up the BEST result.
     */
    val dishes: List<Dish> = listOf(
        // Tacos
        Dish(
            id = "tacos_poulet", name = "Tacos Poulet Mariné",
            desc = "Escalope marinée maison, frites croustillantes, sauce fromagère onctueuse.",
            price = 500, category = MenuCategory.TACOS, imageRes = R.drawable.tacos_signature,
            isBestSeller = true, note = "M 500 DA · L 650 DA",
        ),
        Dish(
            id = "tacos_mixte", name = "Tacos Mixte",
            desc = "Double gourmandise : viande hachée assaisonnée, poulet mariné, sauce fromagère & algérienne.",
            price = 650, category = MenuCategory.TACOS, imageRes = R.drawable.hero_feast,
            isBestSeller = true, note = "Viande hachée + poulet",
        ),
        Dish(
            id = "tacos_cordon_bleu", name = "Tacos Cordon Bleu & Tenders",
            desc = "Cordon bleu fondant, tenders croustillants, cheddar, sauce biggy & fromagère.",
            price = 700, category = MenuCategory.TACOS, imageRes = R.drawable.tacos_signature,
            note = "Le préféré des kids",
        ),
        Dish(
            id = "tacos_gratine", name = "Tacos Gratiné 3 Fromages",
            desc = "Viande au choix, sauce fromagère, passé au four sous une couche de mozzarella, cheddar et gruyère.",
            price = 850, category = MenuCategory.TACOS, imageRes = R.drawable.tacos_gratine,
            isBestSeller = true, note = "Notre signature gratinée",
        ),

        // Pizzas (single entries with the size/price range in the note)
        Dish(
            id = "pizza_margherita", name = "Pizza Margherita",
            desc = "Sauce tomate maison parfumée à l'origan, mozzarella fondante, olives noires.",
            price = 450, category = MenuCategory.PIZZAS, imageRes = R.drawable.pizza_viande,
            note = "Large 32 cm 450 DA · Méga 40 cm 1 200 DA",
        ),
        Dish(
            id = "pizza_poulet_boisee", name = "Pizza Poulet Boisée",
            desc = "Base crème fraîche, poulet mariné, champignons frais, mozzarella, sauce gruyère.",
            price = 600, category = MenuCategory.PIZZAS, imageRes = R.drawable.pizza_boisee,
            isBestSeller = true, note = "Large 32 cm 600 DA · Méga 40 cm 1 500 DA",
        ),
        Dish(
            id = "pizza_viande_hachee", name = "Pizza Viande Hachée",
            desc = "Sauce tomate, viande hachée épicée, poivrons grillés, oignons, fromage & olives.",
            price = 600, category = MenuCategory.PIZZAS, imageRes = R.drawable.pizza_viande,
            note = "Large 32 cm 600 DA · Méga 40 cm 1 500 DA",
        ),
        Dish(
            id = "pizza_4_fromages", name = "Pizza 4 Fromages",
            desc = "Base crème, mozzarella, cheddar, camembert fondant, gruyère râpé.",
            price = 700, category = MenuCategory.PIZZAS, imageRes = R.drawable.pizza_boisee,
            note = "Large 32 cm 700 DA · Méga 40 cm 1 650 DA",
        ),

        // Shawarma & autres
        Dish(
            id = "shawarma_libanais", name = "Shawarma Libanais",
            desc = "Poulet rôti à la broche, crème à l'ail (toum), cornichons, frites, pain libanais toasté.",
            price = 350, category = MenuCategory.SHAWARMA, imageRes = R.drawable.shawarma_libanais,
            isBestSeller = true, note = "Le classique du quartier",
        ),
        Dish(
            id = "burger_smash", name = "Double Smash Cheeseburger",
            desc = "Double steak smashé, double cheddar fondant, oignons caramélisés, sauce maison.",
            price = 550, category = MenuCategory.SHAWARMA, imageRes = R.drawable.burger_smash,
            isBestSeller = true, note = "2 steaks · 2 cheddar",
        ),
        Dish(
            id = "sandwich_poulet_gratine", name = "Sandwich Poulet Gratiné",
            desc = "Pain maison, escalope crème fraîche & champignons, gratiné au four.",
            price = 450, category = MenuCategory.SHAWARMA, imageRes = R.drawable.tacos_gratine,
            note = "Gratiné à la commande",
        ),
        Dish(
            id = "chicken_crispy", name = "Chicken Crispy Burger",
            desc = "Filet de poulet pané ultra-croustillant, salade iceberg, gouda, sauce burger.",
            price = 450, category = MenuCategory.SHAWARMA, imageRes = R.drawable.burger_smash,
            note = "Croustillant dehors, fondant dedans",
        ),

        // Plats
        Dish(
            id = "plat_shawarma_arabi", name = "Plat Shawarma Arabi",
            desc = "Sandwich shawarma découpé, barquette de frites, salade variée, crème à l'ail.",
            price = 650, category = MenuCategory.PLATS, imageRes = R.drawable.plat_arabi,
            note = "Généreux, complet, rassasiant",
        ),
        Dish(
            id = "plat_escalope_creme", name = "Plat Escalope à la Crème",
            desc = "Escalope de poulet grillée sauce champignons, accompagnée de frites, riz et salade.",
            price = 750, category = MenuCategory.PLATS, imageRes = R.drawable.plat_arabi,
            note = "Le plat du midi",
        ),
        Dish(
            id = "frites_gratinees", name = "Frites Gratinées Cheddar & Viande",
            desc = "Grande barquette de frites nappée de sauce fromagère, viande hachée et cheddar.",
            price = 450, category = MenuCategory.PLATS, imageRes = R.drawable.box_famille,
            note = "À partager (ou pas)",
        ),
        Dish(
            id = "canette_33cl", name = "Canette 33 cl",
            desc = "Hamoud Boualem (Selecto / Blanche / Slim) ou Coca-Cola.", price = 100,
            category = MenuCategory.PLATS, note = "Bien fraîche",
        ),
        Dish(
            id = "bouteille_1l", name = "Bouteille 1 L",
            desc = "Selecto, Blanche ou Coca. Parfaite pour la box famille.", price = 200,
            category = MenuCategory.PLATS, note = "À partager",
        ),
        Dish(
            id = "eau_ifri_50cl", name = "Eau Ifri",
            desc = "50 cl ou 1,5 L. L'essentiel, toujours au frais.", price = 50,
            category = MenuCategory.PLATS, note = "50 cl 50 DA · 1,5 L 80 DA",
        ),
    )

    /**
     * Each deal lists its contents as free text rather than dish ids, so renaming or repricing a
     * dish above does not change any deal. price is the fixed price of the whole box; for example,
     * Box Duo costs 1400 whichever tacos are chosen. backgroundRes is nullable and Menu Étudiant
     * passes null, so any code showing a deal must handle a missing background.
     */
    val boxDeals: List<BoxDeal> = listOf(
        BoxDeal(
            id = "menu_etudiant", kicker = "Midi", name = "Menu Étudiant",
            items = listOf("1 Tacos M ou Sandwich Shawarma", "Frites maison", "Canette au choix"),
            price = 600, backgroundRes = null,
        ),
        BoxDeal(
            id = "box_duo", kicker = "Pour deux", name = "Box Duo",
            items = listOf("2 Tacos L au choix", "2 barquettes de frites", "2 canettes"),
            price = 1400, backgroundRes = R.drawable.box_famille,
        ),
        BoxDeal(
            id = "box_famille_xl", kicker = "Famille", name = "Box Famille XL",
            items = listOf("4 Tacos L", "1 Pizza Large Margherita", "2 grandes frites", "Boisson 1,5 L"),
            price = 3200, backgroundRes = R.drawable.box_famille,
        ),
    )

    /** Dishes for the given category. BEST returns the best-sellers across all categories. */
    fun dishesIn(category: MenuCategory): List<Dish> = when (category) {
        // BEST is matched by the isBestSeller flag rather than by category, since no dish here has
        // category BEST. It returns six dishes in list order: three tacos, Pizza Poulet Boisée,
        // Shawarma Libanais and the smash burger. Any other category compares category fields. So
        // dishesIn(SHAWARMA) yields four dishes, including both burgers, and a category with no
        // entries yields an empty list. Each call builds a new list by filtering.
        MenuCategory.BEST -> dishes.filter { it.isBestSeller }
        else -> dishes.filter { it.category == category }
    }
}
