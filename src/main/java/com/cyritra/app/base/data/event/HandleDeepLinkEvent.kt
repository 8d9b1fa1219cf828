package com.cyritra.app.base.data.event

/** Posted on EventBus to have HomeActivity open [deeplink]; [fromScreen] names the screen that asked. */
data class HandleDeepLinkEvent(
    val deeplink: String,
    val fromScreen: String = ""
)
