package com.cyritra.app.core_network

import com.cyritra.app.AppModule
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The network core and the cache as the app uses them, against the local back end:
 * `mvn -B -o test -Dtest=NetworkExample`.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkExample {
    @Test
    fun run() = AppBackendStub().use { backend ->
        val context = RuntimeEnvironment.getApplication()
        // The dev tools' base URL points the app at the local back end.
        context.getSharedPreferences(PreferencesImpl.PREFS_NAME, 0).edit()
            .putString(PreferencesImpl.KEY_BASE_URL_OVERRIDE, backend.baseUrl).commit()
        val app = AppModule(context)
        val prefs = app.appPreferences
        val session = backend.openSession()
        prefs.setAccessToken("expired-on-the-server")
        prefs.setRefreshToken(session.refreshToken)
        println("headers: ${app.networkSessionManager.buildHeaders()}")
        runBlocking {
            val answer = app.httpClient.get("v1/api/user")
            println("GET v1/api/user -> ${answer.status} ${answer.bodyAsText()}")
            println("calls: ${generateSequence { backend.requests.poll() }.map { "${it.method} ${it.path}" }.toList()}")
            println("stored access token after the refresh: ${prefs.getAccessToken()}")
            app.clearAuthUseCase.clearAuthTokens()
            println("bearer tokens cleared; refreshTokens() -> ${app.networkSessionManager.refreshTokens()}")
            prefs.setRefreshToken("revoked")
            println("with a revoked refresh token -> ${app.networkSessionManager.refreshTokens()}")
            println("stored tokens now: '${prefs.getAccessToken()}' '${prefs.getRefreshToken()}'")
        }
        val cache = app.coreDbModule.useCases.value.database.cacheQueries
        cache.put("greeting", "hello")
        println("Cache[greeting] = ${cache.get("greeting")}")
        app.coreDbModule.driver.close()
    }
}
