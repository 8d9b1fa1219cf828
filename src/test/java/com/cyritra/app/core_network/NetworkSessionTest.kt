package com.cyritra.app.core_network

import com.cyritra.app.AppModule
import com.cyritra.app.core_base.util.DeviceIdProvider
import com.cyritra.app.core_network.di.NetworkComponentProvider
import com.cyritra.app.core_network.di.NetworkSessionManager
import com.cyritra.app.core_network.event.LogoutEvent
import com.cyritra.app.core_network.model.UpdateTokenWrapper
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.app.core_remote_config.RemoteConfigApi
import com.cyritra.app.core_remote_config.RemoteConfigParam
import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens
import com.cyritra.internal.library.jar_core_network.impl.HttpEngineProvider
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/** The session's jobs against the local back end: headers, token supply and refresh, the clients, clearing tokens. */
@RunWith(RobolectricTestRunner::class)
class NetworkSessionTest {
    private val backend = AppBackendStub()
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var module: AppModule
    private lateinit var prefs: PreferencesImpl
    private val logouts = mutableListOf<LogoutEvent>()

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        synchronized(logouts) { logouts += event }
    }

    @Before
    fun setUp() {
        context.getSharedPreferences(PreferencesImpl.PREFS_NAME, 0).edit()
            .putString(PreferencesImpl.KEY_BASE_URL_OVERRIDE, backend.baseUrl)
            .putString(PreferencesImpl.KEY_LANGUAGE_CODE, "hi").commit()
        module = AppModule(context)
        prefs = module.appPreferences as PreferencesImpl
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.close()
    }

    private fun store(tokens: UpdateTokenWrapper, expiresAt: Long = tokens.tokenExpiryTime!!) {
        prefs.setAccessToken(tokens.accessToken)
        prefs.setRefreshToken(tokens.refreshToken)
        prefs.setAccessTokenExpiresIn(expiresAt)
    }

    private fun call(client: HttpClient = module.httpClient): HttpResponse = runBlocking { client.get("v1/api/user") }

    private fun seen() = generateSequence { backend.requests.poll() }.toList()

    private fun stored() = listOf(prefs.getAccessToken(), prefs.getRefreshToken(), prefs.prefs.getLong(PreferencesImpl.KEY_ACCESS_TOKEN_EXPIRY, -1).toString())

    @Test
    fun callsCarryTheHeadersAndTheStoredToken() {
        val session = backend.openSession()
        store(session)
        assertEquals(200, call().status.value)
        val headers = seen().single().headers
        assertEquals(listOf("569"), headers["Appver"])
        assertEquals(listOf("7.6.9"), headers["Appversionname"])
        assertEquals(listOf("hi"), headers["Accept-language"])
        assertEquals(listOf("Bearer ${session.accessToken}"), headers["Authorization"])
        assertTrue(headers["User-agent"]!!.single().startsWith("JarApp/569 "))
        assertEquals(listOf(module.networkSessionManager.buildHeaders()["os"]), headers["Os"])
        assertTrue(headers["Accept"]!!.single().contains("application/json"))
    }

    @Test
    fun refusedTokenIsRefreshedSavedAndRetried() {
        store(backend.openSession().copy(accessToken = "stale"))
        assertEquals(200, call().status.value)
        assertEquals(listOf("/v1/api/user", "/v1/api/refresh/get/accessToken", "/v1/api/user"), seen().map { it.path })
        assertTrue(prefs.getAccessToken()!!.startsWith("at-"))
        assertTrue(prefs.prefs.getLong(PreferencesImpl.KEY_ACCESS_TOKEN_EXPIRY, 0) > System.currentTimeMillis())
    }

    @Test
    fun expiredStoredTokenIsRefreshedBeforeTheCall() {
        store(backend.openSession(), expiresAt = System.currentTimeMillis() - 1)
        assertEquals(200, call().status.value)
        val requests = seen()
        assertEquals(listOf("/v1/api/refresh/get/accessToken", "/v1/api/user"), requests.map { it.path })
        assertEquals(listOf("Bearer ${prefs.getAccessToken()}"), requests[1].headers["Authorization"])
    }

    @Test
    fun legacyRulesKeepTokensOnTransientErrorsAndClearThemOnOthers() = runBlocking {
        val manager = module.networkSessionManager
        store(backend.openSession())
        val before = stored()
        backend.unavailable = true
        assertEquals(AuthTokens(before[0]!!, before[1]), manager.refreshTokens())
        assertEquals(before, stored())
        backend.unavailable = false
        prefs.setRefreshToken("unknown")
        assertNull(manager.refreshTokens())
        assertEquals(listOf("", "", before[2]), stored())
        assertEquals("EMPTY_ON_DATASOURCE_LOADED_LEGACY", logouts.single().flowContext)
        assertTrue(logouts.single().exceptionData!!.details.startsWith("403::Invalid refresh token::"))
    }

    @Test
    fun underTheFlagOnlyA403EndsTheSession() = runBlocking {
        val flows = mutableListOf<String>()
        val manager = NetworkSessionManager(
            false, prefs, prefs, remoteConfig(true), DeviceIdProvider(context), HttpEngineProvider(), null, { false },
            { flow, _, _ -> flows += flow },
        )
        store(backend.openSession())
        val before = stored()
        backend.unavailable = true
        assertEquals(AuthTokens(before[0]!!, before[1]), manager.refreshTokens())
        backend.unavailable = false
        prefs.setRefreshToken("unknown")
        assertNull(manager.refreshTokens())
        assertEquals(listOf("", "", "0"), stored())
        assertEquals(listOf("EMPTY_ON_DATASOURCE_LOADED_ONLY403"), flows)
    }

    @Test
    fun headerOnlyAndStoredTokenClientsSendOnlyTheirPart() {
        val session = backend.openSession()
        store(session)
        val manager = module.networkSessionManager
        assertEquals(401, call(NetworkComponentProvider(manager, 7)() as HttpClient).status.value)
        assertEquals(200, call(NetworkComponentProvider(manager, 8)() as HttpClient).status.value)
        val (headersOnly, tokenOnly) = seen()
        assertEquals(listOf("569"), headersOnly.headers["Appver"])
        assertNull(headersOnly.headers["Authorization"])
        assertNull(tokenOnly.headers["Appver"])
        assertEquals(listOf("Bearer ${session.accessToken}"), tokenOnly.headers["Authorization"])
    }

    @Test
    fun clearedBearerTokensAreLoadedAgainFromTheStore() {
        val first = backend.openSession()
        val second = backend.openSession()
        store(first)
        call()
        store(second)
        call()
        module.clearAuthUseCase.clearAuthTokens()
        call()
        val sent = seen().map { it.headers["Authorization"]!!.single() }
        assertEquals(listOf(first, first, second).map { "Bearer ${it.accessToken}" }, sent)
    }

    companion object {
        fun remoteConfig(value: Any) = object : RemoteConfigApi {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> getValue(param: RemoteConfigParam, type: KClass<T>): T = value as T
        }
    }
}
