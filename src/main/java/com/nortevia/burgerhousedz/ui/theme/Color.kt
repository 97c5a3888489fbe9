/*
 * Holds the app's fixed ARGB color constants, several of which feed the light Material color
 * scheme.
 */
package com.nortevia.burgerhousedz.ui.theme

import androidx.compose.ui.graphics.Color

val Orange = Color(0xFFFF5500)
val orangeText = Color(0xFFC2410C)
val Yellow = Color(0xFFFFC72C)
val Red = Color(0xFFD9232E)
val Cream = Color(0xFFFFFDF9)
val Ink = Color(0xFF141414)
val muted = Color(0xFF6E6259)
