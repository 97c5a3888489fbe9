/*
 * Holds credit details for one photo: file, author, license, source.
 */
package com.nortevia.burgerhousedz.ui.screens

internal data class PhotoCredit(val file: String, val author: String, val license: String, val source: String)
