/*
 * Looks up the advertising ID via Play services and reports any failure as null rather than
 * throwing.
 */
package com.cyritra.app.core_base.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher(private val context: Context) {

    fun fetch(): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id.orEmpty()
        } catch (e: Exception) {
            null
        }
    }
}
