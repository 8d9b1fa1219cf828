package com.renvelia.devicefingerprint.models.devicedataholder

/** Where the device is, as one submit reads it. */
class LocationInfo(
    val current: CurrentLocation,
    val isLocationEnabled: Boolean?,
    val hasPermission: Boolean,
    val isMocked: Boolean,
    val lastKnown: LastKnownLocation
)

class CurrentLocation(val latitude: String, val longitude: String, val accuracy: Float)

class LastKnownLocation(val latitude: String, val longitude: String, val accuracy: Float)
