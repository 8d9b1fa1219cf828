// Stand-in for Play's in-app update service (the Play Store can't be reached here): Play's own
// FakeAppUpdateManager from the app-update library, which offers no update unless a test sets one.
// Play lets an app resume an immediate update that is already in progress, but the fake gives such
// an update no flow to start; this stand-in records the update types whose flow the app resumes.
package com.cyritra.app

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability

class PlayAppUpdateService(context: Context, val fake: FakeAppUpdateManager = FakeAppUpdateManager(context)) :
    AppUpdateManager by fake {
    val resumedUpdateTypes = mutableListOf<Int>()

    override fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity, options: AppUpdateOptions): Task<Int> {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            resumedUpdateTypes += options.appUpdateType()
        }
        return fake.startUpdateFlow(appUpdateInfo, activity, options)
    }
}
