package com.cyritra.app.base

/** The build's settings, which the Android build generates as BuildConfig: this build is the production flavor. */
object BuildConfig {
    const val FLAVOR = "prod"
}
