// Stand-in for the account-aggregator SDK's host-side wrapper (commonsdk, which no registry serves):
// the host initialises it once with its context; the SDK needs it set before a login completes.
package com.android.commonsdk

import android.content.Context

class PirimidWrapper private constructor(val context: Context) {
    companion object {
        var instance: PirimidWrapper? = null
        var c: Context? = null

        fun init(context: Context): PirimidWrapper =
            PirimidWrapper(context.applicationContext).also { instance = it; c = it.context }
    }
}
