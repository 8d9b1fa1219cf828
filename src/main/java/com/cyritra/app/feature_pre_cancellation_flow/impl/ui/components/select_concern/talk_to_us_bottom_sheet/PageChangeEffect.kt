package com.cyritra.app.feature_pre_cancellation_flow.impl.ui.components.select_concern.talk_to_us_bottom_sheet

import androidx.compose.foundation.pager.h0
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** What the pause-savings sheet reports. */
sealed interface PauseSavingsEvent {
    /** The carousel shows the card at [cardIndex]. */
    data class CardShown(val cardIndex: Int, val card: String) : PauseSavingsEvent
}

/**
 * Effect on every page change: reports the card now shown, then after [AUTO_SCROLL_MS] moves the carousel on
 * by itself. Without cards nothing happens.
 */
class PageChangeEffect(
    private val pagerState: h0, private val data: PauseSavingsBsData, private val onEvent: (Any?) -> Any?,
    completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val cards = data.cards.orEmpty()
        if (cards.isEmpty()) return Unit
        val page = pagerState.j()
        onEvent(PauseSavingsEvent.CardShown(page % cards.size, cards[page % cards.size]))
        return (scope as CoroutineScope).launch {
            delay(AUTO_SCROLL_MS)
            pagerState.animateScrollToPage(page + 1)
        }
    }

    private companion object {
        const val AUTO_SCROLL_MS = 3000L
    }
}
