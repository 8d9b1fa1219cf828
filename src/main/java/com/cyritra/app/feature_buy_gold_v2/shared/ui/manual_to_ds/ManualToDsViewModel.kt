package com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.cyritra.app.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The manual-to-Daily-Savings sheet's state, starting from the amount in its arguments; its clicks are tracked. */
class ManualToDsViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    private val appModule = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appModule
    val httpClient get() = appModule.httpClient
    val uiState = MutableStateFlow(ManualToDsUiState(amount = savedStateHandle.get<String>("amount")?.toIntOrNull()))

    fun onEvent(event: ManualToDsEvent) {
        if (event is AmountChanged) return
        appModule.analyticsApiProvider.get().postEvent(
            "Clicked_ManualToDsBottomSheet",
            mapOf("action" to event.toString(), "amount" to uiState.value.amount.toString()),
        )
    }
}
