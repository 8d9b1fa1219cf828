package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Play services' advertising-id client for the app's context, as AdvertisingIdFetcher reads it. */
internal class AdvertisingIdSource(val context: Context, val client: AdvertisingIdClient)
