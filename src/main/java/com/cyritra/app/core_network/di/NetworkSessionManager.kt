/*
 * Builds the shared network session: the default request headers, token refresh against the back
 * end, and lazily created client configs, JSON converter, retry plugin, dispatcher and scope. Most
 * parts come from NetworkComponentProvider, keyed by an integer, and are built on first access.
 * refreshTokens goes through clientHolderLazy, so the first refresh creates the holder. Tokens
 * live in AppPreferences: refreshTokens reads the stored refresh token, writes new tokens on
 * success and blanks them when the session must end. A remote config flag picks which failures end
 * it.
 */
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
import com.cyritra.internal.library.jar_core_network.api.data.NetworkClientConfig
import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens
import com.cyritra.internal.library.jar_core_network.api.model.RestClientResult
import com.cyritra.internal.library.jar_core_network.impl.HttpEngineProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import java.util.LinkedHashMap

class NetworkSessionManager(
    internal val debugEnabled: Boolean,
    internal val prefs: AppPreferences,
    internal val devToolsPrefs: DevToolsPreferences,
    internal val remoteConfigApi: RemoteConfigApi,
    private val deviceUtils: DeviceIdProvider,
    internal val httpEngineProvider: HttpEngineProvider,
    /** Wraps each built client (the app adds its response checks); a null result keeps the client. */
    internal val dependencyProvider: ((HttpClient) -> HttpClient?)?,
    private val shouldAcceptContentJsonExplicitly: () -> Boolean,
    internal val logger: ((String, String, String) -> Unit)?,
) {

    private val versionName: String = "7.6.9"

    /**
     * Builds a new ordered map on each call; LinkedHashMap keeps the headers in insertion order.
     */
    fun buildHeaders(): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["appVer"] = 569.toString()
        headers["appVersionName"] = versionName

        // runBlocking blocks the calling thread until the block ends, so this non-suspending
        // function returns the headers complete.
        runBlocking {
            headers["os"] = DeviceIdProvider.getAndroidVersionName()
            headers["DeviceId"] = deviceUtils.getAndroidId()
            headers["User-Agent"] = buildString {
                append("JarApp/")
                append(569)
                append(" ")
                // Takes the first character of java.vm.version as the VM major version, e.g.
                // "2.1.0" gives 2 and so ART; a missing property or a non-digit first character
                // gives null, counted as 0, so Dalvik.
                val runtime = System.getProperty("java.vm.version")
                    ?.firstOrNull()?.digitToIntOrNull()?.takeIf { it >= 0 }
                // A VM major version of 2 or higher means ART
                val isArt = (runtime ?: 0) >= 2
                append(if (isArt) "ART" else "Dalvik")
                append('/')
                // The full version string follows the runtime name, or nothing when the property
                // is absent, giving e.g. JarApp/569 ART/2.1.0 (Linux; U; Android <version>;
                // <manufacturer> <model> Build/<product>).
                append(System.getProperty("java.vm.version").orEmpty())
                append(" (Linux; U; Android ")
                append(DeviceIdProvider.getAndroidVersionName())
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
        headers["Accept-Language"] = locale

        // The predicate is asked on every call, so the Accept header can appear or vanish between
        // calls.
        if (shouldAcceptContentJsonExplicitly()) {
            headers[HttpHeaders.Accept] = ContentType.Application.Json.toString()
        }
        return headers
    }

    // Refreshes the tokens; depending on the error either keeps the stored ones or clears them
    suspend fun refreshTokens(): AuthTokens? {
        val dataSource = clientHolderLazy.value
        // A missing refresh token is still sent, as an empty string.
        val refreshToken = prefs.getRefreshToken() ?: ""
        val result = dataSource.refreshAccessToken(refreshToken)
        // The flag is read on every call, after the request, and selects one of two branches.
        val shouldLogoutOnlyOn403 =
            remoteConfigApi.getValue(RemoteConfigParam.SHOULD_LOGOUT_ONLY_ON_403, Boolean::class)
        val response = result.data
        val tokens: UpdateTokenWrapper? = response?.data
        // In this mode only a 403 ends the session: it logs, blanks both tokens and the expiry,
        // then falls through to return null.
        if (shouldLogoutOnlyOn403) {
            if (result.errorCode == "403") {
                val errorBody = response?.errorBody
                val body = try {
                    errorBody.toString()
                } catch (e: Exception) {
                    ""
                }
                // Details join as code::message::body, e.g. 403::Forbidden::<body>.
                val details = "${result.errorCode}::${response?.errorMessage}::$body"
                logger?.invoke("EMPTY_ON_DATASOURCE_LOADED_ONLY403", result.message ?: "", details)
                prefs.setRefreshToken("")
                prefs.setAccessToken("")
                prefs.setAccessTokenExpiresIn(0L)
            } else if (result.status == RestClientResult.Status.SUCCESS && tokens != null) {
                prefs.setRefreshToken(tokens.refreshToken)
                prefs.setAccessToken(tokens.accessToken)
                // A missing expiry time is stored as 0.
                prefs.setAccessTokenExpiresIn(tokens.tokenExpiryTime ?: 0L)
                return AuthTokens(tokens.accessToken, tokens.refreshToken)
            } else {
                // Any other failure keeps the session and returns the stored tokens unchanged.
                return AuthTokens(prefs.getAccessToken()!!, prefs.getRefreshToken()!!)
            }
        } else {
            // Without the flag, success stores and returns the new tokens, a transient error keeps
            // the stored ones, and anything else ends the session.
            if (result.status == RestClientResult.Status.SUCCESS && tokens != null) {
                prefs.setRefreshToken(tokens.refreshToken)
                prefs.setAccessToken(tokens.accessToken)
                prefs.setAccessTokenExpiresIn(tokens.tokenExpiryTime ?: 0L)
                return AuthTokens(tokens.accessToken, tokens.refreshToken)
            } else if (result.status == RestClientResult.Status.ERROR &&
                NetworkErrorUtils.isTransientError(result.errorCode)
            ) {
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
                // Only the two tokens are blanked here; the stored expiry is left as it was, and
                // the method returns null.
                prefs.setRefreshToken("")
                prefs.setAccessToken("")
            }
        }
        return null
    }

    // An expired stored token is resolved by refreshing it.
    internal suspend fun resolveCredentials(): AuthTokens? = refreshTokens()

    /**
     * The client configs (NetworkComponentProvider): with tokens and their refresh (0), with headers
     * only (3), with the stored tokens only (4).
     */
    internal val authSessionLazy = lazy { NetworkComponentProvider(this, 0)() as NetworkClientConfig }
    /**
     * Each config is created once, on first access, from NetworkComponentProvider with the given
     * index.
     */
    internal val headersConfigLazy = lazy { NetworkComponentProvider(this, 3)() as NetworkClientConfig }
    internal val storedTokensConfigLazy = lazy { NetworkComponentProvider(this, 4)() as NetworkClientConfig }
    /** The back end's host, or the base URL set in the dev tools. */
    internal val baseUrlLazy = lazy(NetworkComponentProvider(this, 5))
    /**
     * useAlternativeNames = false makes decoding match only each property's primary serial name.
     */
    internal val jsonLazy = lazy { KotlinxSerializationConverter(Json { useAlternativeNames = false }) }
    /**
     * Holds the HttpRequestRetry plugin object itself, not a configured instance.
     */
    internal val retryPolicyLazy = lazy { HttpRequestRetry }
    /** The client of the token config (0); the holder's calls go through it. */
    internal val httpClientLazy = lazy(NetworkComponentProvider(this, 6))
    internal val clientHolderLazy = lazy { NetworkComponentProvider(this, 9)() as HttpClientHolder }
    internal val dispatcherLazy = lazy { Dispatchers.IO }
    /**
     * One scope on the IO dispatcher, created on first access and shared by every reader.
     */
    internal val scopeLazy = lazy { CoroutineScope(Dispatchers.IO) }
}
