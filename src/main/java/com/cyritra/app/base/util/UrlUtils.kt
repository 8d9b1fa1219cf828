package com.cyritra.app.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import java.net.URLDecoder
import timber.log.Timber

/** This URL-encoded text decoded (UTF-8): "%7B%22a%22%3A1%7D" gives {"a":1}. */
fun String.decodeUrl(): String = URLDecoder.decode(this, "UTF-8")

/**
 * Opens [url] in a Custom Tab over this screen, the page's title in its toolbar when [showTitle];
 * [title] is the screen's name for the log when no browser can open it.
 */
fun Fragment.openUrlInChromeTab(url: String, title: String, showTitle: Boolean) {
    try {
        CustomTabsIntent.Builder().setShowTitle(showTitle).build().launchUrl(requireContext(), Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "No browser for %s %s", title, url)
    }
}

/** Opens a WhatsApp chat with [number] (international form, digits only) holding [message]. */
fun openWhatsapp(context: Context, number: String, message: String) {
    val uri = Uri.parse("https://api.whatsapp.com/send?phone=$number&text=${Uri.encode(message)}")
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "No app for %s", uri)
    }
}
