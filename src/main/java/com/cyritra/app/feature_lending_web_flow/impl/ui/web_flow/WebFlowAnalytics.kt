package com.cyritra.app.feature_lending_web_flow.impl.ui.web_flow

import android.content.Context
import com.cyritra.app.AppComponent
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.internal.GeneratedComponentManager

/** The lender web flow's analytics: events go to the app's [analyticsApi]. */
class WebFlowAnalytics(@JvmField val analyticsApi: AnalyticsApi) {
    constructor(context: Context) : this(
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .appModule.analyticsApiProvider.get()
    )
}
