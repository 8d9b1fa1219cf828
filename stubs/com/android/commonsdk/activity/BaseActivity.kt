// Stand-in for commonsdk's base screen (the account-aggregator SDK's host-side library, which no
// registry serves): the SDK only reads the calling app from it.
package com.android.commonsdk.activity

import android.app.Activity

open class BaseActivity : Activity()
