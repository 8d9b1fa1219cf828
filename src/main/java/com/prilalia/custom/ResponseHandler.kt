package com.prilalia.custom

import com.prilalia.custom.models.output.Result

/** Reports whether the VUA is known: a null result calls nothing, only "SUCCESS" passes true. */
class ResponseHandler(private val handler: VerifyVuaHandler, private val result: Result?) {
    fun handle() {
        if (result != null) {
            handler.callback.onResult(result.status == "SUCCESS")
        }
    }
}
