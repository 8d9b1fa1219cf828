package com.renvelia.devicefingerprint.models

/** The body of the device-data upload: the collected DeviceDataHolder as JSON. */
class EncryptedDeviceData(val payload: String)
