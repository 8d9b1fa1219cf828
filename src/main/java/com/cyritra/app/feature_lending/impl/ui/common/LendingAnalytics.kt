package com.cyritra.app.feature_lending.impl.ui.common

import android.content.Context
import com.cyritra.app.AppComponent
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.internal.GeneratedComponentManager

/** The lending screens' analytics: events go to the app's [analyticsApi]. */
class LendingAnalytics(@JvmField val analyticsApi: AnalyticsApi) {
    constructor(context: Context) : this(
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .appModule.analyticsApiProvider.get()
    )
}
