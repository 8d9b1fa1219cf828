package com.cyritra.app.core_base.util

import android.os.Build

class AndroidVersionNameResolver {
    fun resolve(): String = Build.VERSION_CODES::class.java.fields
        // Only the int fields are version codes (Robolectric adds an Object field to the class).
        .firstOrNull { it.type == Int::class.java && it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
        ?.name ?: "UNKNOWN"
}
