package com.cyritra.app.feature_check_bankstatement.impl.ui.bankSelection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.p
import androidx.compose.foundation.pager.h0
import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.core_compose_ui.utils.DimensionUtils
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import com.cyritra.app.feature_transaction.shared.ui.TransactionUtils
import com.paytm.pgsdk.LoadingGridOrContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The bank-selection grid while loading: nine shimmering tiles. */
class BankSelectionGridItems(private val modifier: s, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyGridScope).items(TILES, null, null, null) { _, _, composer, _ ->
            val c = composer as n
            Box(p.f(modifier.height(DimensionUtils.scaledDp(72, c)), TransactionUtils.shimmerBrush(c), null, 1f, 0), c) {}
        }
        return Unit
    }

    private companion object {
        const val TILES = 9
    }
}

/**
 * A page of the pause-savings sheet's carousel (case 3): the card at the page's position (the pages go round the
 * cards); its button moves the carousel on to the next page.
 */
class BankSelectionPageContent(
    private val data: PauseSavingsBsData, private val pagerState: h0, private val scope: CoroutineScope,
    private val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(pagerScope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val cards = data.cards.orEmpty()
        if (cards.isEmpty()) return Unit
        val c = composer as n
        val card = cards[(page as Int) % cards.size]
        Button({ scope.launch { pagerState.animateScrollToPage(page + 1) } }, null, true, c) {
            tc.b(card, null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 0, 1, null, null, c, 0, 0, 0)
        }
        return Unit
    }
}

/** Restart block of the bank-selection grid ([LoadingGridOrContent]). */
class BankSelectionRestart(
    private val modifier: s?, private val isLoading: Boolean, private val content: (Any?, Any?) -> Any?,
    private val changed: Int, private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        LoadingGridOrContent(modifier, isLoading, content, composer as n, changed or 1)
        return Unit
    }
}
