/*
 * Collects a device snapshot (location details, a unique file ID and stored past real-time flags)
 * into a DeviceDataHolder, posts it through RemoteDataSource with the client ID, and reports the
 * outcome to a DataCallback. A session ID must be set first, because checkErrors throws while it
 * is empty. After that, startSession or submit runs collectData on the calling thread, and submit
 * launches the send on Dispatchers.IO. With auth enabled, startSession also starts a one-tap auth
 * attempt, which needs a numeric user ID. setRealtimeCallback and removeRealTimeCallBack start and
 * stop forwarding of DeviceMonitor events.
 */
package com.renvelia.devicefingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.renvelia.base.Environment
import com.renvelia.devicefingerprint.data.remote.RemoteDataSource
import com.renvelia.devicefingerprint.data.remote.RemoteDataSourceImpl
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider.Companion.fixLatitude
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider.Companion.fixLongitude
import com.renvelia.devicefingerprint.datacollectors.LocationProviderTask
import com.renvelia.devicefingerprint.datacollectors.LocationTask
import com.renvelia.devicefingerprint.datacollectors.MyLocationListener
import com.renvelia.devicefingerprint.datacollectors.UniqueFileIdProvider
import com.renvelia.devicefingerprint.models.DeviceInfo
import com.renvelia.devicefingerprint.models.devicedataholder.CurrentLocation
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder
import com.renvelia.devicefingerprint.models.devicedataholder.LastKnownLocation
import com.renvelia.devicefingerprint.models.devicedataholder.LocationInfo
import com.renvelia.devicefingerprint.models.devicedataholder.PastRealTimeDatHolder
import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder
import com.renvelia.devicefingerprint.tools.DataCallback
import com.renvelia.devicefingerprint.tools.RealTimeDataCallback
import com.renvelia.onetaplogin.BureauAuth
import com.renvelia.onetaplogin.models.AuthCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances come only from getBureauApiInstance, which passes the application context;
 * construction throws when clientId is empty.
 */
