package com.cyritra.app.core_network.domain.use_case

/** Drops the bearer tokens a client holds, so its next call loads them afresh. */
interface ClearAuthUseCase {
    fun clearAuthTokens()
}
