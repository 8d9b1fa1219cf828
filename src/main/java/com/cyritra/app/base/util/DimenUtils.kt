package com.cyritra.app.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DimenUtils {
    /**
     * Formats [date] with a [SimpleDateFormat] pattern in the default locale, e.g. "MMM dd" gives "Mar 05".
     */
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
