package com.prilalia.custom

import com.android.commonsdk.activity.BaseActivity
import com.prilalia.custom.remote.OnemoneyApi
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's shared state that every handler reads: a is the server's API, c the session id of the
 * logged-in user (set by a verified login or sign-up), d the host's screen, g/e/f the client id,
 * client secret and organisation id the request headers are built from, and h the scope that
 * results are delivered on.
 */
class SdkState(
    var a: OnemoneyApi?,
    val h: CoroutineScope,
    var d: BaseActivity? = null,
    var g: String? = null,
    var e: String? = null,
    var f: String? = null
) {
    var c: String? = null
}
