package com.cyritra.app.feature.transaction.ui.transaction_breakupv2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.n
import androidx.compose.ui.o
import androidx.lifecycle.ViewModel
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_transaction.shared.ui.orZero
import com.cyritra.app.feature_user_api.domain.model.RoundOffDetails
import com.cyritra.app.feature_user_api.domain.model.RoundOffEntry
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/** The round-off detected screen's actions: its links open through HomeActivity. */
class RoundOffDetectedScreenViewModel : ViewModel() {
    fun onSaveRoundOffsClicked(details: RoundOffDetails) {
        details.ctaDeeplink?.let { EventBus.getDefault().post(HandleDeepLinkEvent(it, SCREEN)) }
    }

    fun onRoundOffClicked(entry: RoundOffEntry) {
        entry.deeplink?.let { EventBus.getDefault().post(HandleDeepLinkEvent(it, SCREEN)) }
    }

    private companion object {
        const val SCREEN = "RoundOffDetected"
    }
}

/** The round-off detected screen: a list of the header, a spacer, the summary and a row per spend. */
fun RoundOffDetectedScreen(model: RoundOffDetails, viewModel: RoundOffDetectedScreenViewModel, composer: n, changed: Int) =
    LazyColumn(o.b, SwitchLambda(17, model, viewModel), composer, changed)

private fun rupees(amount: Float?) = "₹" + String.format(Locale.ENGLISH, "%.2f", amount.orZero())

private fun text(value: String, c: n) =
    tc.b(value, null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, c, 0, 0, 0)

/** The summary: the total round-off and the button to save it. */
class RoundOffSummaryItem(
    private val model: RoundOffDetails, private val viewModel: RoundOffDetectedScreenViewModel
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as n
        Row(null, c) {
            text("Total round-off", c)
            text(rupees(model.totalRoundOff), c)
        }
        if (model.ctaText != null) {
            Button({ viewModel.onSaveRoundOffsClicked(model) }, null, true, c) { text(model.ctaText, c) }
        }
        return Unit
    }
}

/** A spend's row: where, how much and its round-off; a click opens its details. */
class RoundOffListItem(
    private val model: RoundOffDetails, private val viewModel: RoundOffDetectedScreenViewModel
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as n
        val entry = model.roundOffList!![index as Int]
        Button({ viewModel.onRoundOffClicked(entry) }, null, entry.deeplink != null, c) {
            text(entry.name, c)
            text(rupees(entry.amount), c)
            text("+" + rupees(entry.roundOff), c)
        }
        return Unit
    }
}

/** The screen's fixed items. */
object RoundOffScreenSingletons {
    /** A gap of 16 dp between the header and the summary. */
    val spacerItem = a_2(-1283706071, { _: Any?, composer: Any?, _: Any? -> Spacer(o.b.height(16f), composer as n, 0) }, false)
}
