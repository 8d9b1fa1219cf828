package com.prilalia.custom

import com.android.commonsdk.activity.BaseActivity
import com.prilalia.custom.remote.OnemoneyApi
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's shared state that every handler reads: the server's API, the session id of the
 * logged-in user (set by a verified login or sign-up), the host's screen, the client id, client
 * secret and organisation id the request headers are built from, and the scope that results are
 * delivered on.
 */
class SdkState(
    var api: OnemoneyApi?,
    val scope: CoroutineScope,
    var activity: BaseActivity? = null,
    var clientId: String? = null,
    var clientSecret: String? = null,
    var organisationId: String? = null
) {
    var sessionId: String? = null
}
