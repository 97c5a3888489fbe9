/*
 * Wraps content in MaterialTheme with one fixed light color scheme and the app typography, so
 * composables inside AppTheme read these colors and text styles.
 */
package com.nortevia.burgerhousedz.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(
    primary = Orange,
    onPrimary = Color.White,
    secondary = Yellow,
    onSecondary = Ink,
    background = Cream,
    onBackground = Ink,
    surface = Cream,
    onSurface = Ink,
    surfaceVariant = Color(0xFFFFF3E0),
    onSurfaceVariant = muted,
    error = Red,
    onError = Color.White,
)

/**
 * Always applies LightColors, whatever the system dark-mode setting.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColors,
        typography = AppTypography,
        content = content,
    )
}
