/*
 * Gathers device identifiers: the advertising ID and Android version name are fetched on the IO
 * dispatcher, while the Android ID is read directly on the calling thread.
 */
package com.cyritra.app.core_base.util

import android.content.Context
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceIdProvider(private val context: Context) {

    suspend fun getAdvertisingId(): String? {
        return withContext(Dispatchers.IO) { AdvertisingIdFetcher(context).fetch() }
    }

    fun getAndroidId(): String {
        // A null setting becomes an empty string.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .orEmpty()
    }

    companion object {
        suspend fun getAndroidVersionName(): String {
            return withContext(Dispatchers.IO) { AndroidVersionNameResolver().resolve() }
        }
    }
}
