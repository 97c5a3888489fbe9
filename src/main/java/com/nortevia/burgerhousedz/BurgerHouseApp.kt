/*
 * Builds the app's single-activity shell: a Material 3 scaffold whose top bar holds a back button
 * and a cart button with a line-count badge, whose bottom bar switches between four tab routes,
 * and whose body is a NavHost starting at home. The OrderViewModel is created here once and handed
 * to each screen that reads or changes the cart, while the cart flow is collected here only for
 * the badge. Every route string used by the bar, the callbacks and the NavHost has to match
 * exactly, since selection and navigation compare plain strings.
 */
package com.nortevia.burgerhousedz

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.nortevia.burgerhousedz.ui.TestTags
import com.nortevia.burgerhousedz.ui.navigation.BottomItem
import com.nortevia.burgerhousedz.ui.navigation.BurgerHouseAppLambdas
import com.nortevia.burgerhousedz.ui.screens.BuilderScreen
import com.nortevia.burgerhousedz.ui.screens.CartScreen
import com.nortevia.burgerhousedz.ui.screens.HomeScreen
import com.nortevia.burgerhousedz.ui.screens.MenuScreen
import com.nortevia.burgerhousedz.ui.theme.AppTheme
import com.nortevia.burgerhousedz.viewmodel.OrderViewModel

/**
 * The order of this list is the order on the bar. Each route must equal a NavHost route below,
 * because an item shows as selected only when its route string matches the current destination's
 * route.
 */
private val bottomItems = listOf(
    BottomItem("home", R.string.nav_home, Icons.Filled.Home, TestTags.NAV_HOME),
    BottomItem("menu", R.string.nav_menu, Icons.AutoMirrored.Filled.MenuBook, TestTags.NAV_MENU),
    BottomItem("find", R.string.nav_find, Icons.Filled.LocationOn, TestTags.NAV_FIND),
    BottomItem("compose", R.string.nav_compose, Icons.Filled.Tune, TestTags.NAV_COMPOSE),
)

/**
 * Root of the UI: top bar with the cart, bottom bar and the destinations. One OrderViewModel is
 * shared by every screen, so the cart follows the user across them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BurgerHouseApp() {
    AppTheme {
        val navController = rememberNavController()
        // Called outside NavHost, so it resolves against the owner in scope here rather than
        // against a back stack entry, which is why every destination receives the same instance.
        val viewModel: OrderViewModel = viewModel()
        // Collected as state so the badge recomposes whenever the view model publishes a new cart
        // list.
        val cart by viewModel.cart.collectAsState()
        // Drives both the selected tab and whether a back button is shown; it is null until the
        // graph has its first entry.
        val entry by navController.currentBackStackEntryAsState()
        // launchSingleTop keeps a second cart entry from being stacked when the cart is opened
        // while already on it; the top bar, home, menu and builder all share this lambda.
        val openCart = { navController.navigate("cart") { launchSingleTop = true } }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = BurgerHouseAppLambdas.appTitle,
                    navigationIcon = {
                        // Reading entry recomposes the icon on each navigation.
                        if (entry != null && navController.previousBackStackEntry != null) {
                            // Only composed when there is an entry below the current one, so this
                            // pop never empties the stack.
                            IconButton(onClick = { navController.popBackStack() }, content = BurgerHouseAppLambdas.backIcon)
                        }
                    },
                    actions = {
                        IconButton(onClick = openCart) {
                            BadgedBox(badge = {
                                if (cart.isNotEmpty()) {
                                    // The badge counts cart lines, not quantities: two tacos on
                                    // one line still show 1. With an empty cart no badge is
                                    // composed at all, which the tests check through its tag.
                                    Badge { Text(cart.size.toString(), Modifier.testTag(TestTags.CART_BADGE)) }
                                }
                            }) { BurgerHouseAppLambdas.cartIcon() }
                        }
                    },
                )
            },
            bottomBar = {
                NavigationBar {
                    bottomItems.forEach { item ->
                        NavigationBarItem(
                            selected = entry?.destination?.route == item.route,
                            onClick = {
                                navController.navigate(item.route) {
                                    // Clearing back to the start destination keeps tab switches
                                    // from growing the stack, so back from any tab leads to home;
                                    // home itself stays because popUpTo is not inclusive here.
                                    popUpTo(navController.graph.findStartDestination().id)
                                    // Reselecting the current tab then reuses its entry instead of
                                    // stacking a copy.
                                    launchSingleTop = true
                                }
                            },
                            icon = { Icon(item.icon, contentDescription = null) },
                            label = { Text(stringResource(item.labelRes)) },
                            modifier = Modifier.testTag(item.tag),
                        )
                    }
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = "home", modifier = Modifier.padding(padding)) {
                // Home's shortcuts push plain entries without popUpTo, so back from a menu or
                // builder reached this way returns to home.
                composable("home") {
                    HomeScreen(
                        viewModel = viewModel,
                        onOpenMenu = { navController.navigate("menu") },
                        onOpenBuilder = { navController.navigate("compose") },
                        onOpenCart = openCart,
                        onOpenCredits = { navController.navigate("credits") },
                    )
                }
                // Both add paths change the shared view model and then jump to the cart through
                // the same single-top lambda.
                composable("menu") { MenuScreen(viewModel, onAddToCart = openCart) }
                composable("compose") { BuilderScreen(viewModel, onAddToCart = openCart) }
                composable("find", content = BurgerHouseAppLambdas.findUsDestination)
                // Back from the cart pops to whichever screen opened it, as ScreensTest does with
                // the top bar arrow.
                composable("cart") { CartScreen(viewModel, onBack = { navController.popBackStack() }) }
                composable("credits", content = BurgerHouseAppLambdas.creditsDestination)
            }
        }
    }
}
