/*
 * Callback interface that delivers an authentication outcome as an AuthenticationStatus.
 */
package com.renvelia.onetaplogin.models

import androidx.annotation.Keep

@Keep
interface AuthCallback{
    fun onResult(status: AuthenticationStatus)
}
