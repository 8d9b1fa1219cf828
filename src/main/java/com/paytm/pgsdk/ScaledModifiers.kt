package com.paytm.pgsdk

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.p
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import com.cyritra.app.core_compose_ui.utils.DimensionUtils
import androidx.compose.ui.s as Modifier

/** Modifiers and spacings in design dp (scaled to the screen), as the composables of this package use them. */
object ScaledModifiers {
    /** The value [dp] as dp, inside its own group [key]. */
    fun scaledDpInGroup(composer: n, key: Int, dp: Int, valueComposer: n, isNode: Boolean): Float {
        val c = composer as s
        c.X(key)
        val value = DimensionUtils.scaledDp(dp, valueComposer)
        c.r(isNode)
        return value
    }

    /** Horizontal spacing of [dp]. */
    fun spacedBy(dp: Int, composer: n): Any = androidx.compose.foundation.layout.n.spacedBy(DimensionUtils.scaledDp(dp, composer))

    /** Horizontal padding of [dp]. */
    fun horizontalPadding(dp: Int, composer: n, modifier: Modifier, vertical: Float, mask: Int): Modifier =
        c.A(modifier, DimensionUtils.scaledDp(dp, composer), vertical, mask)

    /** A height of [dp]. */
    fun height(dp: Int, composer: n, modifier: Modifier): Modifier = modifier.height(DimensionUtils.scaledDp(dp, composer))

    /** At least [dp] high. */
    fun heightIn(dp: Int, composer: n, modifier: Modifier, max: Float, mask: Int): Modifier =
        modifier.heightIn(DimensionUtils.scaledDp(dp, composer))

    /** A [color] background with corners rounded by [dp]. */
    fun roundedBackground(dp: Int, composer: n, modifier: Modifier, color: Long): Modifier =
        p.g(modifier, color, RoundedCornerShape(DimensionUtils.scaledDp(dp, composer)))
}
