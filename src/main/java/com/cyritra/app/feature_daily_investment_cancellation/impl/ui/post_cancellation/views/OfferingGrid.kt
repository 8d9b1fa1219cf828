package com.cyritra.app.feature_daily_investment_cancellation.impl.ui.post_cancellation.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import com.cyritra.app.core_compose_ui.component.ButtonComponents
import com.paytm.pgsdk.OfferingsGrid

/** One of Jar's offerings shown after a cancellation, with its call to action. */
data class JarOffering(val title: String, val iconUrl: String?, val ctaText: String, val deeplink: String)

/** The offerings grid's items (case 0): per offering its icon, title and button; a click gives (deeplink, title). */
class OfferingGridItems(
    private val caseIndex: Int, private val offerings: List<*>, private val onCtaClicked: (Any?, Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(offerings.size, null, null, null) { _, index, composer, _ ->
            val c = composer as n
            val offering = offerings[index as Int] as JarOffering
            Column(null, c) {
                if (offering.iconUrl != null) Image(offering.iconUrl, offering.title, null, c, 0)
                tc.b(offering.title, null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 2, 1, null, null, c, 0, 0, 0)
                ButtonComponents.ActionButton(
                    androidx.compose.ui.o.b, offering.ctaText, { onCtaClicked(offering.deeplink, offering.title) }, null,
                    false, 0L, true, null, 1, 0L, 0xFF6637E4L, 0f, 0f, null, 0xFFFFFFFFL, 0L, 0L, 0f, null, null, null, 0f,
                    c, 0, 0, 0, 0
                )
            }
        }
        return Unit
    }
}

/** Restart block of [OfferingsGrid]. */
class OfferingGridRestart(
    private val offerings: List<*>, private val onCtaClicked: (Any?, Any?) -> Any?, private val changed: Int,
    private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        OfferingsGrid(offerings, onCtaClicked, composer as n, changed or 1)
        return Unit
    }
}
