package com.renvelia.devicefingerprint

import android.content.Context

/** The application context the collectors read, and the app's own details. */
class ApplicationContextHolder(val context: Context) {
    val appInfo = AppInfo()

    inner class AppInfo {
        fun getApplicationId(): String = context.packageName
        fun getSourceDir(context: Context): String = context.applicationInfo.sourceDir
    }
}
