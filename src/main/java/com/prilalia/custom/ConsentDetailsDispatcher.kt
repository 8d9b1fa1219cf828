/*
 * Delivers an already fetched consent to the ConsentDetailsListener held by the owning
 * ConsentDetailsFetcher, wrapping it in the SDK's ConsentDetailsResponse model. When wrapping or
 * the listener throws, a failure event is logged through LanlariaAnalytics and an ErrorRunnable is
 * posted to the listener's activity. A null response goes to the owner's callback as
 * INVALID_CONSENT.
 */
package com.prilalia.custom

import com.android.commonsdk.PirimidWrapper
import com.prilalia.custom.models.output.ConsentDetailsResponse
import com.lanlaria.lanlaria_sdk.LanlariaAnalytics
import listeners.ConsentDetailsListener
import listeners.ErrorRunnable

/**
 * Hands a fetched consent to the listener in owner.callback.listener. A null response is reported through
 * owner.callback.onError as INVALID_CONSENT.
 */
internal class ConsentDetailsDispatcher(private val owner: ConsentDetailsFetcher, private val response: ConsentDetailsResponse?) {
    fun dispatch() {
        if (response != null) {
            val listener = owner.callback.listener as ConsentDetailsListener

            try {
                listener.onConsentDetails(
                    com.lanlaria.lanlaria_sdk.models.output.ConsentDetailsResponse(
                        response
                    )
                )

            } catch (e: java.lang.Exception) {
                val error =
                    ApiError(
                        "500",
                        "Something went wrong",
                        "Try again",
                        1
                    )
                PirimidWrapper.c!!.let {
                    LanlariaAnalytics.logEvent("CONSENT_DETAILS_FETCHING_FAILED")
                }
                // runOnUiThread runs the ErrorRunnable at once when already on the UI thread and
                // queues it otherwise.
                listener.activity.runOnUiThread((ErrorRunnable(0, listener.activity, error)))
            }
        } else {
            owner.callback.onError(
                ApiError(
                    "INVALID_CONSENT",
                    "Failure",
                    "Invalid Consent",
                    0
                )
            )
        }
    }

}
