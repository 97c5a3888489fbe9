/*
 * Holds composable lambdas as fixed vals: the app title text, the back and cart icons, and two
 * navigation destination bodies. Each lambda lives once in this object, so every read returns the
 * same instance.
 */
package com.nortevia.burgerhousedz.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.nortevia.burgerhousedz.R
import com.nortevia.burgerhousedz.ui.screens.CreditsScreen
import com.nortevia.burgerhousedz.ui.screens.FindUsScreen

object BurgerHouseAppLambdas {

    internal val appTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.app_name))
    }

    /**
     * The content description comes from string resources, so screen readers get a localized
     * label. The auto-mirrored arrow flips in right-to-left layouts.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.cart_back))
    }

    internal val cartIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ShoppingCart, contentDescription = stringResource(R.string.cart_content_description))
    }

    /**
     * Typed as a navigation destination's content lambda. The back stack entry goes unused because
     * FindUsScreen is called with no arguments.
     */
    internal val findUsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FindUsScreen()
    }

    /**
     * Same shape as findUsDestination, again ignoring the entry.
     */
    internal val creditsDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CreditsScreen()
    }
}
