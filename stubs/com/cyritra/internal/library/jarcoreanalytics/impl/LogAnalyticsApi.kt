// Stand-in for the analytics services behind AnalyticsApi (they can't be reached here): each event
// is written to the log under the tag "Analytics".
package com.cyritra.internal.library.jarcoreanalytics.impl

import android.util.Log
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi

class LogAnalyticsApi : AnalyticsApi {
    override fun postEvent(event: String, values: Map<String, Any>) {
        Log.i("Analytics", "$event $values")
    }
}
