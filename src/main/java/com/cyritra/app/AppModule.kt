package com.cyritra.app

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.cyritra.app.base.util.BitmapSaver
import com.cyritra.app.core_base.util.DeviceIdProvider
import com.cyritra.app.core_db.shared.coredb.CoreDbSchema
import com.cyritra.app.core_db.shared.di.CoreDbModule
import com.cyritra.app.core_image_picker.api.ImagePickerApi
import com.cyritra.app.core_image_picker.impl.ImagePickerImpl
import com.cyritra.app.core_image_picker.impl.ui.camera.CameraViewModel
import com.cyritra.app.core_image_picker.impl.ui.crop.CropViewModel
import com.cyritra.app.core_image_picker.impl.ui.preview_v2.PreviewV2ViewModel
import com.cyritra.app.core_image_picker.impl.util.CompressionUtil
import com.cyritra.app.core_image_picker.impl.util.FilePathUtils
import com.cyritra.app.core_network.di.NetworkSessionManager
import com.cyritra.app.feature.transaction_new.ui.transaction_v2.TransactionV2ViewModel
import com.cyritra.app.feature_buy_gold_v2.impl.ui.order_status.OrderStatusViewModelV2
import com.cyritra.app.core_network.di.module.ContentTypeCheckFunction
import com.cyritra.app.core_network.di.module.UrlLogInterceptor
import com.cyritra.app.core_network.domain.use_case.ClearAuthUseCase
import com.cyritra.app.core_network.domain.use_case.impl.ClearAuthTokensUseCaseImpl
import com.cyritra.app.core_network.event.LogoutEvent
import com.cyritra.app.core_preferences.api.AppPreferences
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.app.core_remote_config.DefaultsRemoteConfig
import com.cyritra.app.core_remote_config.RemoteConfigApi
import com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons.BrandCouponsViewModel
import com.cyritra.internal.library.jar_core_network.api.model.ExceptionData
import com.cyritra.internal.library.jar_core_network.api.util.NetworkUtil
import com.cyritra.internal.library.jar_core_network.api.util.Serializer
import com.cyritra.internal.library.jar_core_network.impl.HttpEngineProvider
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import com.cyritra.internal.library.jarcoreanalytics.impl.LogAnalyticsApi
import com.google.android.play.core.appupdate.AppUpdateManager
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import javax.inject.Provider
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/** The app's single-instance objects, each handed out by its provider. */
class AppModule(context: Context) {
    private val appContext = context.applicationContext

    val appPreferences: AppPreferences by lazy { PreferencesImpl(appContext) }
    private val analyticsApi: AnalyticsApi by lazy { LogAnalyticsApi() }
    private val networkUtil: NetworkUtil by lazy { NetworkUtil() }
    private val serializer: Serializer by lazy { Serializer(Json { ignoreUnknownKeys = true }) }

    val remoteConfigApi: RemoteConfigApi by lazy { DefaultsRemoteConfig(appContext) }

    /**
     * The network session: its clients call the back end (the dev tools' base URL when one is set),
     * reject responses that are not JSON, and post [LogoutEvent] when the session's tokens are gone.
     */
    val networkSessionManager: NetworkSessionManager by lazy {
        val contentTypeCheck = ContentTypeCheckFunction(remoteConfigApi)
        NetworkSessionManager(
            debugEnabled = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
            prefs = appPreferences,
            devToolsPrefs = appPreferences as PreferencesImpl,
            remoteConfigApi = remoteConfigApi,
            deviceUtils = DeviceIdProvider(appContext),
            httpEngineProvider = HttpEngineProvider(listOf(UrlLogInterceptor())),
            dependencyProvider = { client -> client.config { HttpResponseValidator { validateResponse { contentTypeCheck(it) } } } },
            shouldAcceptContentJsonExplicitly = { true },
            logger = { flowContext, message, details ->
                Timber.w("%s %s %s", flowContext, message, details)
                EventBus.getDefault().post(LogoutEvent(flowContext, message, ExceptionData(details)))
            },
        )
    }

    /** The app's client: the session's headers and bearer tokens, refreshed when the back end refuses them. */
    val httpClient: HttpClient get() = networkSessionManager.httpClientLazy.value as HttpClient

    val clearAuthUseCase: ClearAuthUseCase by lazy { ClearAuthTokensUseCaseImpl(httpClient) }

    val coreDbModule: CoreDbModule by lazy { CoreDbModule(AndroidSqliteDriver(CoreDbSchema, appContext, "core.db")) }

    /** Play's in-app updates of this app. */
    val appUpdateManager: AppUpdateManager by lazy { PlayAppUpdateService(appContext) }

    @JvmField
    val analyticsApiProvider: Provider<AnalyticsApi> = Provider { analyticsApi }

    @JvmField
    val networkUtilProvider: Provider<NetworkUtil> = Provider { networkUtil }

    @JvmField
    val serializerProvider: Provider<Serializer> = Provider { serializer }

    private val compressionUtil by lazy { CompressionUtil() }
    private val filePathUtils by lazy { FilePathUtils(appContext) }

    /** The Hilt view models, each made new by its provider. */
    val viewModelProviders: Map<Class<*>, Provider<ViewModel>> = mapOf(
        CameraViewModel::class.java to Provider { CameraViewModel(compressionUtil, filePathUtils) },
        CropViewModel::class.java to Provider { CropViewModel(filePathUtils, compressionUtil, BitmapSaver()) },
        PreviewV2ViewModel::class.java to Provider { PreviewV2ViewModel(analyticsApi) },
        TransactionV2ViewModel::class.java to Provider { TransactionV2ViewModel(analyticsApi) },
        OrderStatusViewModelV2::class.java to Provider { OrderStatusViewModelV2(analyticsApi) },
        BrandCouponsViewModel::class.java to Provider { BrandCouponsViewModel(analyticsApi) },
    )

    /** The image picker of [activity], opening its screens in [navController]'s navigation. */
    fun imagePickerApi(activity: FragmentActivity, navController: dagger.Lazy<NavController>): ImagePickerApi =
        ImagePickerImpl(activity, serializer, navController)
}
