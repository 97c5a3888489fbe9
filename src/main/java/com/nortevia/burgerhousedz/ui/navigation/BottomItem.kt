package com.nortevia.burgerhousedz.ui.navigation

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Private, so only code in this file can build or read entries.
 */
private data class BottomItem(
    val route: String,
    @StringRes val labelRes: Int,
    val icon: ImageVector,
    val tag: String,
)
