package com.cyritra.app.core_network.di.module

/**
 * Crash-report metadata on an exception: each entry rides along as a suppressed throwable, so it
 * prints with the exception's stack trace and reaches whoever catches it.
 */
internal object ExceptionMetadata {
    class Entry(section: String, key: String, value: String) :
        Throwable("[$section] $key: $value", null, false, false)

    /** Adds [key] = [value] under [section]; no [flags] are defined (0). */
    fun addEntry(throwable: Throwable, key: String, value: String, section: String, flags: Int) {
        throwable.addSuppressed(Entry(section, key, value))
    }
}
