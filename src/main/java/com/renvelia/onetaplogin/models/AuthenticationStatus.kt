package com.renvelia.onetaplogin.models

import androidx.annotation.Keep

/** The outcome of a one-tap login. */
@Keep
enum class AuthenticationStatus {
    UnknownState, Completed, OnDifferentNetwork, ExceptionOnAuthenticate
}
