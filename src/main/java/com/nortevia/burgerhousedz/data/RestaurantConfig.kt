package com.nortevia.burgerhousedz.data

/** Contact details and location of the restaurant. */
object RestaurantConfig {
    /** Country code + number, digits only, no leading zero. */
    const val PHONE_DIGITS = "213550000000"

    /** Human-readable form of the same number, for display in UI. */
    const val PHONE_DISPLAY = "+213 550 00 00 00"

    /** Contact e-mail address. */
    const val EMAIL = "contact@restaurant-site.example"

    /** Street address of the restaurant. */
    const val ADDRESS = "12 Rue des Exemples, Centre Ville, Exemple"

    /** Business hours. */
    const val HOURS = "Ouvert 7j/7 · 11h00 – 00h30"

    /** WhatsApp chat link to [PHONE_DIGITS]. */
    const val WHATSAPP_URL = "https://wa.me/$PHONE_DIGITS"

    /** Google Maps directions link to [ADDRESS]. */
    const val MAPS_DIRECTIONS_URL =
        "https://www.google.com/maps/dir/?api=1&destination=12+Rue+des+Exemples,+Centre+Ville,+Exemple"
}
