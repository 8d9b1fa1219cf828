package com.renvelia.devicefingerprint.data.remote

import android.util.Log
import com.google.gson.Gson
import com.renvelia.devicefingerprint.BureauApiService
import com.renvelia.devicefingerprint.models.EncryptedDeviceData
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Posts device data to the device service at baseUrl, off the caller's thread. */
internal class RemoteDataSourceImpl(private val baseUrl: String) : RemoteDataSource {
    private val service by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(BureauApiService::class.java)
    }

    override fun sendData(deviceData: DeviceDataHolder?, onResponse: (Response<Void>?) -> Unit, clientId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                service.postDeviceData(EncryptedDeviceData(Gson().toJson(deviceData)), emptyMap(), clientId, "1")
            } catch (e: Exception) {
                Log.w("DeviceService", "Device data not sent: $e")
                null
            }
            onResponse(response)
        }
    }
}
