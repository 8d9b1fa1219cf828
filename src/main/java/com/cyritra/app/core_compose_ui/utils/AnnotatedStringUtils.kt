package com.cyritra.app.core_compose_ui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.core.text.HtmlCompat

/** Server texts carry light HTML; these turn them into text to show. */
object AnnotatedStringUtils {
    /** The text of [html] without its markup; null gives an empty text. */
    fun toAnnotatedString(html: String?): AnnotatedString =
        AnnotatedString(HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())
}
