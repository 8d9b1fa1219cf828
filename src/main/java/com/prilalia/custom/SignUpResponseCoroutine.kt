package com.prilalia.custom

import android.util.Log
import com.prilalia.custom.models.input.ResponseBody

class SignUpResponseCoroutine(
    val parent: SignUpWithOtpCoroutine,
    private val response: ResponseBody?
) {
    fun run() {
        Log.d("Onemoney", "Resaponse :: $response")
        // A null response reports nothing; without otp_reference, the error code and description
        // go to callback.onError.
        if (response != null) {
            if(response.otp_reference != null){
                parent.callback.onResponse(response)
            }else{
                val error = response.error
                parent.callback.onError(ApiError(error.code, response.statusMessage, response.error.description, 0))
            }
        }
    }
}
