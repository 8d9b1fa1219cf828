// Stand-in for the payment SDK's analytics service: events are written to the log (tag "PGSDK"), nothing is sent.
package com.paytm.pgsdk

import android.util.Log

/**
 * The payment SDK's event tracker. Each event is written to the log under the tag "PGSDK".
 */
class AnalyticsTracker private constructor() {
    fun trackEvent(event: String, category: String, action: String, label: String) {
        Log.i("PGSDK", "event=$event category=$category action=$action label=$label")
    }

    companion object {
        @Volatile
        private var instance: AnalyticsTracker? = null

        @JvmStatic
        fun getInstance(): AnalyticsTracker =
            instance ?: synchronized(this) { instance ?: AnalyticsTracker().also { instance = it } }
    }
}
