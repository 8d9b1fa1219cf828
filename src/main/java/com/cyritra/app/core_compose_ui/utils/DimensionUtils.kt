package com.cyritra.app.core_compose_ui.utils

import android.content.res.Resources
import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.n

/** Sizes of the design (made for a 360 dp wide screen) scaled to the device's width. */
object DimensionUtils {
    private const val DESIGN_WIDTH_DP = 360f

    /** A pager's pages fill its width. */
    val pageSize: PageSize = PageSize.Fill

    /** [value] design dp as dp on this screen. */
    fun scaledDp(value: Int, composer: n): Float =
        value * Resources.getSystem().configuration.screenWidthDp / DESIGN_WIDTH_DP
}
