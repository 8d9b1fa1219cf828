package com.cyritra.app.core_network.di

import com.cyritra.app.core_preferences.impl.PreferencesImpl
import kotlin.reflect.KClass

/** Reads one value of the app's preferences by key and type. */
internal object TypedPreferences {
    /** The value stored under [key] as [type] (Long, Int, Boolean or String), or [default] when none is. */
    fun read(prefs: PreferencesImpl, key: String, default: Any, type: KClass<*>): Any = with(prefs.prefs) {
        when (type) {
            Long::class -> getLong(key, default as Long)
            Int::class -> getInt(key, default as Int)
            Boolean::class -> getBoolean(key, default as Boolean)
            else -> getString(key, null) ?: default
        }
    }
}
