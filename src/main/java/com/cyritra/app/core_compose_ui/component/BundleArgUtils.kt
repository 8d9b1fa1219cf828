package com.cyritra.app.core_compose_ui.component

import android.os.Bundle

/** Reading navigation arguments out of a Bundle. */
object BundleArgUtils {
    /** Whether [bundle] holds [key]; its values are read with the class loader of [argsClass]. */
    @JvmStatic
    fun hasArg(bundle: Bundle, key: String, argsClass: Class<*>): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
