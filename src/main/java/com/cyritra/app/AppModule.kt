package com.cyritra.app

import android.content.Context
import com.cyritra.app.core_preferences.api.AppPreferences
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.internal.library.jar_core_network.api.util.NetworkUtil
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import com.cyritra.internal.library.jarcoreanalytics.impl.LogAnalyticsApi
import javax.inject.Provider

/** The app's single-instance objects, each handed out by its provider. */
class AppModule(context: Context) {
    private val appContext = context.applicationContext

    val appPreferences: AppPreferences by lazy { PreferencesImpl(appContext) }
    private val analyticsApi: AnalyticsApi by lazy { LogAnalyticsApi() }
    private val networkUtil: NetworkUtil by lazy { NetworkUtil() }

    @JvmField
    val analyticsApiProvider: Provider<AnalyticsApi> = Provider { analyticsApi }

    @JvmField
    val networkUtilProvider: Provider<NetworkUtil> = Provider { networkUtil }
}
