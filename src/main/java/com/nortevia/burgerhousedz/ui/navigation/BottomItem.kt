package com.nortevia.burgerhousedz.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the bottom bar: its route, label, icon and test tag.
 */
internal data class BottomItem(
    val route: String,
    @StringRes val labelRes: Int,
    val icon: ImageVector,
    val tag: String,
)
