package com.cyritra.app.core_base.util

import android.os.Build

class AndroidVersionNameResolver {
    fun resolve(): String = Build.VERSION_CODES::class.java.fields
        .firstOrNull { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
        ?.name ?: "UNKNOWN"
}
