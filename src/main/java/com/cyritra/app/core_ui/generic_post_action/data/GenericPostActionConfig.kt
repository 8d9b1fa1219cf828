package com.cyritra.app.core_ui.generic_post_action.data

object GenericPostActionConfig {
    /** Turns on the payment SDK's debug log lines (tag "PGSDK"). */
    @JvmStatic
    var isDebugLoggingEnabled: Boolean = false
}
