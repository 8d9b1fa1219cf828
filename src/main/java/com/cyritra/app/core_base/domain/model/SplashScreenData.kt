/*
 * Serializable splash settings with every field defaulting to null. The variant string is resolved
 * against SplashScreenVariant by exact name.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SplashScreenData(
    val splashScreenData: List<SessionToken>? = null,
    val currentTimeStamp: Long? = null,
    val splashScreenLottieUrl: String? = null,
    val splashScreenVariant: String? = null,
) {

    /**
     * A null or unmatched name falls back to NO_SPLASH.
     */
    val splashScreenVariantEnum
        get() = SplashScreenVariant.entries.find { it.name == splashScreenVariant } ?: SplashScreenVariant.NO_SPLASH

    /**
     * Checks the raw string, so null and both listed names all count as no splash.
     */
    fun isNoSplashScreen() = splashScreenVariant == null || splashScreenVariant == "NO_SPLASH" || splashScreenVariant == "NO_SPLASH_TRUST_MARKER"

}
