package com.renvelia.devicefingerprint.models.devicedataholder

/** The device data one submit posts. */
class DeviceDataHolder {
    private var advertisingId: String? = null
    private var locationInfo: LocationInfo? = null
    private var uniqueFileId: String? = null
    private var pastRealTimeData: PastRealTimeDatHolder? = null
    private var sessionId: String? = null
    private var flow: String? = null

    fun setAdvertisingID_(value: String) { advertisingId = value }
    fun setLocationInfo_(value: LocationInfo) { locationInfo = value }
    fun setUniqueFileId_(value: String) { uniqueFileId = value }
    fun setPastRealTimeDataInfo_(value: PastRealTimeDatHolder) { pastRealTimeData = value }
    fun setSessionId_(value: String) { sessionId = value }
    fun setFlow_(value: String) { flow = value }
}
