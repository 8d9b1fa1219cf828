package com.prilalia.custom.remote

import com.prilalia.custom.models.input.MultipleFIPRequest
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.input.ResponseBody
import com.prilalia.custom.models.output.AccountVerficationData
import com.prilalia.custom.models.output.ConsentDetailsResponse
import com.prilalia.custom.models.output.DiscoveryResponse
import com.prilalia.custom.models.output.FipList
import com.prilalia.custom.models.output.LinkedAccountsResponse
import com.prilalia.custom.models.output.LoginOtpResponse
import com.prilalia.custom.models.output.Result
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The account-aggregator server's calls; sessionId is the id a verified login or sign-up gave. */
interface OnemoneyApi {
    @POST("loginUser")
    suspend fun loginUser(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): ResponseBody

    @POST("verifyOtpToLoginUser")
    suspend fun verifyOtpToLoginUser(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): LoginOtpResponse

    @POST("signUpUserWithOtp")
    suspend fun signUpUserWithOtp(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): ResponseBody

    @POST("verifyOtpToSignUpUser")
    suspend fun verifyOtpToSignUpUser(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): ResponseBody

    @GET("getFipList")
    suspend fun getFipList(@Header("sessionId") sessionId: String?): FipList

    @POST("bulkAccountsDiscovery")
    suspend fun bulkAccountsDiscovery(@Header("sessionId") sessionId: String?, @Body body: MultipleFIPRequest): DiscoveryResponse

    @GET("getAccountsLinked")
    suspend fun getAccountsLinked(@Header("sessionId") sessionId: String?): LinkedAccountsResponse

    @POST("sendOtpToLinkBulkAccounts")
    suspend fun sendOtpToLinkBulkAccounts(@Header("sessionId") sessionId: String?, @Body body: RequestBody): AccountVerficationData

    @POST("verifyOtpToLinkAccount")
    suspend fun verifyOtpToLinkAccount(@Header("sessionId") sessionId: String?, @Body body: RequestBody): Result

    @POST("getConsentDetails")
    suspend fun getConsentDetails(@Header("sessionId") sessionId: String?, @Body body: RequestBody): ConsentDetailsResponse

    @POST("approveConsentWithoutOTP")
    suspend fun approveConsentWithoutOTP(@Header("sessionId") sessionId: String?, @Body body: RequestBody): Result

    @POST("rejectConsentWithoutOTP")
    suspend fun rejectConsentWithoutOTP(@Header("sessionId") sessionId: String?, @Body body: RequestBody): Result

    @POST("verifyVua")
    suspend fun verifyVua(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Result

    companion object {
        /** The client of the server at baseUrl, the host's setting. */
        fun create(baseUrl: String): OnemoneyApi = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).build().create(OnemoneyApi::class.java)
    }
}
