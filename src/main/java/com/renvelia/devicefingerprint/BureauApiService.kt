/*
 * Declares the Retrofit call that posts encrypted device data with extra headers from a map, plus
 * credential-ID and API-version headers, and returns a Response with no body.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.EncryptedDeviceData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface BureauApiService {
    @POST("v1/deviceService/deviceData/android")
    suspend fun postDeviceData(
        @Body encryptedDeviceData: EncryptedDeviceData?,
        @HeaderMap headersMap: Map<String, String>?,
        @Header("X-Bureau-Auth-Credential-ID") credentialId: String,
        @Header("x-bureau-api-version") apiVersion: String
    ): Response<Void>
}
