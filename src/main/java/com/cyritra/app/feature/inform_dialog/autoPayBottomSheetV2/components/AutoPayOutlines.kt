package com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.ui.draw.clip
import androidx.compose.ui.s as Modifier
import com.cyritra.app.core_compose_ui.utils.DimensionUtils

/** Spacings, clips and paddings in design dp (scaled to the screen). */
object AutoPayOutlines {
    /** A spacer [dp] high. */
    fun verticalSpacer(dp: Int, composer: n, modifier: Modifier, spacerComposer: n) =
        Spacer(modifier.height(DimensionUtils.scaledDp(dp, composer)), spacerComposer, 0)

    /** Clips to corners rounded by [dp]. */
    fun roundedClip(dp: Int, composer: n, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape(DimensionUtils.scaledDp(dp, composer)))

    /** Spacing of [dp] between items; then starts the group [key]. */
    fun spacedArrangement(dp: Int, key: Int, composer: n): Any {
        val arrangement = androidx.compose.foundation.layout.n.spacedBy(DimensionUtils.scaledDp(dp, composer))
        (composer as s).X(key)
        return arrangement
    }

    /** Vertical padding of [dp]. */
    fun verticalPadding(dp: Int, composer: n, modifier: Modifier, horizontal: Float, mask: Int): Modifier =
        c.A(modifier, horizontal, DimensionUtils.scaledDp(dp, composer), mask)
}
