package com.cyritra.app.core_compose_ui.theme

/** The app's colours (ARGB). */
object AppColors {
    /** The dark veil behind full-screen animations. */
    const val screenOverlay = 0xCC000000L
    /** Bottom sheets' background. */
    const val sheetBackground = 0xFF272239L
    /** Secondary text on dark backgrounds. */
    const val secondaryText = 0xFFACA1D3L
}
