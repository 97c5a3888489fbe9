/*
 * Holds the string keys shared by Compose UI code and its tests. Both sides read the same
 * constant, so a value can change without breaking a match, but two constants with equal values
 * would make a lookup ambiguous.
 */
package com.nortevia.burgerhousedz.ui

/**
 * testTag constants for the Compose UI tests.
 */
object TestTags {
    /**
     * Each value is the constant name in lower case, a pattern new tags can follow.
     */
    const val NAV_HOME = "nav_home"
    const val NAV_MENU = "nav_menu"
    const val NAV_FIND = "nav_find"
    const val NAV_COMPOSE = "nav_compose"

    const val MENU_TITLE = "menu_title"
    const val MENU_LIST = "menu_list"

    const val SAUCE_BIGGY = "sauce_biggy"
    const val BUILDER_TITLE = "builder_title"
    const val BUILDER_LIST = "builder_list"
    const val BUILDER_TOTAL = "builder_total"

    const val FIND_HOURS = "find_hours"
    const val FIND_ADDRESS = "find_address"

    const val ORDER_NAME = "order_name"
    const val ORDER_PHONE = "order_phone"
    const val ORDER_ADDRESS = "order_address"
    const val SEND_ORDER = "send_order"
    const val ORDER_STATUS = "order_status"

    /**
     * The cart and checkout tags are kept apart from the order form field tags above.
     */
    const val CART_BADGE = "cart_badge"
    const val CART_LINE_COUNT = "cart_line_count"
    const val CART_EMPTY = "cart_empty"
    const val CHECKOUT_ERROR = "checkout_error"

    const val CREDITS_TITLE = "credits_title"
    const val CREDITS_LINK = "credits_link"
    const val DEMO_CREDIT = "demo_credit"
}
