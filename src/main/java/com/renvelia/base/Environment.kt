package com.renvelia.base

import androidx.annotation.Keep

/**
 * The servers the SDK talks to. baseUrl is a setting the host app sets before its first call (ending
 * in "/"): device data is posted under it, and one-tap login asks v1/auth/authenticate under it.
 */
@Keep
enum class Environment(var baseUrl: String) {
    ENV_PRODUCTION("")
}