@Keep
class BureauAPI private constructor(
    internal val context: Context,
    clientId: String,
    private val environment: Environment,
    private val isAuthEnabled: Boolean
) {
    /**
     * Kept alongside model so that sendData can tag the payload with the session ID; it stays
     * empty until setSessionId is called.
     */
    private var currentParentSessionId = ""
    /**
     * Holds the caller's settings in DeviceInfo fields: deviceId takes the client ID, model the
     * session ID, osVersion the user ID and manufacturer the flow; all of them start empty.
     */
    private var credentialBuilder: DeviceInfo? = DeviceInfo().apply {
        deviceId = ""
        model = ""
        osVersion = ""
        manufacturer = ""
    }

    private val dataMapper = DataMapper(context)
    /**
     * Drives real-time monitoring; its location listener and VPN callback are released in
     * removeRealTimeCallBack.
     */
    private val dataMonitoring = DeviceMonitor(context)
    /**
     * Created on first access, for example when RegisterAuthCoroutine passes it to
     * authenticateUser.
     */
    internal val bureauAuth by lazy { BureauAuth(environment, clientId) }
    private val remoteDataSource: RemoteDataSource by lazy {
        RemoteDataSourceImpl(environment.baseUrl)
    }

    /**
     * Set once startSession has collected data; submit then skips the checks and the recollection
     * and sends that earlier snapshot.
     */
    internal var isStartSessionCalled = false
    /**
     * Filled by collectData and read by sendData; it is null until a collection finishes.
     */
    private var deviceData: DeviceDataHolder? = null
    internal var realTimeDataCallback: RealTimeDataCallback? = null
    /**
     * Gates forwarding in the monitor callback, so events that arrive after removeRealTimeCallBack
     * are dropped.
     */
    private var isRealTimeDataEnabled = false
    internal var realTimeDataHolder: RealTimeDatHolder? = null

    /**
     * Both permissions must be granted for hasPermissions to return true.
     */
    private val permissionList = arrayListOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Throws an Error when the session ID held in model is empty, so setSessionId must come before
     * startSession or submit; an empty user ID only logs a warning.
     */
    private fun checkErrors() {
        if (credentialBuilder?.model?.isEmpty() == true) {
            throw Error("Session id should not be empty")
        }
        if (credentialBuilder?.osVersion?.isEmpty() == true) {
            Log.w("Prism SDK", "User Id received is empty")
        }
    }

    /**
     * An empty clientId throws at construction, so no instance exists without a credential ID.
     */
    init {
        if (clientId.isEmpty()) {
            throw Error("Credential id should not be empty")
        } else {
            credentialBuilder?.deviceId = clientId
        }
    }

    /**
     * Returns true only for a non-empty user ID that parses as a Long: "12345" passes, "abc"
     * fails, and "99999999999999999999" fails because toLong overflows and throws
     * NumberFormatException.
     */
    internal fun checkOTLErrors(): Boolean {
        var result = true
        if (credentialBuilder?.osVersion?.isEmpty() == true) {
            Log.w(
                "Prism SDK",
                "User ID is empty." +
                        "OTL cannot be triggered. Please call setUserID method record a userID"
            )
            return false
        }

        val otlUserId = credentialBuilder?.osVersion ?: ""
        try {
            otlUserId.toLong()
        } catch (e: Exception) {
            result = false
            Log.w("Prism SDK", "User Id is not a number. Terminating UserAuth Process")
        }

        return result
    }

    /**
     * Writes both model, which checkErrors validates, and currentParentSessionId, which sendData
     * attaches to the payload.
     */
    fun setSessionId(sessionId: String) {
        credentialBuilder?.model = sessionId
        currentParentSessionId = sessionId
    }

    fun setUserId(userId: String) {
        credentialBuilder?.osVersion = userId
    }

    /**
     * Stored in manufacturer and passed on by submit as the flow; an empty flow is not written to
     * the payload.
     */
    fun setFlow(flow: String) {
        credentialBuilder?.manufacturer = flow
    }

    /**
     * Returns false if either location permission is missing; collectData stores the result on
     * dataMapper and reports it in LocationInfo.
     */
    private fun hasPermissions(context: Context): Boolean {
        var permissionGranted = true
        permissionList.forEach { permission ->
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionGranted = false
            }
        }
        return permissionGranted
    }

    /**
     * Builds location info and the unique file ID into dataMapper's holder and publishes that
     * holder as deviceData. Each task failure is caught and replaced by a default, so collection
     * continues with whatever the provider can read.
     */
    private fun collectData() {
        val permissionSuccess = hasPermissions(context)
        dataMapper.hasLocationPermission = permissionSuccess
        val mapperContext = dataMapper.context
        val locationProvider = LocationInfoProvider(mapperContext, 14)
        dataMapper.locationInfoProvider = locationProvider

        // The task result is cast to Boolean and decides whether a GPS request is attempted; an
        // exception counts as unavailable.
        val isLocationAvailable = (try {
            LocationProviderTask(locationProvider, 3).invoke()
        } catch (e: Exception) {
            false
        }) as Boolean
        if (isLocationAvailable) {
            // A fresh listener with empty coordinates is made for each collection; it is removed
            // again after LocationInfo is built.
            locationProvider.listener = MyLocationListener().apply {
                latitude = ""
                longitude = ""
            }
            val providerContext = locationProvider.context
            // A GPS fix is only requested when both location permissions are granted
            if (ContextCompat.checkSelfPermission(
                    providerContext,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    providerContext,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Asks for GPS fixes at least 1000 ms and 1 metre apart on this listener; this
                // overload delivers on the calling thread's Looper, so on a thread without one the
                // call throws.
                locationProvider.locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000L,
                    1.0f,
                    locationProvider.listener as MyLocationListener
                )
                // Copies whatever the listener holds right after the request; no wait is made here
                // for a new fix.
                locationProvider.location = (locationProvider.listener as MyLocationListener).location
                try {
                    LocationProviderTask(locationProvider, 0).invoke()
                } catch (e: Exception) {
                }
                try {
                    LocationProviderTask(locationProvider, 1).invoke()
                } catch (e: Exception) {
                }
                val listenerLocation = (locationProvider.listener as MyLocationListener).location
                try {
                    LocationTask(listenerLocation, 0).invoke()
                } catch (e: Exception) {
                }
                ((try {
                    LocationProviderTask(locationProvider, 2).invoke()
                } catch (e: Exception) {
                    0f
                }) as Number).toFloat()
            }
        }

        // A non-empty fixLatitude or fixLongitude takes priority over locationProvider.read().
        val currentLatitude = if (fixLatitude.isEmpty()) locationProvider.read().latitude else fixLatitude
        val currentLongitude = if (fixLongitude.isEmpty()) locationProvider.read().longitude else fixLongitude
        val currentLocation = CurrentLocation(
            latitude = currentLatitude,
            longitude = currentLongitude,
            accuracy = locationProvider.read().accuracy
        )
        // Last-known values come straight from read(), without the fixLatitude/fixLongitude
        // override applied above.
        val lastLatitudeData = locationProvider.read()
        val lastLongitudeData = locationProvider.read()
        val lastAccuracy = locationProvider.read().accuracy
        val lastKnownLocation = LastKnownLocation(
            latitude = lastLatitudeData.latitude,
            longitude = lastLongitudeData.longitude,
            accuracy = lastAccuracy
        )
        // Rechecked after the GPS attempt; an exception yields false rather than null.
        val isLocationEnabled = (try {
            LocationProviderTask(locationProvider, 3).invoke()
        } catch (e: Exception) {
            false
        }) as Boolean?
        val locationInfo = LocationInfo(
            currentLocation,
            isLocationEnabled,
            dataMapper.hasLocationPermission,
            locationProvider.read().isMocked,
            lastKnownLocation
        )
        // Removing the listener stops the GPS updates requested above once the snapshot is taken.
        val listener = locationProvider.listener
        if (listener != null) {
            locationProvider.locationManager.removeUpdates(listener)
        }

        val holder = dataMapper.deviceDataHolder
        holder.setLocationInfo_(locationInfo)
        val fileIdProvider = UniqueFileIdProvider(mapperContext)
        // If getFileId fails, the unique file ID is left as an empty string instead of aborting
        // collection.
        val uniqueFileId = try {
            fileIdProvider.getFileId()
        } catch (e: Exception) {
            ""
        }
        holder.setUniqueFileId_(uniqueFileId)
        // Publishing the holder here is what gives sendData a payload to send.
        deviceData = holder
    }

    /**
     * Collects synchronously on the calling thread only when startSession has not run, then sends
     * on an IO coroutine; an exception from checkErrors reaches the caller before anything is
     * launched.
     */
    private fun submitData(callback: DataCallback, flow: String) {
        if (!isStartSessionCalled)
            setUpMandatoryDataCollection()

        CoroutineScope(Dispatchers.IO).launch {
            sendData(currentParentSessionId, callback, flow)
        }
    }

    /**
     * Adds past real-time flags from SharedPreferences, plus any non-empty session ID and flow, to
     * the holder, then posts it with the client ID as the credential; the response selects
     * SuccessNotifier or ErrorNotifier.
     */
    private suspend fun sendData(parentSession: String, callback: DataCallback, flow: String) {
        val holder = deviceData
        if (holder != null) {
            val mapperContext = dataMapper.context
            AdvertisingIdCollector(holder, ApplicationContextHolder(mapperContext))
            // Each flag defaults to false when the preference file or key is absent.
            val isPastVPNData = mapperContext
                .getSharedPreferences("BUREAU_DEVICE_INTELLIGENCE_REAL_TIME_DATA", Context.MODE_PRIVATE)
                .getBoolean("isPastVPNData", false)
            val isPastMockGPSData = mapperContext
                .getSharedPreferences("BUREAU_DEVICE_INTELLIGENCE_REAL_TIME_DATA", Context.MODE_PRIVATE)
                .getBoolean("isPastMockGPSData", false)
            val isPastDebuggerData = mapperContext
                .getSharedPreferences("BUREAU_DEVICE_INTELLIGENCE_REAL_TIME_DATA", Context.MODE_PRIVATE)
                .getBoolean("isPastDebuggerData", false)
            holder.setPastRealTimeDataInfo_(
                PastRealTimeDatHolder(isPastVPNData, isPastMockGPSData, isPastDebuggerData)
            )
        }
        // Empty values are skipped, so the holder keeps whatever it already had.
        if (parentSession.isNotEmpty()) {
            deviceData?.setSessionId_(parentSession)
        }
        if (flow.isNotEmpty()) {
            deviceData?.setFlow_(flow)
        }
        // A null response goes to ErrorNotifier just as a non-2xx one does; in that case the error
        // body passed along is null.
        remoteDataSource.sendData(
            deviceData,
            { response ->
                if (response?.isSuccessful == true) SuccessNotifier(this, callback).dispatch()
                else ErrorNotifier(this, callback, response?.errorBody()?.string(), parentSession).dispatch()
            },
            credentialBuilder?.deviceId.orEmpty()
        )
    }

    /**
     * Sends with the flow from setFlow, or an empty flow if setFlow was never called.
     */
    fun submit(callback: DataCallback) {
        submitData(callback, credentialBuilder?.manufacturer.orEmpty())
    }

    private fun setUpMandatoryDataCollection() {
        checkErrors()
        collectData()
    }

    /**
     * Runs the auth attempt on an IO coroutine, separate from data collection.
     */
    private fun registerAuth(callback: AuthCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            RegisterAuthCoroutine(this@BureauAPI, callback).register()
        }
    }

    /**
     * Returns without calling the callback when the user ID does not parse as a Long; otherwise it
     * authenticates with the session ID as the correlation ID and the parsed user ID.
     */
    internal fun authenticateUser(bureauAuth: BureauAuth, context: Context, callback: AuthCallback) {
        val otlUserIdText = credentialBuilder?.osVersion ?: ""
        try {
            otlUserIdText.toLong()
        } catch (e: Exception) {
            return
        }
        val correlationId = (credentialBuilder?.model ?: "")
        val otlUserId = credentialBuilder?.osVersion?.toLong() ?: 0L
        bureauAuth.authenticate(context, correlationId, otlUserId, callback)
    }

    /**
     * Auth is launched before checkErrors, so the coroutine has already started if an empty
     * session ID then throws. isStartSessionCalled is set only after collectData returns, so after
     * a failed collection submit runs the collection again.
     */
    fun startSession(authCallback: AuthCallback) {
        if (isAuthEnabled)
            registerAuth(authCallback)
        checkErrors()

        collectData()
        isStartSessionCalled = true
    }

    /**
     * Each call replaces the callback and the real-time holder and starts the monitor again;
     * events are forwarded only while isRealTimeDataEnabled is true.
     */
    fun setRealtimeCallback(callback: RealTimeDataCallback) {
        this.realTimeDataCallback = callback
        this.isRealTimeDataEnabled = true
        this.realTimeDataHolder = RealTimeDatHolder()
        Log.i("DeviceService", "Real Time Data Monitoring Started")

        dataMonitoring.startMonitor(this) { realTimeData ->
            if (isRealTimeDataEnabled) {
                realTimeDataCallback?.onChange(realTimeData)
            }
        }
    }


    /**
     * Does nothing unless monitoring is enabled; otherwise it unregisters and clears the monitor's
     * location listener and VPN network callback, then stops the monitor on an IO coroutine.
     */
    fun removeRealTimeCallBack() {
        if (this.isRealTimeDataEnabled) {
            this.realTimeDataCallback = null
            this.isRealTimeDataEnabled = false
            dataMonitoring.locationListener?.let { dataMonitoring.locationManager.removeUpdates(it) }
            dataMonitoring.locationListener = null
            dataMonitoring.vpnCallback?.let { dataMonitoring.connectivityManager.unregisterNetworkCallback(it) }
            dataMonitoring.vpnCallback = null
            CoroutineScope(Dispatchers.IO).launch {
                dataMonitoring.stopMonitoring()
            }
            Log.i("DeviceService", "Real Time Data Monitoring Stopped")
        }
    }

    @Keep
    companion object {
        /**
         * Passes the application context, so the instance does not keep a shorter-lived context
         * such as an Activity; the defaults are production and auth off.
         */
        fun getBureauApiInstance(
            context: Context,
            clientId: String,
            environment: Environment = Environment.ENV_PRODUCTION,
            isAuthEnabled: Boolean = false
        ): BureauAPI {
            val applicationContext = context.applicationContext
            return BureauAPI(applicationContext, clientId, environment, isAuthEnabled)
        }
    }
}
