package com.cyritra.app.base.ui.fragment

/**
 * How a BaseBottomSheetDialogFragment shows: resized above the keyboard, laid out under the system bars,
 * and whether back press and an outside touch cancel it.
 */
data class BottomSheetConfig(
    val adjustResize: Boolean = false,
    val fullScreen: Boolean = false,
    val cancelable: Boolean = true,
)
