package com.renvelia.devicefingerprint.models.devicedataholder

/** Whether a VPN, mock GPS or debugger was ever seen by the real-time monitor. */
class PastRealTimeDatHolder(val vpn: Boolean, val mockGps: Boolean, val debugger: Boolean)
