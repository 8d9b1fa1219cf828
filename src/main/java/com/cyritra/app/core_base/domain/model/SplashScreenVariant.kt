package com.cyritra.app.core_base.domain.model

/**
 * How the splash screen shows: as the Lottie animation of SplashScreenData, or not at all (with or
 * without the trust marker).
 */
enum class SplashScreenVariant {
    LOTTIE,
    NO_SPLASH,
    NO_SPLASH_TRUST_MARKER
}
