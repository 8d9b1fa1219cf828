package com.cyritra.app.base.data.livedata

import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi

/**
 * [AnalyticsApi.postEvent] in its default-arguments form, as the merged lambdas call it: posts [event] with [values].
 * [defaultsMask] marks the arguments left at their defaults (12: [shouldPushOncePerSession] and [platforms]); the
 * app's analytics takes no others, so both are unused.
 */
object PostEventDefaults {
    @JvmStatic
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun P(api: AnalyticsApi, event: String, values: Map<String, Any>, shouldPushOncePerSession: Boolean, platforms: Any?, defaultsMask: Int) =
        api.postEvent(event, values)
}
