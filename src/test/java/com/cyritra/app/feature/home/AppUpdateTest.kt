package com.cyritra.app.feature.home

import android.os.Looper
import com.cyritra.app.AppComponent
import com.cyritra.app.CyritraApplication
import com.cyritra.app.PlayAppUpdateService
import com.cyritra.app.feature.home.ui.activity.HomeActivity
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HomeActivity asks Play for an update as it resumes. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val play get() = ((RuntimeEnvironment.getApplication() as CyritraApplication).generatedComponent() as AppComponent)
        .appModule.appUpdateManager as PlayAppUpdateService

    private fun launch() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun withNoUpdateNothingIsOffered() {
        assertNull(launch().viewModel.appUpdateInfo.value)
    }

    @Test
    fun anAvailableUpdateIsOfferedOnlyWhenItCanBeImmediate() {
        play.fake.setUpdateAvailable(570, AppUpdateType.FLEXIBLE)
        assertNull(launch().viewModel.appUpdateInfo.value)
        play.fake.setUpdateAvailable(570, AppUpdateType.IMMEDIATE)
        assertEquals(570, launch().viewModel.appUpdateInfo.value?.availableVersionCode())
    }

    @Test
    fun anImmediateUpdateInProgressIsResumed() {
        play.fake.setUpdateAvailable(570, AppUpdateType.IMMEDIATE)
        val first = launch()
        play.fake.startUpdateFlowForResult(first.viewModel.appUpdateInfo.value!!, AppUpdateType.IMMEDIATE, first, 0)
        play.fake.userAcceptsUpdate()
        play.fake.downloadStarts()

        val resumed = launch()
        assertEquals(listOf(AppUpdateType.IMMEDIATE), play.resumedUpdateTypes)
        assertNull(resumed.viewModel.appUpdateInfo.value)
    }
}
