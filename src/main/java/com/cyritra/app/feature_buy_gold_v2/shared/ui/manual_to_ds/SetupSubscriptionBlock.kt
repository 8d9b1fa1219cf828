package com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds

import com.cyritra.app.core_base.util.BaseConstants.SavingsSubscriptionSetupType
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.isSuccess
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Saves a Daily Savings subscription of [amount] a day on the back end ([setupType]: a new one or a change),
 * then ends the sheet's loading with the outcome. [completion] is the coroutine's continuation as the
 * compiler passes it; launches give null.
 */
class SetupSubscriptionBlock(
    private val viewModel: ManualToDsViewModel,
    private val amount: Float,
    private val setupType: SavingsSubscriptionSetupType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = try {
            viewModel.httpClient.post("v1/api/dailySavings/subscription") {
                parameter("amount", amount)
                parameter("setupType", setupType.name)
            }.status.isSuccess()
        } catch (e: Exception) {
            Timber.e(e, "Daily Savings $setupType failed")
            false
        }
        viewModel.uiState.update { it.copy(isLoading = false, isSubscribed = saved) }
    }
}
