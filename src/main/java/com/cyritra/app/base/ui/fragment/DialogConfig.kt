package com.cyritra.app.base.ui.fragment

/** How a BaseDialogFragment shows: at the screen's full width, and whether back press and an outside touch cancel it. */
data class DialogConfig(val fullWidth: Boolean = false, val cancelable: Boolean = true)
