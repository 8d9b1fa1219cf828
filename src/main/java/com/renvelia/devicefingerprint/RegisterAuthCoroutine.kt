/*
 * Runs one auth attempt: when the stored user ID passes BureauAPI's numeric check it authenticates
 * through BureauAPI, otherwise it reports UnknownState to the callback.
 */
package com.renvelia.devicefingerprint

import com.renvelia.onetaplogin.models.AuthCallback
import com.renvelia.onetaplogin.models.AuthenticationStatus

internal class RegisterAuthCoroutine(
    private val api: BureauAPI,
    private val callback: AuthCallback
) {
    fun register() {
        val isUserIdNumeric: Boolean = api.checkOTLErrors()
        if (isUserIdNumeric) {
            api.authenticateUser(api.bureauAuth, api.context, callback)
        } else {
            callback.onResult(AuthenticationStatus.UnknownState)
        }
    }

}
