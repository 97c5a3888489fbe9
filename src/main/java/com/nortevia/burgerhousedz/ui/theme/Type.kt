/*
 * Builds the app typography from two bundled fonts: Anton for display and headline text, and
 * Manrope for titles, body text and labels.
 */
package com.nortevia.burgerhousedz.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.nortevia.burgerhousedz.R

/**
 * Each family registers one Font with the default Normal weight, so Bold and SemiBold requests
 * resolve against that single resource.
 */
val Anton = FontFamily(Font(R.font.anton_regular))
val Manrope = FontFamily(Font(R.font.manrope_variable))

/**
 * Only six styles are set; every other Typography slot keeps the Material3 default, which uses the
 * default font family rather than Anton or Manrope.
 */
val AppTypography = Typography(
    displayLarge = TextStyle(fontFamily = Anton, fontWeight = FontWeight.Normal, fontSize = 44.sp, lineHeight = 48.sp),
    headlineMedium = TextStyle(fontFamily = Anton, fontWeight = FontWeight.Normal, fontSize = 30.sp, lineHeight = 34.sp),
    titleLarge = TextStyle(fontFamily = Manrope, fontWeight = FontWeight.Bold, fontSize = 20.sp),
    bodyLarge = TextStyle(fontFamily = Manrope, fontWeight = FontWeight.Normal, fontSize = 16.sp),
    bodyMedium = TextStyle(fontFamily = Manrope, fontWeight = FontWeight.Normal, fontSize = 14.sp),
    labelLarge = TextStyle(fontFamily = Manrope, fontWeight = FontWeight.SemiBold, fontSize = 14.sp),
)
