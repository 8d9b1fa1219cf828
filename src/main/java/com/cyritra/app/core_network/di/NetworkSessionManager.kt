package com.cyritra.app.core_network.di

import android.os.Build
import com.cyritra.app.core_base.util.DeviceIdProvider
import com.cyritra.app.core_network.impl.HttpClientHolder
import com.cyritra.app.core_network.model.UpdateTokenWrapper
import com.cyritra.app.core_network.util.NetworkErrorUtils
import com.cyritra.app.core_preferences.api.AppPreferences
import com.cyritra.app.core_preferences.api.DevToolsPreferences
import com.cyritra.app.core_remote_config.RemoteConfigApi
import com.cyritra.app.core_remote_config.RemoteConfigParam
import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens
import com.cyritra.internal.library.jar_core_network.api.model.RestClientResult
import com.cyritra.internal.library.jar_core_network.impl.HttpEngineProvider
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import java.util.LinkedHashMap

/**
 * Holds the lazily built parts of the HTTP client stack; each is created on first use and then
 * reused.
 */
class NetworkSessionManager(
    private val debugEnabled: Boolean,
    internal val prefs: AppPreferences,
    devToolsPrefs: DevToolsPreferences,
    private val remoteConfigApi: RemoteConfigApi,
    private val deviceUtils: DeviceIdProvider,
    private val httpEngineProvider: HttpEngineProvider,
    private val dependencyProvider: ((Any?) -> Unit)?,
    private val shouldAcceptContentJsonExplicitly: () -> Boolean,
    private val logger: ((String, String, String) -> Unit)?,
) {

    private val versionName: String = "7.6.9"

    fun buildHeaders(): LinkedHashMap<String, String> {
        val h = LinkedHashMap<String, String>()
        h["appVer"] = 569.toString()
        h["appVersionName"] = versionName

        // Blocks the calling thread until the device lookups below return.
        runBlocking {
            h["os"] = deviceUtils.getAndroidVersionName()
            h["DeviceId"] = deviceUtils.getAndroidId()
            h["User-Agent"] = buildString {
                append("JarApp/")
                append(569)
                append(" ")
                // Only the first character counts, so "2.1.0" gives 2 (ART), while a missing or
                // non-digit value falls back to 0 (Dalvik).
                val runtime = System.getProperty("java.vm.version")
                    ?.firstOrNull()?.digitToIntOrNull()?.takeIf { it >= 0 }
                // A VM major version of 2 or higher means ART
                val isArt = (runtime ?: 0) >= 2
                append(if (isArt) "ART" else "Dalvik")
                append('/')
                // A missing property adds nothing after the slash.
                append(System.getProperty("java.vm.version").orEmpty())
                append(" (Linux; U; Android ")
                append(deviceUtils.getAndroidVersionName())
                append("; ")
                append(Build.MANUFACTURER)
                append(' ')
                append(Build.MODEL)
                append(" Build/")
                append(Build.PRODUCT)
                append(')')
            }
        }

        val locale = prefs.getCurrentLanguageCode()
        h["Accept-Language"] = locale

        // The lambda is checked only when the headers are built.
        if (shouldAcceptContentJsonExplicitly()) {
            h[HttpHeaders.Accept] = ContentType.Application.Json.toString()
        }
        return h
    }

    // Refreshes the tokens; depending on the error either keeps the stored ones or clears them
    suspend fun refreshTokens(): AuthTokens? {
        val dataSource = clientLazy.value
        // A missing refresh token is still sent, as an empty string.
        val refreshToken = prefs.getRefreshToken() ?: ""
        val result = dataSource.refreshAccessToken(refreshToken)
        val shouldLogoutOnlyOn403 =
            remoteConfigApi.getValue(RemoteConfigParam.SHOULD_LOGOUT_ONLY_ON_403, Boolean::class) as Boolean
        val response = result.data
        val tokens: UpdateTokenWrapper? = response?.data
        if (shouldLogoutOnlyOn403) {
            // Under this flag only a 403 ends the session, clearing the tokens and expiry and
            // returning null.
            if (result.errorCode == "403") {
                val errorBody = response?.errorBody
                // A null body becomes the text "null" rather than being skipped.
                val body = try {
                    errorBody.toString()
                } catch (e: Exception) {
                    ""
                }
                val details = "${result.errorCode}::${response?.errorMessage}::$body"
                logger?.invoke("EMPTY_ON_DATASOURCE_LOADED_ONLY403", result.message ?: "", details)
                prefs.setRefreshToken("")
                prefs.setAccessToken("")
                prefs.setAccessTokenExpiresIn(0L)
            } else if (result.status == RestClientResult.Status.SUCCESS && tokens != null) {
                prefs.setRefreshToken(tokens.refreshToken)
                prefs.setAccessToken(tokens.accessToken)
                // A missing expiry is stored as 0.
                prefs.setAccessTokenExpiresIn(tokens.expiresIn ?: 0L)
                return AuthTokens(tokens.accessToken, tokens.refreshToken)
            } else {
                // Any other failure keeps the stored tokens.
                return AuthTokens(prefs.getAccessToken()!!, prefs.getRefreshToken()!!)
            }
        } else {
            if (result.status == RestClientResult.Status.SUCCESS && tokens != null) {
                prefs.setRefreshToken(tokens.refreshToken)
                prefs.setAccessToken(tokens.accessToken)
                prefs.setAccessTokenExpiresIn(tokens.expiresIn ?: 0L)
                return AuthTokens(tokens.accessToken, tokens.refreshToken)
            } else if (result.status == RestClientResult.Status.ERROR &&
                NetworkErrorUtils.isTransientError(result.errorCode)
            ) {
                // Transient errors keep the stored tokens so the session survives.
                return AuthTokens(prefs.getAccessToken()!!, prefs.getRefreshToken()!!)
            } else {
                val errorBody = response?.errorBody
                val body = try {
                    errorBody.toString()
                } catch (e: Exception) {
                    ""
                }
                val details = "${result.errorCode}::${response?.errorMessage}::$body"
                logger?.invoke("EMPTY_ON_DATASOURCE_LOADED_LEGACY", result.message ?: "", details)
                // Here the expiry is left as it was.
                prefs.setRefreshToken("")
                prefs.setAccessToken("")
            }
        }
        // Null means the stored tokens were cleared.
        return null
    }

    internal val authSessionLazy = lazy { StoredCredentialsLoader(this) }
    /**
     * Headers are built once, so a later language change is not picked up.
     */
    internal val headersLazy = lazy { buildHeaders() }
    internal val cookieLazy = lazy { AcceptAllCookiesStorage() }
    internal val serializerLazy = lazy { Json { useAlternativeNames = false } }
    internal val jsonLazy = lazy { KotlinxSerializationConverter(serializerLazy.value) }
    internal val retryPolicyLazy = lazy { HttpRequestRetry }
    internal val loggerLazy = lazy { if (debugEnabled) LogLevel.ALL else LogLevel.NONE }
    internal val clientLazy = lazy { HttpClientHolder(this) }
    internal val dispatcherLazy = lazy { Dispatchers.IO }
    internal val scopeLazy = lazy { CoroutineScope(Dispatchers.IO) }
}
