package com.cyritra.app.feature.transaction_new.ui.transaction_v2

import androidx.lifecycle.ViewModel
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransactionV2ViewModel @Inject constructor(
    private val analyticsApi: AnalyticsApi
) : ViewModel() {

    /** Reports a click on the transactions screen's card or button named [cardType]. */
    fun trackCardClick(cardType: String) {
        analyticsApi.postEvent(CLICKED_CARD_TRANSACTION_SCREEN, mapOf("card_type" to cardType))
    }

    companion object {
        const val CLICKED_CARD_TRANSACTION_SCREEN = "Clicked_Card_TransactionScreen"
    }
}
