package com.cyritra.app.core_compose_ui.theme

import androidx.compose.runtime.n
import androidx.compose.ui.text.o0

/** The app's text styles. */
class AppTypography(val titleStyle: o0)

object TypographyProvider {
    private val typography = AppTypography(
        o0(0xFFFFFFFFL, 16, "SemiBold", null, 0L, "Inter", null, 5, 24, 0)
    )

    /** The typography of the composition. */
    fun current(composer: n): AppTypography = typography
}
