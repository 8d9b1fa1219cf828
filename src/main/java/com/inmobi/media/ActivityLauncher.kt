package com.inmobi.media

import android.app.Activity
import android.content.Context
import android.content.Intent

object ActivityLauncher {
    /** Starts the activity; from a context that is not an activity, in a new task. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
