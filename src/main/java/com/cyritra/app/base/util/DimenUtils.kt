package com.cyritra.app.base.util

import android.content.res.Resources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object DimenUtils {
    /**
     * Formats [date] with a [SimpleDateFormat] pattern in the default locale, e.g. "MMM dd" gives "Mar 05".
     */
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** [dp] in pixels at the screen's density, rounded: 32dp is 96px at density 3. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
