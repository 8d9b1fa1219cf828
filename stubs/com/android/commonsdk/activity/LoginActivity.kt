// Stand-in for commonsdk's login screen (the account-aggregator SDK's host-side library, which no
// registry serves): the SDK reports a verified login OTP to it, and logs that to its analytics.
package com.android.commonsdk.activity

open class LoginActivity : BaseActivity() {
    var analyticsApiManager: AnalyticsApiManager? = null

    /** Called on the UI thread once the login OTP is verified; the host's screen moves on here. */
    open fun onLoginVerified() {}

    fun interface AnalyticsApiManager {
        fun logEvent(name: String, params: Map<String, String>)
    }
}
