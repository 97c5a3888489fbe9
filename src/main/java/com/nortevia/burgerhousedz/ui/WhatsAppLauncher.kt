package com.nortevia.burgerhousedz.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object WhatsAppLauncher {

    /**
     * Returns false instead of throwing when nothing can handle the URL; only
     * ActivityNotFoundException is caught.
     */
    fun open(context: Context, url: String): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK lets callers pass a non-Activity context without startActivity
                // throwing.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Avoids a crash when there is neither an app nor a browser.
            false
        }
    }

    /** Opens the system dialer (Phone app). Needs no CALL_PHONE permission. */
    fun dial(context: Context, phoneDigits: String): Boolean {
        return try {
            // The digits go into the tel: URI exactly as given.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneDigits")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // No phone app.
            false
        }
    }
}
